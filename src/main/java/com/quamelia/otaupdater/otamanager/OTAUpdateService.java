/*
 * Runs a firmware update on a Bluetooth LE console as a chain of asynchronous steps, each started
 * from the callback of the step before. Connecting discovers the GATT service, enables
 * notifications on the ack characteristic, reads the software revision and then asks for console
 * information. Starting the update loads the package and opens a download session. From then on
 * the console reports progress through ack notifications: the second byte of each ack selects a
 * reader that fetches the data record, parses it and issues the next command. The package, console
 * info, sector position and retry counters are fields shared by these callbacks, most of which run
 * on the Android main thread, and any error notifies the listener, clears the package state and
 * disconnects.
 */
package com.quamelia.otaupdater.otamanager;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.quamelia.otaupdater.otamanager.commands.ApplyFWUpdateCommand;
import com.quamelia.otaupdater.otamanager.commands.BaseCommand;
import com.quamelia.otaupdater.otamanager.commands.BeginDLSessionCommand;
import com.quamelia.otaupdater.otamanager.commands.FlushBufferCalcCrcCommand;
import com.quamelia.otaupdater.otamanager.commands.PrepSectorCommand;
import com.quamelia.otaupdater.otamanager.commands.ReqByteCountCommand;
import com.quamelia.otaupdater.otamanager.commands.ReqConsoleInfoCommand;
import com.quamelia.otaupdater.otamanager.commands.ReqSessionAuthCommand;
import com.quamelia.otaupdater.otamanager.commands.ValidateDownloadCrcCommand;
import com.quamelia.otaupdater.otamanager.responses.ApplyFWUpdateResponse;
import com.quamelia.otaupdater.otamanager.responses.BaseResponse;
import com.quamelia.otaupdater.otamanager.responses.CancelFWUpdateResponse;
import com.quamelia.otaupdater.otamanager.responses.ConsoleInformationResp;
import com.quamelia.otaupdater.otamanager.responses.DataBytesReceivedResponse;
import com.quamelia.otaupdater.otamanager.responses.DownloadSessionResp;
import com.quamelia.otaupdater.otamanager.responses.FlushBufferCalcCrcResponse;
import com.quamelia.otaupdater.otamanager.responses.PrepSectorResponse;
import com.quamelia.otaupdater.otamanager.responses.SessionAuthResponse;
import com.quamelia.otaupdater.otamanager.responses.ValidateDownloadCrcResponse;
import com.quamelia.otaupdater.otamanager.updatepackage.FWUpdate;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.RxBleDeviceServices;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * One instance exists per process, handed out by getInstance. Its fields hold the state of one
 * connection and one update at a time: a new connection first drops the previous one and clears
 * the package.
 */
public class OTAUpdateService {

    /**
     * Tag used by both the Log calls and logOTAEvent.
     */
    private static final String TAG = OTAUpdateService.class.getSimpleName();

    // singleton
    private static OTAUpdateService instance;

    /**
     * BLE
     */
    // rx ble object
    private RxBleClient rxBleClient;

    /**
     * Unsubscribing this ends the connection and, through the doOnUnsubscribe action in
     * connectToAddress, reports onDeviceDisconnected. Both disconnectDevice and a new
     * connectToAddress do this.
     */
    private Subscription connectionSubscription;

    /**
     * Replaced on each discovery; any earlier discovery is unsubscribed first, so only one is ever
     * live.
     */
    private Subscription discoverServicesSubscription;
    /**
     * Set once the connection is established. Every command write, data record read, descriptor
     * write and notification setup goes through it, so all of those steps need a connection first.
     */
    private RxBleConnection bleConnection;
    /**
     * The device for the address most recently passed to connectToAddress. Its advertised name
     * selects the GATT service.
     */
    private RxBleDevice rxBleDevice;

    // gatt services/characteristics
    private BluetoothGattCharacteristic commandRecordCharacteristic;
    /**
     * Only commandRecordCharacteristic is written through its object. The other three are looked
     * up and null-checked so that setup fails unless the service has all four, while reads,
     * notifications and the sector stream address those same characteristics by UUID.
     */
    private BluetoothGattCharacteristic dataRecordCharacteristic;
    private BluetoothGattCharacteristic ackRecordCharacteristic;
    private BluetoothGattCharacteristic streamWriteData0Characteristic;

    // the subscription which listens to ack indications
    private Subscription ackNotificationsSubscription;

    /**
     * OTA Update
     */
    // scheme of bytes to send to console
    private FWUpdate fwUpdate;

    // console info used for compatibility check
    private ConsoleInformationResp consoleInfo;

    // version of software
    private String softwareRev;

    // pointer to current sectors
    private int sectorWriteIndex = 0;

    // byte count from the previous byte count response, used to detect a stalled sector
    private int lastSectorByteCount = 0;

    // number of bytes we're expecting to be received (size of all sector chunks)
    private int waitingForByteCount = 0;

    // number of retries for the sector we're trying to send
    private int sectorRetryCount = 0;

    // total number of sector retries for the update
    private int totalRetryCount = 0;

    // time in ms of when a sector began, used for displaying estimated time remaining
    private long sectorStartMillis = -1;

    /**
     * callback
     */
    private OTAStatusListener otaStatusListener;

    // constructor, set up rx ble client
    // private to enforce to be singleton
    private OTAUpdateService(Context context) {
        // One RxBleClient serves every connection this instance makes. It is built from the
        // context given on the very first getInstance call.
        rxBleClient = RxBleClient.create(context);
    }

    /**
     * Returns the single instance, creating it on the first call; the context only matters then.
     * The listener is replaced on every call, so callbacks for work already in flight go to
     * whichever listener was passed most recently.
     */
    public static OTAUpdateService getInstance(Context context, OTAStatusListener otaStatusListener) {

        // lazy loading with singleton
        if (instance == null) {
            instance = new OTAUpdateService(context);
        }

        // always override callback
        instance.otaStatusListener = otaStatusListener;
        // Later callers share the same connection and update state.
        return instance;
    }



    //region public interface
    // ============================================= public interface =============================================

    /**
     * connect to a device, this must happen first before anything OTA related
     *
     * @param address mac address of device
     */
    public void connectToDevice(String address) {
        // Starts the setup chain: connect, discover, enable acks, read the revision, request
        // console info. It ends with onDeviceConnected, after which beginOTAUpdate can run its
        // compatibility check against the console info.
        connectToAddress(address);
    }

    /**
     * begin the OTA update, must have already connected to the device
     *
     * @param context   used for reading from the raw file
     * @param fwPackage raw resource id for the package to use
     */
    public void beginOTAUpdate(Context context, int fwPackage) {

        // set package (should already be set and calc before this but do it here if not
        setFWPackage(fwPackage, context);

        // start of ota update, write begin download session request
        startConsoleAuthProcess();
    }

    /**
     * disconnects from the device
     */
    public void disconnectDevice() {
        // The counters and package are cleared first, so a later beginOTAUpdate reads the package
        // header again.
        resetPackage();
        // Unsubscribing fires the doOnUnsubscribe action set in connectToAddress, which reports
        // the disconnection. If no connection was ever started, the listener is told directly, so
        // the listener gets onDeviceDisconnected either way.
        if (connectionSubscription != null) {
            connectionSubscription.unsubscribe();
        } else {
            otaStatusListener.onDeviceDisconnected();
        }
    }

    //endregion

    // ====================================== private helpers =======================================

    //region helpers
    // ============================================= private helpers =============================================

    private void setFWPackage(int fwPackage, Context context) {
        // The package is rebuilt only when none is loaded or a different resource id is asked for;
        // passing the same id reuses the header already read. A read failure surfaces
        // FILE_READ_ERROR, which sets fwUpdate to null and disconnects, and leaves the check below
        // returning false.
        if (fwUpdate == null || fwPackage != fwUpdate.resId) {
            try {
                // create a new package with given resource, package will determine it's sectors, crc, ect
                fwUpdate = new FWUpdate(fwPackage);

                // read file header
                fwUpdate.readFileHeader(context);
                // Reports the name, version, machine class and sector size from the header, so the
                // caller can show them before any transfer begins.
                otaStatusListener.onPackageHeaderRead(fwUpdate.updateName, fwUpdate.version,
                        fwUpdate.header.machineClass, fwUpdate.header.sectorSize);

            } catch (Exception e) {
                e.printStackTrace();
                surfaceError(OTAError.FILE_READ_ERROR);
            }
        }
        // This check also runs after console info arrives, so it takes place whichever of the two
        // comes last.
        checkUpdateCompatibility();
    }

    private void startConsoleAuthProcess() {
        // Only the command is written here. The console's answer arrives as an ack with id 0x68
        // and is handled by readDownloadSessionResp.
        writeCommand(new BeginDLSessionCommand());
    }

    /**
     * Compares the console's sector size and machine class with those in the package header.
     * Returns false with no error while either side is still missing. A mismatch surfaces
     * INCOMPATIBLE_UPDATE, which ends the connection.
     */
    private boolean checkUpdateCompatibility() {
        if (consoleInfo != null && fwUpdate != null) {
            if (consoleInfo.secSize == fwUpdate.header.sectorSize &&
                    consoleInfo.macClass == fwUpdate.header.machineClass) {
                return true;
            } else {
                surfaceError(OTAError.INCOMPATIBLE_UPDATE);
                return false;
            }
        }
        return false;
    }

    /**
     * Measures from sectorStartMillis, set in streamSector, to the end of that sector's long
     * write, then resets the start to -1 so each start is used once. Example: a start of 120000
     * ms, a call at 122500 ms, 40 sectors and sectorWriteIndex 10 report 2.5 seconds and 30
     * sectors. That count still includes the sector just written, because the index only advances
     * after its CRC matches.
     */
    private void calcSectorTime() {
        if (sectorStartMillis >= 0) {
            // elapsedRealtime counts from boot and ignores wall-clock changes, so the difference
            // is a true duration.
            long diffMS = SystemClock.elapsedRealtime() - sectorStartMillis;
            sectorStartMillis = -1;
            otaStatusListener.onEstimatedSecondsPerSectorUpdate((float) diffMS/1000f, fwUpdate.sectors.size() - sectorWriteIndex);
        } else {
            // Only logged; no estimate is sent when no start time was recorded.
            Log.e(TAG, "must set sectorStartMillis before calling calcSectorTime");
        }
    }

    private void connectToAddress(String address) {
        //region subscription code
        rxBleDevice = rxBleClient.getBleDevice(address);

        // reset fwUpdate and cancel current connection subscription if previously connected
        resetPackage();
        // Any previous connection is dropped before the new one is made; its unsubscribe still
        // reports onDeviceDisconnected to the listener.
        if (connectionSubscription != null) {
            connectionSubscription.unsubscribe();
        }

        logOTAEvent("attempting connection to " + address);
        // establishConnection(false) connects directly, without autoConnect. Results are moved to
        // the main thread, where the rest of the chain runs.
        connectionSubscription = rxBleDevice.establishConnection(false)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs whenever this subscription is unsubscribed, whether from
                        // disconnectDevice, from surfaceError or from a later connectToAddress.
                        otaStatusListener.onDeviceDisconnected();
                    }
                })
                .subscribe(new Subscriber<RxBleConnection>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxAndroidBle also ends the connection observable with an error when an
                        // established link drops, so a lost connection is reported here as
                        // FAILED_TO_CONNECT as well.
                        surfaceError(OTAError.FAILED_TO_CONNECT);
                    }

                    @Override
                    public void onNext(RxBleConnection rxBleConnection) {
                        logOTAEvent("rxbleconnection successful");
                        // Kept for all later GATT operations; service discovery comes next.
                        bleConnection = rxBleConnection;
                        getServicesAndCharaceristics();
                    }
                });
        //endregion
    }

    // get the various services and highly sought after characteristics
    private void getServicesAndCharaceristics() {

        //get services to locate the main one used for OTA, and then populate the GATT services
        //and the "highly sought after" characteristics, and then transition to the data session state
        if (discoverServicesSubscription != null) {
            discoverServicesSubscription.unsubscribe();
        }

        final String name = rxBleDevice.getBluetoothDevice().getName();
        // The device name picks which of the two service UUIDs holds the update characteristics.
        // Any other name, including a null name, uses LT3_SERVICE, because equalsIgnoreCase
        // returns false for null.
        final boolean useLT5Service = "Bowflex L5".equalsIgnoreCase(name);
        Log.d("OTA", "Discoverring services for: "  + name);
        // Discovery and the service lookup together must finish within 10 seconds.
        discoverServicesSubscription = bleConnection.discoverServices()
                .flatMap(new Func1<RxBleDeviceServices, Observable<BluetoothGattService>>() {
                    @Override
                    public Observable<BluetoothGattService> call(RxBleDeviceServices rxBleDeviceServices) {
                        if (useLT5Service) {
                            return rxBleDeviceServices.getService(HVTBLEConstants.LT5_SERVICE);
                        }
                        return rxBleDeviceServices.getService(HVTBLEConstants.LT3_SERVICE);
                    }
                })
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BluetoothGattService>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a plain TimeoutException from the timeout operator maps to TIMEOUT.
                        // Any other failure, such as the service lookup erroring, maps to
                        // BLE_SERVICE_ID_FAILED.
                        if (e.getClass().equals(TimeoutException.class)) {
                            surfaceError(OTAError.TIMEOUT);
                        } else {
                            surfaceError(OTAError.BLE_SERVICE_ID_FAILED);
                        }
                    }

                    @Override
                    public void onNext(BluetoothGattService bluetoothGattService) {
                        // These are the same UUIDs used elsewhere in this class: command writes,
                        // ack notifications, the sector stream and the data record that every
                        // response reader reads.
                        commandRecordCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("1717b3c0-9803-11e3-90e1-0002a5d5c51b"));
                        ackRecordCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("35ddd0a0-9803-11e3-9a8b-0002a5d5c51b"));
                        streamWriteData0Characteristic = bluetoothGattService.getCharacteristic(UUID.fromString("ec865fc0-9803-11e3-8bf6-0002a5d5c51b"));
                        dataRecordCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("4ed124e0-9803-11e3-b14c-0002a5d5c51b"));

                        // All four must exist; if any one is missing, the session ends before any
                        // descriptor is written.
                        if (streamWriteData0Characteristic == null || ackRecordCharacteristic == null || commandRecordCharacteristic == null ||
                                dataRecordCharacteristic == null) {
                            surfaceError(OTAError.BLE_SERVICE_ID_FAILED);
                        } else {
                            logOTAEvent("found all characteristics");
                            // Next step: enable notifications on the ack characteristic.
                            setAckRecordNotifications();
                        }

                    }
                });

    }

    // first set up the config descriptor to listen for notifications for the ack record
    private void setAckRecordNotifications() {

        Log.d(TAG, "setting char config to send notifications");

        final String name = rxBleDevice.getBluetoothDevice().getName();
        final boolean useLT5Service = "Bowflex L5".equalsIgnoreCase(name);
        // Derived from the device name the same way as in discovery, so the descriptor is written
        // under the service the characteristics came from.
        UUID service = useLT5Service ? HVTBLEConstants.LT5_SERVICE : HVTBLEConstants.LT3_SERVICE;

        // Writes ENABLE_NOTIFICATION_VALUE to the ack characteristic's configuration descriptor,
        // so the console can push acks. This subscription has no observeOn, so its callbacks run
        // on whatever thread the library emits on.
        bleConnection.writeDescriptor(service, UUID.fromString("35ddd0a0-9803-11e3-9a8b-0002a5d5c51b"),
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                .subscribe(new Subscriber<byte[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        surfaceError(OTAError.UNKNOWN);
                    }

                    @Override
                    public void onNext(byte[] bytes) {
                        Log.d(TAG, "descriptor written to");
                        // The revision read follows only after the descriptor write succeeds; a
                        // failure surfaces UNKNOWN.
                        readSWVersion();
                    }
                });
    }

    private void readSWVersion() {
        Log.d(TAG, "reading software rev");
        // Read by UUID alone. The text becomes softwareRev, which is reported together with the
        // console info later.
        bleConnection.readCharacteristic(UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<byte[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        surfaceError(OTAError.UNKNOWN);
                    }

                    @Override
                    public void onNext(byte[] bytes) {
                        // new String(bytes) decodes with the platform default charset. trim
                        // removes every leading and trailing char up to U+0020, so padding such as
                        // trailing NUL bytes is dropped.
                        String software = new String(bytes);
                        software = software.trim();
                        Log.d(TAG, "software rev " + software);
                        softwareRev = software;
                        // Acks are subscribed only after the revision is stored, so softwareRev is
                        // set by the time onDeviceConnected reports it.
                        subscribeToAcks();
                    }
                });
    }

    /* after descriptor is written, prep acks to listen for them */
    private void subscribeToAcks() {

        // Drops any earlier ack subscription so that each ack is dispatched only once.
        if (ackNotificationsSubscription != null) {
            ackNotificationsSubscription.unsubscribe();
        }

        logOTAEvent("attempting to set up ack notification");
        // setupNotification emits one inner observable once notifications are active. doOnNext
        // uses that moment to request console info, so the console's ack can't arrive before the
        // listener exists. flatMap then turns the inner stream into single ack payloads.
        ackNotificationsSubscription = bleConnection.setupNotification(UUID.fromString("35ddd0a0-9803-11e3-9a8b-0002a5d5c51b"))
                .doOnNext(new Action1<Observable<byte[]>>() {
                    @Override
                    public void call(Observable<byte[]> stream) {
                        logOTAEvent("ack notification set up");
                        writeCommand(new ReqConsoleInfoCommand());
                    }
                })
                .flatMap(new Func1<Observable<byte[]>, Observable<byte[]>>() {
                    @Override
                    public Observable<byte[]> call(Observable<byte[]> observable) {
                        return observable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<byte[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A disconnection also ends the notifications: the connection reports a
                        // lost one, and one asked for through disconnectDevice is no error.
                        if (!(e instanceof BleDisconnectedException)) {
                            surfaceError(OTAError.UNKNOWN);
                        }
                    }

                    @Override
                    public void onNext(byte[] bytes) {
                        // Byte 1 of each ack holds the id of the command being acknowledged; acks
                        // shorter than two bytes are ignored. Example: an ack whose byte 1 is 0x67
                        // leads to readDataByteCount, which reads the data record and parses a
                        // received-byte count.
                        if (bytes != null && bytes.length > 1) {
                            logOTAEvent("ack command id: " + bytes[1]);
                            switch (bytes[1]) {
                                // 101
                                case 0x65:
                                    readCancelFwResp();
                                    break;
                                //104
                                case 0x68:
                                    readDownloadSessionResp();
                                    break;
                                //103
                                case 0x67:
                                    readDataByteCount();
                                    break;
                                //98
                                case 0x62:
                                    readFlushBufferAndCRC();
                                    break;
                                //96
                                case 0x60:
                                    // The answer to the ReqConsoleInfoCommand sent when
                                    // notifications became active; it is parsed as console
                                    // information.
                                    readDataRecord();
                                    break;
                                //97
                                case 0x61:
                                    readPrepSector();
                                    break;
                                //99
                                case 0x63:
                                    readValidateDownloadResp();
                                    break;
                                //100
                                case 0x64:
                                    readFWUpdateResp();
                                    break;
                                //105
                                case 0x69:
                                    readSessionAuth();
                                    break;
                                default:
                                    // An unknown id ends the session.
                                    surfaceError(OTAError.INVALID_COMMAND);
                                    break;
                            }
                        }
                    }
                });
    }

    private void writeCommand(final BaseCommand command) {
        // The subscription is not stored, so this returns before the write finishes. The console's
        // reply is expected later as an ack. commandRecordCharacteristic must already have been
        // found during discovery.
        logOTAEvent("issuing cmd: " + command.toString());
        // Each command write must complete within 10 s. A timeout ends the session with TIMEOUT;
        // other write errors end it with UNKNOWN.
        bleConnection.writeCharacteristic(commandRecordCharacteristic, command.getBytes())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<byte[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "error:" + e.getMessage());
                        if (e.getClass().equals(TimeoutException.class)) {
                            surfaceError(OTAError.TIMEOUT);
                        } else {
                            surfaceError(OTAError.UNKNOWN);
                        }
                    }

                    @Override
                    public void onNext(byte[] bytes) {
                        // This confirms only that the write completed; the flow goes on from the
                        // matching ack notification.
                        logOTAEvent("cmd written: " + command.toString());
                    }
                });
    }

    //endregion

    // ============================================= private ota process helpers =============================================

    //region ota helpers
    // ============================================= private ota process helpers =============================================

    private void retryLastSector() {
        // totalRetryCount counts every retry in the update and feeds the progress reports.
        // sectorRetryCount counts only the current sector's retries and is reset when that
        // sector's CRC matches.
        totalRetryCount++;
        sectorRetryCount++;
        // The sector is sent again from its start, so its read offset goes back to 0.
        fwUpdate.sectors.get(sectorWriteIndex).bytesRead = 0;
        // A sector may be retried up to three times: counts 1, 2 and 3 prepare the same sector
        // again, and the fourth failure in a row surfaces TOO_MANY_RETRIES.
        if (sectorRetryCount < 4) {
            prepNextSector();
        } else {
            surfaceError(OTAError.TOO_MANY_RETRIES);
        }
    }

    /**
     * Chooses between the next sector and final validation. While the index is below the sector
     * count, that sector is prepared. Once the index equals the count, every sector's CRC has
     * matched and the whole download is validated. Example: with 3 sectors, index 3 sends
     * ValidateDownloadCrcCommand.
     */
    private void prepNextSector() {
        // if there's another sector to write, start the subscription and issue the sector
        if (sectorWriteIndex < fwUpdate.sectors.size()) {
            // sectorWriteIndex still points at the sector to send, so a first attempt and a retry
            // send the same command. The console answers with an ack of id 0x61.
            writeCommand(new PrepSectorCommand(sectorWriteIndex, 4096));
            return;
        }
        // if wrote all sectors, finish and validate download
        writeCommand(new ValidateDownloadCrcCommand());
    }

    //endregion

    // ============================================= private read response helpers ==========================================

    //region response helpers
    // ============================================= private read response helpers ==========================================

    private void readCancelFwResp() {
        logOTAEvent("reading cancel fw response:");
        // Each response reader reads the data record by UUID and parses it inside map. A parse
        // failure therefore becomes an error carrying ResponseParseException, which
        // surfaceResponseError maps to DATA_RECORD_INVALID.
        bleConnection.readCharacteristic(UUID.fromString("4ed124e0-9803-11e3-b14c-0002a5d5c51b"))
                .map(new Func1<byte[], CancelFWUpdateResponse>() {
                    @Override
                    public CancelFWUpdateResponse call(byte[] bytes) {
                        try {
                            return new CancelFWUpdateResponse(bytes);
                        } catch (Exception e) {
                            throw Exceptions.propagate(new BaseResponse.ResponseParseException());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CancelFWUpdateResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        surfaceResponseError(e);
                    }

                    // The console cancelled the update, so the session ends; the response content
                    // is not acted on.
                    @Override
                    public void onNext(CancelFWUpdateResponse response) {
                        disconnectDevice();
                    }
                });
    }

    private void readDownloadSessionResp() {
        logOTAEvent("reading dl session response:");
        bleConnection.readCharacteristic(UUID.fromString("4ed124e0-9803-11e3-b14c-0002a5d5c51b"))
                .map(new Func1<byte[], DownloadSessionResp>() {
                    @Override
                    public DownloadSessionResp call(byte[] bytes) {
                        try {
                            return new DownloadSessionResp(bytes);
                        } catch (Exception e) {
                            throw Exceptions.propagate(new BaseResponse.ResponseParseException());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadSessionResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        surfaceResponseError(e);
                    }

                    @Override
                    public void onNext(DownloadSessionResp downloadSessionResp) {
                        // A null response sends nothing further.
                        if (downloadSessionResp != null) {
                            if (downloadSessionResp.wasSuccessful()) {
                                // The listener can now show that the console is prompting. Session
                                // authentication is requested next; its ack 0x69 goes to
                                // readSessionAuth.
                                otaStatusListener.onConsolePromptShown();
                                writeCommand(new ReqSessionAuthCommand());
                            } else {
                                surfaceError(OTAError.CONSOLE_STATE_ERROR);
                            }
                        }
                    }
                });
    }

    private void readFlushBufferAndCRC() {
        logOTAEvent("reading flush buffer and crc:");
        bleConnection.readCharacteristic(UUID.fromString("4ed124e0-9803-11e3-b14c-0002a5d5c51b"))
                .map(new Func1<byte[], FlushBufferCalcCrcResponse>() {
                    @Override
                    public FlushBufferCalcCrcResponse call(byte[] bytes) {
                        try {
                            return new FlushBufferCalcCrcResponse(bytes);
                        } catch (Exception e) {
                            throw Exceptions.propagate(new BaseResponse.ResponseParseException());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FlushBufferCalcCrcResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        surfaceResponseError(e);
                    }

                    @Override
                    public void onNext(FlushBufferCalcCrcResponse response) {
                        // received flush buffer and crc response
                        if (response != null) {

                            // if crc returned matches sector
                            logOTAEvent("sector CRC32 returned: " + response.sectorCRC + " expected: "
                                    + fwUpdate.sectors.get(sectorWriteIndex).expectedCRC32);
                            // The console's CRC must equal the CRC32 the package computed for this
                            // sector. On a match the index moves on and the per-sector retry count
                            // restarts. On a mismatch the same sector is retried, and return skips
                            // prepNextSector because retryLastSector already prepares it.
                            if (response.sectorCRC == fwUpdate.sectors.get(sectorWriteIndex).expectedCRC32) {
                                sectorWriteIndex++;
                                sectorRetryCount = 0;
                                // if sector failed, try again
                            } else {
                                retryLastSector();
                                return;
                            }

                            // Either prepares the next sector or, after the last one, starts
                            // whole-download validation.
                            prepNextSector();
                        }
                    }
                });
    }

    private void readDataByteCount() {
        logOTAEvent("reading data byte count resp:");
        bleConnection.readCharacteristic(UUID.fromString("4ed124e0-9803-11e3-b14c-0002a5d5c51b"))
                .map(new Func1<byte[], DataBytesReceivedResponse>() {
                    @Override
                    public DataBytesReceivedResponse call(byte[] bytes) {
                        try {
                            return new DataBytesReceivedResponse(bytes);
                        } catch (Exception e) {
                            throw Exceptions.propagate(new BaseResponse.ResponseParseException());
                        }
                    }
                })
                .delay(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DataBytesReceivedResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        surfaceResponseError(e);
                    }

                    @Override
                    public void onNext(DataBytesReceivedResponse response) {
                        // receive data byte count response
                        if (response != null) {
                            logOTAEvent("count:" + response.bytesReceived);
                            // waitingForByteCount is the current sector's length, set in
                            // streamSector. Example with a 4096-byte sector: counts of 2048 and
                            // then 3072 are each stored and followed by another request. A second
                            // 3072 equals the stored count, so the sector is retried. A count of
                            // 4096 flushes the buffer and asks for the CRC.
                            if (response.bytesReceived == waitingForByteCount) {
                                //flush buffer, read crc response
                                logOTAEvent("sector received, flushing and checking");
                                writeCommand(new FlushBufferCalcCrcCommand());
                                // Setting -1 keeps the next sector's first count from being
                                // compared with this sector's last one.
                                lastSectorByteCount = -1;
                            }
                            // if request a sector and response is that we've received the same amount of bytes assume sector did not finish writing, and retry
                            else if (lastSectorByteCount == response.bytesReceived) {
                                // Two equal counts in a row mean no progress between polls. The
                                // stored count starts at 0, so a first reply of 0 also counts as a
                                // stall.
                                retryLastSector();
                                lastSectorByteCount = -1;
                            } else {
                                // Progress was made, so the count is stored and the console is
                                // polled again. Each reply is handled 50 ms after its read because
                                // of the delay above.
                                lastSectorByteCount = response.bytesReceived;
                                writeCommand(new ReqByteCountCommand());
                            }
                        }
                    }
                });

    }

    private void readPrepSector() {
        logOTAEvent("reading prep sector resp");
        bleConnection.readCharacteristic(UUID.fromString("4ed124e0-9803-11e3-b14c-0002a5d5c51b"))
                .map(new Func1<byte[], PrepSectorResponse>() {
                    @Override
                    public PrepSectorResponse call(byte[] bytes) {
                        try {
                            return new PrepSectorResponse(bytes);
                        } catch (Exception e) {
                            throw Exceptions.propagate(new BaseResponse.ResponseParseException());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PrepSectorResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        surfaceResponseError(e);
                    }

                    @Override
                    public void onNext(PrepSectorResponse response) {

                        // received prep sector resp
                        if (response != null) {
                            logOTAEvent("prep sector status: " + response.status);
                            // if prep sector was successful, stream the sector
                            if (response.wasSuccessful()) {
                                logOTAEvent("ready");
                                streamSector();
                            } else {
                                logOTAEvent("prep sector failed");
                                retryLastSector();
                            }
                        }
                    }
                });
    }

    //when session auth succeeds, start preparing sectors
    private void readSessionAuth() {
        logOTAEvent("reading data record");
        bleConnection.readCharacteristic(UUID.fromString("4ed124e0-9803-11e3-b14c-0002a5d5c51b"))
                .map(new Func1<byte[], SessionAuthResponse>() {
                    @Override
                    public SessionAuthResponse call(byte[] bytes) {
                        try {
                            return new SessionAuthResponse(bytes);
                        } catch (Exception e) {
                            throw Exceptions.propagate(new BaseResponse.ResponseParseException());
                        }
                    }
                })
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SessionAuthResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        surfaceResponseError(e);
                    }

                    @Override
                    public void onNext(SessionAuthResponse response) {
                        if (response != null) {
                            logOTAEvent("session auth status: " + response.status);
                            // Status 0x00 starts the sector loop at sectorWriteIndex, which is 0
                            // after construction or after any resetPackage.
                            if (response.status == 0x00) {
                                //prepare to do loop of sectors
                                otaStatusListener.onOTAProcessStart();
                                prepNextSector();

                            } else if (response.status == 0x10) {
                                // Status 0x10 sends the request again. With the 2-second delay on
                                // each response, this polls about every two seconds until the
                                // console answers with another status.
                                writeCommand(new ReqSessionAuthCommand());
                            } else {
                                // Any other status ends the session and is reported as TIMEOUT.
                                surfaceError(OTAError.TIMEOUT);
                            }
                        }
                    }
                });

    }

    private void readDataRecord() {
        logOTAEvent("reading data record");
        bleConnection.readCharacteristic(UUID.fromString("4ed124e0-9803-11e3-b14c-0002a5d5c51b"))
                .map(new Func1<byte[], ConsoleInformationResp>() {
                    @Override
                    public ConsoleInformationResp call(byte[] bytes) {
                        try {
                            return new ConsoleInformationResp(bytes);
                        } catch (Throwable e) {
                            // As in the other readers, any failure is passed on as a
                            // ResponseParseException.
                            throw Exceptions.propagate(new BaseResponse.ResponseParseException());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConsoleInformationResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        surfaceResponseError(e);
                    }

                    @Override
                    public void onNext(ConsoleInformationResp response) {
                        //response was read
                        if (response != null) {
                            // Kept for checkUpdateCompatibility, which compares its secSize and
                            // macClass with the package header.
                            consoleInfo = response;
                            logOTAEvent(consoleInfo.toString());

                            // The end of the connection chain: the listener receives the console's
                            // machine class and sector size, plus the software revision read
                            // earlier.
                            otaStatusListener.onDeviceConnected(consoleInfo.macClass, softwareRev, consoleInfo.secSize);

                            //while we have the console info and sw revision, check if the update is suitible for this device
                            checkUpdateCompatibility();
                        }

                        //failed to read
                        else {
                            surfaceError(OTAError.DATA_RECORD_INVALID);
                        }
                    }
                });
    }

    private void readValidateDownloadResp() {
        logOTAEvent("reading validate dl response");
        bleConnection.readCharacteristic(UUID.fromString("4ed124e0-9803-11e3-b14c-0002a5d5c51b"))
                .map(new Func1<byte[], ValidateDownloadCrcResponse>() {
                    @Override
                    public ValidateDownloadCrcResponse call(byte[] bytes) {
                        try {
                            return new ValidateDownloadCrcResponse(bytes);
                        } catch (Exception e) {
                            throw Exceptions.propagate(new BaseResponse.ResponseParseException());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ValidateDownloadCrcResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        surfaceResponseError(e);
                    }

                    @Override
                    public void onNext(ValidateDownloadCrcResponse validateDownloadCrcResponse) {
                        if (validateDownloadCrcResponse != null) {
                            logOTAEvent("validate dl status: " + validateDownloadCrcResponse.status);
                            // A valid whole-download CRC lets the console apply the firmware, and
                            // it answers with ack 0x64. A failed check surfaces
                            // PACKAGE_VALIDATION_FAILED.
                            if (validateDownloadCrcResponse.wasSuccessful()) {
                                writeCommand(new ApplyFWUpdateCommand());
                            } else {
                                surfaceError(OTAError.PACKAGE_VALIDATION_FAILED);
                            }
                        }
                    }
                });
    }

    private void readFWUpdateResp() {
        logOTAEvent("reading apply fw update response");
        bleConnection.readCharacteristic(UUID.fromString("4ed124e0-9803-11e3-b14c-0002a5d5c51b"))
                .map(new Func1<byte[], ApplyFWUpdateResponse>() {
                    @Override
                    public ApplyFWUpdateResponse call(byte[] bytes) {
                        try {
                            return new ApplyFWUpdateResponse(bytes);
                        } catch (Exception e) {
                            throw Exceptions.propagate(new BaseResponse.ResponseParseException());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApplyFWUpdateResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        surfaceResponseError(e);
                    }

                    @Override
                    public void onNext(ApplyFWUpdateResponse applyFWUpdateResponse) {
                        if (applyFWUpdateResponse != null) {
                            logOTAEvent("apply fw update status: " + applyFWUpdateResponse.status);

                            if (applyFWUpdateResponse.wasSuccessful()) {
                                // The last step of a successful update; the connection stays open.
                                otaStatusListener.onOTAProcessComplete();
                            } else {
                                surfaceError(OTAError.APPLY_UPDATE_FAILED);
                            }
                        }
                    }
                });
    }

    //stream the sector with a single long write
    private void streamSectorChunks() {
        // The whole sector goes out as one long write on the stream characteristic, which the
        // library splits into batches.
        final byte[] sectorBytes = fwUpdate.sectors.get(sectorWriteIndex).sectorBytes;
        if (sectorBytes != null && sectorBytes.length > 0) {
            bleConnection.createNewLongWriteBuilder()
                    .setCharacteristicUuid(UUID.fromString("ec865fc0-9803-11e3-8bf6-0002a5d5c51b"))
                    .setBytes(sectorBytes)
                    .setWriteOperationAckStrategy(new RxBleConnection.WriteOperationAckStrategy() {
                        @Override
                        public Observable<Boolean> call(Observable<Boolean> booleanObservable) {
                            // Each batch acknowledgement is held back 14 ms before the next batch
                            // is sent, which spaces out the stream.
                            return booleanObservable.delay(14, TimeUnit.MILLISECONDS);
                        }
                    })
                    .build()
                    .timeout(10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<byte[]>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The whole long write must finish within 10 seconds. Running over
                            // surfaces WRITE_TIMEOUT; any other failure surfaces UNKNOWN.
                            if (e.getClass().equals(TimeoutException.class)) {
                                surfaceError(OTAError.WRITE_TIMEOUT);
                            } else {
                                surfaceError(OTAError.UNKNOWN);
                                Log.e(TAG, "error writing: " + e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(byte[] bytes) {
                            // After the last batch, the console is asked how many bytes arrived;
                            // its ack 0x67 starts the count polling in readDataByteCount.
                            writeCommand(new ReqByteCountCommand());
                            // estimate time left
                            if (sectorWriteIndex % 5 == 0) {
                                // Paired with the start time that streamSector records for the
                                // same index, which happens for every fifth sector: 0, 5, 10 and
                                // so on.
                                calcSectorTime();
                            }
                        }
                    });
        }
    }

    private void streamSector() {

        // Progress is reported before every attempt, retries included, using the index of the
        // sector being sent.
        otaStatusListener.onDataTransferProgress(sectorWriteIndex, fwUpdate.sectors.size(), totalRetryCount);

        // The byte count readDataByteCount must see before it asks for a flush and CRC.
        waitingForByteCount = fwUpdate.sectors.get(sectorWriteIndex).sectorBytes.length;


        //calc time taken for every fifth sector
        if (sectorWriteIndex % 5 == 0) {
            // Recorded only for sectors 0, 5, 10 and so on; calcSectorTime clears it after use.
            sectorStartMillis = SystemClock.elapsedRealtime();
        }


        //main logic for sending packets of this sector
        streamSectorChunks();
    }


    //endregion


    //***********************************************error handling and desctructors ********************************************


    //region helpers
    // ============================================= destructors =============================================

    /** A response reader's failure: DATA_RECORD_INVALID when the response did not parse, else UNKNOWN. */
    private void surfaceResponseError(Throwable e) {
        // Only the error's cause is examined, not the error itself, so the parse exception counts
        // only when it arrives wrapped; any other cause, or none, gives UNKNOWN.
        if (e.getCause() != null && e.getCause().getClass().equals(BaseResponse.ResponseParseException.class)) {
            surfaceError(OTAError.DATA_RECORD_INVALID);
        } else {
            surfaceError(OTAError.UNKNOWN);
        }
    }

    private void surfaceError(OTAError error) {
        // The listener hears the error first. State is then cleared and the connection dropped,
        // which in turn reports onDeviceDisconnected.
        otaStatusListener.onOTAError(error);
        resetPackage();
        disconnectDevice();
    }

    private void resetPackage() {
        // Clears the transfer position, both retry counters and the package. consoleInfo,
        // softwareRev and the byte-count fields keep their values.
        sectorWriteIndex = 0;
        sectorRetryCount = 0;
        totalRetryCount = 0;
        fwUpdate = null;
    }
    //endregion

    // ========================================== misc ============================================

    public void enableLogs(boolean enabled) {
        // Affects only logOTAEvent; the direct Log.d and Log.e calls elsewhere always log.
        logsEnabled = enabled;
    }

    /**
     * Logging is on until enableLogs(false) is called.
     */
    private boolean logsEnabled = true;
    private void logOTAEvent(String msg) {
        if (logsEnabled) {
            Log.i(TAG, msg);
        }
    }
}
