package com.quamelia.coreapp.syncservices.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.otaupdater.otamanager.HVTBLEConstants;

import org.joda.time.DateTime;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * Speaks to the console over Bluetooth LE, on the firmware updater's service and framing.
 *
 * <p>The console exposes the vendor service (the L5 one when the device is named like the L5
 * console, the L3 one otherwise) with the command, ack and data records, and the standard Device
 * Information service. A command is written to the command record:
 * {@code [0] length, [1] 0, [2] checksum (all bytes sum to 0 mod 256), [3] 0, [4] command id,
 * [5...] payload}, where a 16-bit value is {@code 0xCB} then the value little-endian. The console
 * answers with a notification on the ack record whose byte [1] is the command id, and the
 * response is then read from the data record: {@code [0] length, [1] sequence, [2] checksum,
 * [3] status (0 success), [4] command id, [5...] payload} with the same 16-bit fields.
 *
 * <p>Commands of the workout sync:
 * <ul>
 * <li>{@code 0x70 SELECT_USER}, payload the user number (1 to 4). Status {@code 0x11}: the console
 * is busy (a workout is running).</li>
 * <li>{@code 0x71 REQ_RECORD_COUNT}, payload the last record number the app holds for that user.
 * Response payload: the number of newer records.</li>
 * <li>{@code 0x72 REQ_RECORD}, payload an index among the newer records, 0 the oldest. Response
 * payload, 16-bit fields in this order: record number, program id, year, month, day, hour,
 * minute, second, elapsed seconds, calories, average heart rate, maximum heart rate, average
 * resistance, average RPM, maximum RPM, average power, maximum power, average lateral width,
 * average calorie burn rate (as the console counts it), total intervals, completed intervals,
 * seconds forward, seconds in reverse, seconds in lower body, seconds in upper body, seconds in
 * total body position, completed (0 or 1).</li>
 * </ul>
 * Device information: manufacturer (0x2A29), model number (0x2A24), firmware revision of the
 * Bluetooth module (0x2A26) and software revision of the console (0x2A28).
 *
 * <p>Every callback is handled on the main thread; the listener hears once, on the main thread.
 */
public class ConsoleConnection extends BluetoothGattCallback {

    public static final int ERROR_CONNECTION = 1;
    public static final int ERROR_DISCONNECTED = 2;
    public static final int ERROR_CONSOLE_BUSY = 3;
    public static final int ERROR_DATA = 4;

    static final int SELECT_USER = 0x70;
    static final int REQ_RECORD_COUNT = 0x71;
    static final int REQ_RECORD = 0x72;
    static final int STATUS_CONSOLE_BUSY = 0x11;
    static final int RECORD_FIELDS = 27;

    private static final int FIELD_MARKER = 0xCB;
    private static final long STEP_TIMEOUT_MILLIS = 10000;
    private static final UUID COMMAND_RECORD = UUID.fromString(HVTBLEConstants.COMMAND_REC_CHAR);
    private static final UUID ACK_RECORD = UUID.fromString(HVTBLEConstants.ACK_RECORD_CHAR);
    private static final UUID DATA_RECORD = UUID.fromString(HVTBLEConstants.DATA_RECORD);
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString(HVTBLEConstants.CLIENT_CHARACTERISTIC_CONFIG);
    private static final UUID MANUFACTURER = uuid16(0x2A29);
    private static final UUID MODEL_NUMBER = uuid16(0x2A24);
    private static final UUID FIRMWARE_REVISION = uuid16(0x2A26);
    private static final UUID SOFTWARE_REVISION = UUID.fromString(HVTBLEConstants.NLS_SOFTWARE_REV);

    public interface Listener {
        /**
         * The console's information, with its address as identifier, its model as type and the time
         * it was read as last sync status date.
         */
        void onConsoleRead(DeviceInfo deviceInfo);

        /** The user's workouts newer than the last record, oldest first. */
        void onWorkoutsRead(DeviceInfo deviceInfo, List<Workout> workouts);

        void onError(int error);
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Queue<Runnable> mSteps = new ArrayDeque<>();
    private final List<Workout> mWorkouts = new ArrayList<>();
    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            fail(ERROR_CONNECTION);
        }
    };

    private Listener mListener;
    private BluetoothGatt mGatt;
    private DeviceInfo mDeviceInfo;
    private BluetoothGattService mService;
    private boolean mReadWorkouts;
    private int mUserNumber;
    private int mLastRecordNumber;
    private boolean mConnected;
    private boolean mFinished;
    /** The command whose response is awaited, or 0. */
    private int mPendingCommand;

    public ConsoleConnection(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Connects, reads the console's information and disconnects. */
    public void readConsole(String address, Listener listener) {
        start(address, listener, false, 0, 0);
    }

    /** Connects, reads the console's information and the user's new workouts, and disconnects. */
    public void readWorkouts(String address, int userNumber, int lastRecordNumber, Listener listener) {
        start(address, listener, true, userNumber, lastRecordNumber);
    }

    /** Ends the connection; the listener hears nothing more. */
    public void disconnect() {
        mFinished = true;
        close();
    }

    private void start(String address, Listener listener, boolean readWorkouts, int userNumber, int lastRecordNumber) {
        mListener = listener;
        mReadWorkouts = readWorkouts;
        mUserNumber = userNumber;
        mLastRecordNumber = lastRecordNumber;
        mFinished = false;
        mConnected = false;
        mPendingCommand = 0;
        mWorkouts.clear();
        mSteps.clear();
        BluetoothAdapter adapter = ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            mHandler.post(mTimeout);
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        String name = device.getName();
        mDeviceInfo = new DeviceInfo();
        mDeviceInfo.setUniqueIdentifier(address);
        DeviceType deviceType = new DeviceType();
        DeviceTypeEnum model = HVTBLEConstants.LT5_NAME.equalsIgnoreCase(name) ? DeviceTypeEnum.L5 : DeviceTypeEnum.L3;
        deviceType.setType(model.getType());
        deviceType.setName(model.toString());
        mDeviceInfo.setDeviceType(deviceType);
        mService = null;
        mHandler.postDelayed(mTimeout, STEP_TIMEOUT_MILLIS);
        mGatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? device.connectGatt(mContext, false, this, BluetoothDevice.TRANSPORT_LE)
                : device.connectGatt(mContext, false, this);
    }

    // ----- GATT callbacks, handed to the main thread

    @Override
    public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFinished) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && !mConnected) {
                    mConnected = true;
                    restartTimeout();
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    fail(mConnected ? ERROR_DISCONNECTED : ERROR_CONNECTION);
                }
            }
        });
    }

    @Override
    public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mFinished) {
                    planSteps(gatt);
                }
            }
        });
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        received(characteristic.getUuid(), characteristic.getValue());
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        received(characteristic.getUuid(), value);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        received(characteristic.getUuid(), characteristic.getValue());
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        received(characteristic.getUuid(), value);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                next();
            }
        });
    }

    private void received(final UUID uuid, byte[] value) {
        final byte[] bytes = value == null ? new byte[0] : value.clone();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mFinished) {
                    handle(uuid, bytes);
                }
            }
        });
    }

    // ----- the steps

    private void planSteps(final BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(
                HVTBLEConstants.LT5_NAME.equalsIgnoreCase(gatt.getDevice().getName())
                        ? HVTBLEConstants.LT5_SERVICE : HVTBLEConstants.LT3_SERVICE);
        if (service == null || service.getCharacteristic(COMMAND_RECORD) == null
                || service.getCharacteristic(ACK_RECORD) == null || service.getCharacteristic(DATA_RECORD) == null) {
            fail(ERROR_CONNECTION);
            return;
        }
        mService = service;
        for (UUID information : new UUID[]{MANUFACTURER, MODEL_NUMBER, FIRMWARE_REVISION, SOFTWARE_REVISION}) {
            final BluetoothGattCharacteristic characteristic = find(gatt, information);
            if (characteristic != null) {
                mSteps.add(new Runnable() {
                    @Override
                    public void run() {
                        gatt.readCharacteristic(characteristic);
                    }
                });
            }
        }
        if (mReadWorkouts) {
            mSteps.add(new Runnable() {
                @Override
                public void run() {
                    BluetoothGattCharacteristic ack = mService.getCharacteristic(ACK_RECORD);
                    gatt.setCharacteristicNotification(ack, true);
                    BluetoothGattDescriptor descriptor = ack.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                    if (descriptor == null) {
                        next();
                        return;
                    }
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                }
            });
            mSteps.add(command(SELECT_USER, mUserNumber));
            mSteps.add(command(REQ_RECORD_COUNT, mLastRecordNumber));
        }
        next();
    }

    private Runnable command(final int commandId, final int value) {
        return new Runnable() {
            @Override
            public void run() {
                mPendingCommand = commandId;
                BluetoothGattCharacteristic characteristic = mService.getCharacteristic(COMMAND_RECORD);
                characteristic.setValue(packet(commandId, value));
                mGatt.writeCharacteristic(characteristic);
            }
        };
    }

    private void next() {
        if (mFinished) {
            return;
        }
        restartTimeout();
        Runnable step = mSteps.poll();
        if (step != null) {
            step.run();
            return;
        }
        mFinished = true;
        close();
        mDeviceInfo.setLastSyncStatusDate(new DateTime());
        if (mReadWorkouts) {
            mListener.onWorkoutsRead(mDeviceInfo, new ArrayList<>(mWorkouts));
        } else {
            mListener.onConsoleRead(mDeviceInfo);
        }
    }

    private void handle(UUID uuid, byte[] value) {
        String text = new String(value, StandardCharsets.US_ASCII).trim();
        if (MANUFACTURER.equals(uuid)) {
            mDeviceInfo.setManufacturer(text);
        } else if (MODEL_NUMBER.equals(uuid)) {
            mDeviceInfo.setProductModel(text);
        } else if (FIRMWARE_REVISION.equals(uuid)) {
            mDeviceInfo.setBleFirmware(text);
        } else if (SOFTWARE_REVISION.equals(uuid)) {
            mDeviceInfo.setMcuFirmware(text);
        } else if (ACK_RECORD.equals(uuid)) {
            // The response is ready: read it when it answers the command sent.
            if (value.length >= 2 && (value[1] & 0xFF) == mPendingCommand) {
                mGatt.readCharacteristic(mService.getCharacteristic(DATA_RECORD));
            }
            return;
        } else if (DATA_RECORD.equals(uuid)) {
            if (!handleResponse(value)) {
                return;
            }
        } else {
            return;
        }
        next();
    }

    /** False when the sync cannot go on. */
    private boolean handleResponse(byte[] response) {
        int command = mPendingCommand;
        mPendingCommand = 0;
        if (response.length < 5 || (response[4] & 0xFF) != command) {
            fail(ERROR_DATA);
            return false;
        }
        int status = response[3] & 0xFF;
        if (status == STATUS_CONSOLE_BUSY) {
            fail(ERROR_CONSOLE_BUSY);
            return false;
        }
        if (status != 0) {
            fail(ERROR_DATA);
            return false;
        }
        if (command == REQ_RECORD_COUNT) {
            int count = field(response, 0);
            if (count < 0) {
                fail(ERROR_DATA);
                return false;
            }
            for (int index = 0; index < count; index++) {
                mSteps.add(command(REQ_RECORD, index));
            }
        } else if (command == REQ_RECORD) {
            int[] fields = new int[RECORD_FIELDS];
            for (int i = 0; i < RECORD_FIELDS; i++) {
                fields[i] = field(response, i);
                if (fields[i] < 0) {
                    fail(ERROR_DATA);
                    return false;
                }
            }
            mWorkouts.add(toWorkout(fields));
        }
        return true;
    }

    /** The i-th 16-bit field of a response's payload, or -1 when it is missing or unmarked. */
    private static int field(byte[] response, int index) {
        int offset = 5 + 3 * index;
        if (response.length < offset + 3 || (response[offset] & 0xFF) != FIELD_MARKER) {
            return -1;
        }
        return (response[offset + 1] & 0xFF) | (response[offset + 2] & 0xFF) << 8;
    }

    /**
     * A record as a workout. A date the console could not have recorded (unset, impossible, or in
     * the future) is replaced by the time of the sync, and the workout is marked as having no valid
     * date.
     */
    static Workout toWorkout(int[] fields) {
        Workout workout = new Workout();
        workout.setRecordId(fields[0]);
        workout.setProgramID(fields[1]);
        workout.setYearFromConsole(fields[2]);
        workout.setMonthFromConsole(fields[3]);
        workout.setDayFromConsole(fields[4]);
        workout.setHoursFromConsole(fields[5]);
        workout.setMinutesFromConsole(fields[6]);
        workout.setSecondsFromConsole(fields[7]);
        workout.setElapsedTime(fields[8]);
        workout.setCalories(fields[9]);
        workout.setAvgHeartRate(fields[10]);
        workout.setMaxHeartRate(fields[11]);
        workout.setAvgResistance(fields[12]);
        workout.setAvgRPM(fields[13]);
        workout.setMaxRpm(fields[14]);
        workout.setAvgPower(fields[15]);
        workout.setMaxPower(fields[16]);
        workout.setAvgLateralWidth(fields[17]);
        workout.setAvgCalorieBurnRatePerMinute(fields[18]);
        workout.setTotalIntervals(fields[19]);
        workout.setCompletedIntervals(fields[20]);
        workout.setTimeInForwardedDirection(fields[21]);
        workout.setTimeInReverseDirection(fields[22]);
        workout.setTimeInLowerBodyPosition(fields[23]);
        workout.setTimeInUpperBodyPosition(fields[24]);
        workout.setTimeInTotalBodyPosition(fields[25]);
        workout.setCompleted(fields[26] == 1);
        DateTime date = consoleDate(fields);
        workout.setDateValid(date != null);
        workout.setDate(date != null ? date : new DateTime());
        workout.setFinishTime(workout.getDate().plusSeconds(workout.getElapsedTime()));
        return workout;
    }

    private static DateTime consoleDate(int[] fields) {
        try {
            DateTime date = new DateTime(fields[2], fields[3], fields[4], fields[5], fields[6], fields[7]);
            return date.getYear() >= 2000 && date.isBefore(new DateTime().plusDays(1)) ? date : null;
        } catch (IllegalArgumentException invalidDate) {
            return null;
        }
    }

    static byte[] packet(int commandId, int value) {
        byte[] bytes = {8, 0, 0, 0, (byte) commandId, (byte) FIELD_MARKER, (byte) value, (byte) (value >>> 8)};
        int sum = 0;
        for (byte b : bytes) {
            sum += b & 0xFF;
        }
        bytes[2] = (byte) (256 - sum % 256);
        return bytes;
    }

    private static BluetoothGattCharacteristic find(BluetoothGatt gatt, UUID uuid) {
        for (BluetoothGattService service : gatt.getServices()) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
            if (characteristic != null) {
                return characteristic;
            }
        }
        return null;
    }

    private static UUID uuid16(int shortUuid) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", shortUuid));
    }

    private void restartTimeout() {
        mHandler.removeCallbacks(mTimeout);
        mHandler.postDelayed(mTimeout, STEP_TIMEOUT_MILLIS);
    }

    private void fail(int error) {
        if (mFinished && mGatt == null) {
            return;
        }
        boolean alreadyFinished = mFinished;
        mFinished = true;
        close();
        if (!alreadyFinished) {
            mListener.onError(error);
        }
    }

    private void close() {
        mHandler.removeCallbacks(mTimeout);
        mSteps.clear();
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
    }
}
