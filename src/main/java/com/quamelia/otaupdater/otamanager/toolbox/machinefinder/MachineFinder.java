/*
 * Runs a timed scan whose matches are the devices whose name contains any requested name, or every
 * device when no names are given. findMachines clears earlier results, posts a delayed stop
 * message and starts the scan. Each new match is deduplicated by address, parsed into advertising
 * records and reported on its own thread. When the stop message fires, the handler stops the scan
 * and passes the collected list to the callback. The found list and address set are shared by the
 * scan callbacks and the stop handler.
 */
package com.quamelia.otaupdater.otamanager.toolbox.machinefinder;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Scans for Bluetooth LE machines and matches them by advertised device name.
 */
public class MachineFinder {

    private final static String TAG = "MachineFinder";
    private MachineFinderCallback mMachineFinderCallback;

    private List<String> mRequestedMachineNames;
    /**
     * Matches in discovery order, handed over whole when the scan stops.
     */
    ArrayList<MachineInfo> mFoundMachineList = new ArrayList<>();
    Set<String> mFoundMachineSet = new HashSet<>();

    private Context mContext;

    BluetoothAdapter mBluetoothAdapter;
    BluetoothLeScanner mBluetoothScanner;

    public MachineFinder(Context context) {
        mContext = context;
    }


    public void findMachines(List<String> requestedMachineNames, int timeoutSeconds, MachineFinderCallback machineFinderCallback) {
        mMachineFinderCallback = machineFinderCallback;
        mFoundMachineList.clear();
        mFoundMachineSet.clear();
        mRequestedMachineNames = requestedMachineNames;
        final BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        mBluetoothScanner = mBluetoothAdapter.getBluetoothLeScanner();


        Log.i(TAG, "Setting scan timeout for " + timeoutSeconds + " seconds");
        // Drops a stop still pending from an earlier call so only this call's timeout fires; e.g.
        // 10 seconds posts a 10000 ms delay.
        mStopScanHandler.removeMessages(0);
        mStopScanHandler.sendEmptyMessageDelayed(0, timeoutSeconds * 1000);
        mBluetoothScanner.startScan(mScanCallback);


    }

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs this
     * MachineFinder, and handleMessage runs on that thread.
     */
    Handler mStopScanHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.i(TAG, "Stopping the scan");
            mBluetoothScanner.stopScan(mScanCallback);
            // Passes the live list, which the next findMachines call clears.
            mMachineFinderCallback.foundMachinesComplete(mFoundMachineList);
        }
    };

    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            Log.d(TAG, "onScanResult");

            processResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            Log.d(TAG, "onBatchScanResults: " + results.size() + " results");
            for (ScanResult result : results) {
                processResult(result);
            }
        }

        @Override
        public void onScanFailed(int error) {
            // A failure is only logged; the pending stop message still fires and reports what was
            // found.
            Log.w(TAG, "LE Scan Failed: " + error);
        }

        private void processResult(ScanResult result) {
            Log.i(TAG, "New LE Device: " + result.getDevice().getName() + " @ " + result.getRssi());


            // A null name becomes UNKNOWN and others are trimmed; matching is a case-sensitive
            // substring test, e.g. a requested "AB" matches "XABY".
            String deviceName = result.getDevice().getName() == null ? "UNKNOWN" : result.getDevice().getName().trim();
            boolean found = false;

            // Without requested names every device matches
            if (mRequestedMachineNames == null || mRequestedMachineNames.size() == 0) {
                found = true;
            } else {
                for (int index = 0; index < mRequestedMachineNames.size() && !found; index++) {
                    if (deviceName.contains(mRequestedMachineNames.get(index))) {
                        found = true;
                    }
                }
            }

            if (found) {
                ScanRecord scanRecord = result.getScanRecord();

                String address = result.getDevice().getAddress();

                // The first sighting of an address is kept; later results for it are ignored until
                // the next findMachines call.
                if (!mFoundMachineSet.contains(address)) {
                    mFoundMachineSet.add(address);

                    List<AdRecord> records = getRecords(scanRecord.getBytes());

                    final MachineInfo machineInfo = new MachineInfo(deviceName, address, result.getRssi(), records, scanRecord.getBytes());

                    Log.i(TAG, "Found a machine type " + deviceName + " with address " + address);
                    mFoundMachineList.add(machineInfo);

                    // Each report runs on a new thread, so foundMachine calls may overlap one
                    // another and the scan.
                    new Thread() {
                        @Override
                        public void run() {
                            mMachineFinderCallback.foundMachine(machineInfo);
                        }
                    }.start();

                }
            }
        }

    };

    /**
     * Logs the raw bytes as signed decimals and returns parseScanRecord's records, which may be
     * empty.
     */
    public List<AdRecord> getRecords(byte[] scanRecord) {
        Log.i(TAG, "*****************************");
        Log.i(TAG, "*****************************");
        try {
            new String(scanRecord, "UTF-8");
            Log.d("DEBUG", "decoded String : " + ByteArrayToString(scanRecord));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        List<AdRecord> rr = parseScanRecord(scanRecord);
        if (rr.size() == 0) {
            Log.i("DEBUG", "Scan Record Empty");
        } else {
            Log.i("DEBUG", "Scan Record: " + TextUtils.join(",", rr));

        }
        return rr;
    }

    public void printScanRecord(byte[] scanRecord) {
        Log.i(TAG, "*****************************");
        Log.i(TAG, "*****************************");
        try {
            new String(scanRecord, "UTF-8");
            Log.d("DEBUG", "decoded String : " + ByteArrayToString(scanRecord));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        List<AdRecord> rr = parseScanRecord(scanRecord);
        if (rr.size() == 0) {
            Log.i("DEBUG", "Scan Record Empty");
        } else {
            Log.i("DEBUG", "Scan Record: " + TextUtils.join(",", rr));

        }
    }

    /**
     * Walks length-type-data entries, where the length counts the type byte plus data; e.g. bytes
     * 02 01 06 give length 2, type 1, data {06}, and index moves to 3.
     */
    public static List<AdRecord> parseScanRecord(byte[] scanRecord) {
        List<AdRecord> records = new ArrayList<AdRecord>();

        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index++] & 0xFF;
            // A zero length, a zero type, or an entry running past the array ends parsing and
            // returns the records gathered so far.
            if (length == 0) break;
            if (index + length > scanRecord.length) break;

            int type = scanRecord[index];
            if (type == 0) break;

            byte[] data = Arrays.copyOfRange(scanRecord, index + 1, index + length);

            records.add(new AdRecord(length, type, data));
            index += length;
        }

        return records;
    }

    public static String ByteArrayToString(byte[] ba) {
        StringBuilder hex = new StringBuilder(ba.length * 2);
        for (byte b : ba)
            hex.append(b + " ");

        return hex.toString();
    }
}
