/*
 * Connects screens to Bluetooth events in two ways. A listener registered here is called whenever
 * a CONSOLE_CONNECTION_ERROR local broadcast arrives. scanForConsoles runs a timed Bluetooth LE
 * scan that collects devices named as one of the two console models. Each scan is its own Scan
 * object, which serves both as the scan callback and as the timeout task posted on the main
 * thread. Its finish step runs at most once: it stops the scan, cancels the timeout and, when
 * asked to, hands the listener what was found.
 */
package com.quamelia.coreapp.syncservices.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.quamelia.coreapp.domain.ble.ConsoleData;
import com.quamelia.otaupdater.otamanager.HVTBLEConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the screens hear from Bluetooth: the consoles a scan finds, and the connection errors the
 * sync reports. A scan ends after SCAN_MILLIS, or at once, without a report, on the
 * STOP_CONSOLE_SCAN broadcast.
 */
public class BLEDataProviderUtil {

    /** Sent by the sync when the console cannot be reached or the connection drops. */
    public static final String CONSOLE_CONNECTION_ERROR = "com.quamelia.coreapp.CONSOLE_CONNECTION_ERROR";
    public static final String STOP_CONSOLE_SCAN = "com.quamelia.coreapp.STOP_CONSOLE_SCAN";
    /**
     * Scan length in milliseconds: 4000, that is 4 seconds.
     */
    static final long SCAN_MILLIS = 4000;

    private final Context mContext;
    /**
     * Runs the timeout and the finish for a missing scanner on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Lets unregisterBroadcastReceivers find the receiver built for a listener; an unknown
     * listener is ignored there.
     */
    private final Map<SelectUserReceiverResponseListener, BroadcastReceiver> mReceivers = new HashMap<>();

    public BLEDataProviderUtil(Context context) {
        // Keeps the application context, so the helper does not hold on to the caller's screen.
        mContext = context.getApplicationContext();
    }

    public void registerBroadcastReceivers(final SelectUserReceiverResponseListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onReceiverConnectionErrorResponse();
            }
        };
        mReceivers.put(listener, receiver);
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter(CONSOLE_CONNECTION_ERROR));
    }

    public void unregisterBroadcastReceivers(SelectUserReceiverResponseListener listener) {
        BroadcastReceiver receiver = mReceivers.remove(listener);
        if (receiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
        }
    }

    /** Looks for consoles: devices named like the console models. */
    public void scanForConsoles(ConsoleScanListener listener) {
        BluetoothAdapter adapter = ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // A missing adapter or Bluetooth turned off gives a null scanner, and the scan then
        // reports an empty list right away.
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        new Scan(scanner, listener).start();
    }

    private class Scan extends ScanCallback implements Runnable {
        private final BluetoothLeScanner mScanner;
        private final ConsoleScanListener mListener;
        /**
         * Keyed by device address. A device seen many times stays one entry with its latest signal
         * strength, kept in the order it was first seen.
         */
        private final Map<String, ConsoleData> mFound = new LinkedHashMap<>();
        private final BroadcastReceiver mStopReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish(false);
            }
        };
        /**
         * Set by the first finish so that later calls do nothing.
         */
        private boolean mFinished;

        Scan(BluetoothLeScanner scanner, ConsoleScanListener listener) {
            mScanner = scanner;
            mListener = listener;
        }

        void start() {
            // With no scanner, the Scan posts itself, so finish(true) runs on the next main-thread
            // pass and reports an empty list. No stop receiver is registered in this case.
            if (mScanner == null) {
                mHandler.post(this);
                return;
            }
            // The stop receiver and the timeout are set before scanning starts, so both ways to
            // end are in place once results begin arriving.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(mStopReceiver, new IntentFilter(STOP_CONSOLE_SCAN));
            mHandler.postDelayed(this, SCAN_MILLIS);
            mScanner.startScan(this);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String name = result.getDevice().getName();
            // Names are compared ignoring case; any other device is dropped.
            if (HVTBLEConstants.LT3_NAME.equalsIgnoreCase(name) || HVTBLEConstants.LT5_NAME.equalsIgnoreCase(name)) {
                mFound.put(result.getDevice().getAddress(), new ConsoleData(name, result.getDevice().getAddress(), result.getRssi()));
            }
        }

        /** The scan time is over. */
        @Override
        public void run() {
            finish(true);
        }

        private void finish(boolean report) {
            // Guards against a second finish, for example when both the timeout and the stop
            // broadcast arrive.
            if (mFinished) {
                return;
            }
            mFinished = true;
            // Cancels a pending timeout when the stop broadcast ends the scan first.
            mHandler.removeCallbacks(this);
            // The receiver was registered and the scan started only when a scanner existed, so
            // only then are they undone.
            if (mScanner != null) {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mStopReceiver);
                mScanner.stopScan(this);
            }
            if (report) {
                // Passes a new list, so later changes to the map do not reach the listener.
                mListener.onConsolesFound(new ArrayList<>(mFound.values()));
            }
        }
    }

    public interface SelectUserReceiverResponseListener {
        void onReceiverConnectionErrorResponse();
    }

    public interface ConsoleScanListener {
        void onConsolesFound(ArrayList<ConsoleData> consoles);
    }
}
