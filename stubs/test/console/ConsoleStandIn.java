/*
 * Stand-in for the exercise console, a Bluetooth LE device that is not here: it stands on
 * Robolectric's Bluetooth shadows, advertises with a console name, exposes the vendor service
 * (command, ack, data and stream records) and the Device Information service, and answers the
 * workout sync of ConsoleConnection with the workouts a run gives it per user number, and the
 * firmware update of OTAUpdateService: console information, download session, the session
 * authorization the user confirms on the console, sectors streamed with their byte count and
 * CRC, validation and apply.
 */
package console;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.quamelia.otaupdater.otamanager.HVTBLEConstants;

import org.joda.time.DateTime;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public class ConsoleStandIn {

    private static final UUID COMMAND_RECORD = UUID.fromString(HVTBLEConstants.COMMAND_REC_CHAR);
    private static final UUID ACK_RECORD = UUID.fromString(HVTBLEConstants.ACK_RECORD_CHAR);
    private static final UUID DATA_RECORD = UUID.fromString(HVTBLEConstants.DATA_RECORD);
    private static final UUID STREAM_RECORD = UUID.fromString(HVTBLEConstants.STREAM_WRITE_DATA_0_CHAR);
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString(HVTBLEConstants.CLIENT_CHARACTERISTIC_CONFIG);
    private static final UUID DEVICE_INFORMATION = uuid16(0x180A);
    private static final int SELECT_USER = 0x70;
    private static final int REQ_RECORD_COUNT = 0x71;
    private static final int REQ_RECORD = 0x72;
    private static final int STATUS_BUSY = 0x11;
    private static final int STATUS_UNKNOWN_COMMAND = 0x01;
    private static final int REQ_CONSOLE_INFO = 0x60;
    private static final int PREP_SECTOR = 0x61;
    private static final int FLUSH_BUFFER_CALC_CRC = 0x62;
    private static final int VALIDATE_DOWNLOAD_CRC = 0x63;
    private static final int APPLY_FW_UPDATE = 0x64;
    private static final int CANCEL_FW_UPDATE = 0x65;
    private static final int REQ_DATA_BYTE_COUNT = 0x67;
    private static final int BEGIN_DOWNLOAD_SESSION = 0x68;
    private static final int REQ_SESSION_AUTH = 0x69;
    private static final int STATUS_WAITING_FOR_USER = 0x10;
    private static final int STATUS_VALIDATION_FAILED = 0x02;
    private static final int SECTOR_SIZE = 4096;

    private final String name;
    private final String address;
    private final boolean l5;
    private final Map<Integer, List<int[]>> workouts = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String softwareRevision;
    private boolean busy;
    private int commandsBeforeDrop = -1;
    private int selectedUser;
    private int lastRecordNumber;
    private final java.io.ByteArrayOutputStream sectorBuffer = new java.io.ByteArrayOutputStream();
    private final List<Integer> sectorsReceived = new ArrayList<>();
    private boolean updateConfirmed;
    private boolean refuseValidation;
    private int corruptCrcOfSector = -1;
    private int sectorIndex;
    private boolean updateApplied;

    /** A console of the L5 model, or of the L3 model, at this address. */
    public ConsoleStandIn(boolean l5, String address) {
        this.l5 = l5;
        this.name = l5 ? HVTBLEConstants.LT5_NAME : HVTBLEConstants.LT3_NAME;
        this.address = address;
        this.softwareRevision = l5 ? "H55_R4" : "H54_R4";
    }

    public String getAddress() {
        return address;
    }

    public ConsoleStandIn softwareRevision(String revision) {
        softwareRevision = revision;
        return this;
    }

    /** A workout held for the user number; its fields are those of the REQ_RECORD response. */
    public ConsoleStandIn addWorkout(int userNumber, int recordNumber, int programId, DateTime date,
                                     int elapsedSeconds, int calories, int avgResistance) {
        int[] fields = {recordNumber, programId, date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(),
                date.getHourOfDay(), date.getMinuteOfHour(), date.getSecondOfMinute(), elapsedSeconds, calories,
                118, 151, avgResistance, 64, 92, 140, 210, 12, calories * 60 / Math.max(elapsedSeconds, 1),
                0, 0, elapsedSeconds / 2, elapsedSeconds / 2, elapsedSeconds / 3, elapsedSeconds / 3,
                elapsedSeconds - 2 * (elapsedSeconds / 3), 1};
        List<int[]> list = workouts.get(userNumber);
        if (list == null) {
            list = new ArrayList<>();
            workouts.put(userNumber, list);
        }
        list.add(fields);
        return this;
    }

    /** A workout is running: the console refuses to select a user. */
    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /** The user presses the console's key that accepts the firmware update. */
    public void confirmUpdateOnConsole() {
        updateConfirmed = true;
    }

    /** The console reports a wrong CRC once for this sector, as after a garbled transfer. */
    public void corruptCrcOnceOfSector(int sector) {
        corruptCrcOfSector = sector;
    }

    public void refuseValidation() {
        refuseValidation = true;
    }

    /** The sectors the console accepted, in order, a sector sent again counted again. */
    public List<Integer> getSectorsReceived() {
        return sectorsReceived;
    }

    public boolean isUpdateApplied() {
        return updateApplied;
    }

    /** The connection drops once the console has answered this many commands. */
    public void dropConnectionAfter(int commands) {
        commandsBeforeDrop = commands;
    }

    /**
     * Switches Bluetooth on, lets the app use it as the user would, and puts the console in reach:
     * its advertisement is found by scans and a connection to its address reaches it.
     */
    public void install() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connect);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, advertisement(), -58,
                SystemClock.elapsedRealtimeNanos()));
    }

    private ScanRecord advertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        byte[] bytes = new byte[5 + nameBytes.length];
        bytes[0] = 2;
        bytes[1] = 0x01;
        bytes[2] = 0x06;
        bytes[3] = (byte) (nameBytes.length + 1);
        bytes[4] = 0x09;
        System.arraycopy(nameBytes, 0, bytes, 5, nameBytes.length);
        try {
            Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
            parse.setAccessible(true);
            return (ScanRecord) parse.invoke(null, (Object) bytes);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void connect(final BluetoothGatt gatt) {
        final ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        BluetoothGattService vendor = new BluetoothGattService(l5 ? HVTBLEConstants.LT5_SERVICE : HVTBLEConstants.LT3_SERVICE,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(COMMAND_RECORD,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        final BluetoothGattCharacteristic ack = new BluetoothGattCharacteristic(ACK_RECORD,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        ack.addDescriptor(new BluetoothGattDescriptor(CLIENT_CHARACTERISTIC_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        final BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(DATA_RECORD,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattCharacteristic stream = new BluetoothGattCharacteristic(STREAM_RECORD,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        vendor.addCharacteristic(command);
        vendor.addCharacteristic(ack);
        vendor.addCharacteristic(data);
        vendor.addCharacteristic(stream);
        BluetoothGattService information = new BluetoothGattService(DEVICE_INFORMATION, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        information.addCharacteristic(readable(0x2A29, "Trainer Works"));
        information.addCharacteristic(readable(0x2A24, name));
        information.addCharacteristic(readable(0x2A26, "BLE 2.1"));
        information.addCharacteristic(readable(0x2A28, softwareRevision));
        shadowGatt.addDiscoverableService(vendor);
        shadowGatt.addDiscoverableService(information);
        shadowGatt.allowCharacteristicNotification(ack);

        final BluetoothGattCallback app = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new Forwarder(app) {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(g, characteristic, status);
                if (characteristic.getUuid().equals(COMMAND_RECORD)) {
                    answer(gatt, characteristic.getValue(), ack, data);
                } else if (characteristic.getUuid().equals(STREAM_RECORD)) {
                    byte[] bytes = characteristic.getValue();
                    sectorBuffer.write(bytes, 0, bytes.length);
                }
            }
        });
        handler.post(() -> shadowGatt.notifyConnection(address));
    }

    private void answer(final BluetoothGatt gatt, byte[] commandBytes, final BluetoothGattCharacteristic ack,
                        BluetoothGattCharacteristic data) {
        int commandId = commandBytes[4] & 0xFF;
        int value = commandBytes.length >= 8 ? (commandBytes[6] & 0xFF) | (commandBytes[7] & 0xFF) << 8 : 0;
        data.setValue(response(commandId, value));
        ack.setValue(new byte[]{2, (byte) commandId});
        final ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        final boolean drop = commandsBeforeDrop == 0;
        if (commandsBeforeDrop > 0) {
            commandsBeforeDrop--;
        }
        handler.post(() -> {
            if (drop) {
                shadowGatt.notifyDisconnection(address);
            } else {
                shadowGatt.getGattCallback().onCharacteristicChanged(gatt, ack, ack.getValue());
            }
        });
    }

    private byte[] response(int commandId, int value) {
        switch (commandId) {
            case SELECT_USER:
                if (busy) {
                    return header(commandId, STATUS_BUSY, 0);
                }
                selectedUser = value;
                return header(commandId, 0, 0);
            case REQ_RECORD_COUNT:
                lastRecordNumber = value;
                return withFields(header(commandId, 0, 1), newer().size());
            case REQ_RECORD:
                List<int[]> newer = newer();
                if (value >= newer.size()) {
                    return header(commandId, STATUS_UNKNOWN_COMMAND, 0);
                }
                return withFields(header(commandId, 0, newer.get(value).length), newer.get(value));
            case REQ_CONSOLE_INFO:
                return consoleInformation();
            case BEGIN_DOWNLOAD_SESSION:
                updateConfirmed = false;
                return header(commandId, 0, 0);
            case REQ_SESSION_AUTH:
                return header(commandId, updateConfirmed ? 0 : STATUS_WAITING_FOR_USER, 0);
            case PREP_SECTOR:
                sectorIndex = value;
                sectorBuffer.reset();
                return header(commandId, 0, 0);
            case REQ_DATA_BYTE_COUNT:
                return withFields(header(commandId, 0, 1), sectorBuffer.size());
            case FLUSH_BUFFER_CALC_CRC:
                java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                crc.update(sectorBuffer.toByteArray());
                long reported = crc.getValue();
                if (sectorIndex == corruptCrcOfSector) {
                    corruptCrcOfSector = -1;
                    reported ^= 1;
                } else {
                    sectorsReceived.add(sectorIndex);
                }
                return with32(header(commandId, 0, 0), reported ^ 0xFFFFFFFFL);
            case VALIDATE_DOWNLOAD_CRC:
                return header(commandId, refuseValidation ? STATUS_VALIDATION_FAILED : 0, 0);
            case APPLY_FW_UPDATE:
                updateApplied = true;
                softwareRevision = l5 ? "H55_R5" : "H54_R5";
                return header(commandId, 0, 0);
            case CANCEL_FW_UPDATE:
                return header(commandId, 0, 0);
            default:
                return header(commandId, STATUS_UNKNOWN_COMMAND, 0);
        }
    }

    /** 29 bytes: protocol version, machine class, sector size and count, package length and CRC. */
    private byte[] consoleInformation() {
        byte[] bytes = header(REQ_CONSOLE_INFO, 0, 0);
        byte[] information = new byte[29];
        System.arraycopy(bytes, 0, information, 0, 5);
        information[0] = 29;
        information[5] = (byte) 0xCA;
        information[6] = 2;
        information[7] = (byte) 0xCB;
        information[10] = (byte) 0xCB;
        putLe(information, 11, l5 ? 0x55 : 0x54, 2);
        information[13] = (byte) 0xCB;
        putLe(information, 14, SECTOR_SIZE, 2);
        information[16] = (byte) 0xCB;
        putLe(information, 17, 64, 2);
        information[19] = (byte) 0xCD;
        putLe(information, 20, 64 * SECTOR_SIZE, 4);
        information[24] = (byte) 0xCD;
        putLe(information, 25, 0xFFFFFFFFL, 4);
        return information;
    }

    private static byte[] with32(byte[] headerBytes, long value) {
        byte[] bytes = new byte[10];
        System.arraycopy(headerBytes, 0, bytes, 0, 5);
        bytes[0] = 10;
        bytes[5] = (byte) 0xCD;
        putLe(bytes, 6, value, 4);
        return bytes;
    }

    private static void putLe(byte[] bytes, int offset, long value, int length) {
        for (int i = 0; i < length; i++) {
            bytes[offset + i] = (byte) (value >>> (8 * i));
        }
    }

    private List<int[]> newer() {
        List<int[]> newer = new ArrayList<>();
        List<int[]> held = workouts.get(selectedUser);
        if (held != null) {
            for (int[] record : held) {
                if (record[0] > lastRecordNumber) {
                    newer.add(record);
                }
            }
        }
        return newer;
    }

    private static byte[] header(int commandId, int status, int fieldCount) {
        byte[] bytes = new byte[5 + 3 * fieldCount];
        bytes[0] = (byte) bytes.length;
        bytes[3] = (byte) status;
        bytes[4] = (byte) commandId;
        return bytes;
    }

    private static byte[] withFields(byte[] bytes, int... fields) {
        for (int i = 0; i < fields.length; i++) {
            bytes[5 + 3 * i] = (byte) 0xCB;
            bytes[6 + 3 * i] = (byte) fields[i];
            bytes[7 + 3 * i] = (byte) (fields[i] >>> 8);
        }
        int sum = 0;
        for (byte b : bytes) {
            sum += b & 0xFF;
        }
        bytes[2] = (byte) (256 - sum % 256);
        return bytes;
    }

    private static BluetoothGattCharacteristic readable(int shortUuid, String value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid16(shortUuid),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.setValue(value.getBytes(StandardCharsets.US_ASCII));
        return characteristic;
    }

    private static UUID uuid16(int shortUuid) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", shortUuid));
    }

    /** Hands every callback on to the app's. */
    private static class Forwarder extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Forwarder(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            app.onCharacteristicRead(gatt, characteristic, value, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            app.onCharacteristicChanged(gatt, characteristic, value);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            app.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            app.onMtuChanged(gatt, mtu, status);
        }
    }
}
