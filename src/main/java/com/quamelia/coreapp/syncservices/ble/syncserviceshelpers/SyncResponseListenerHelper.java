package com.quamelia.coreapp.syncservices.ble.syncserviceshelpers;

import com.google.android.agera.BaseObservable;

/**
 * The outcome of a sync with the console, app-wide: observers read the message (a string resource
 * id) inside update().
 */
public class SyncResponseListenerHelper {

    /** No awards were won by the synced workouts. */
    public static final int NO_WON_AWARDS_MESSAGE = -1;

    public static class SyncErrorBroadcastObservable extends BaseObservable {

        private int mMessage;

        public void notifySyncError(int message) {
            mMessage = message;
            dispatchUpdate();
        }

        public int getMessage() {
            return mMessage;
        }
    }

    public static class SyncSuccessfulBroadcastObservable extends BaseObservable {

        private int mMessage;
        private int mWonAwardsMessage = NO_WON_AWARDS_MESSAGE;

        public void notifySyncSuccessful(int message, int wonAwardsMessage) {
            mMessage = message;
            mWonAwardsMessage = wonAwardsMessage;
            dispatchUpdate();
        }

        public int getMessage() {
            return mMessage;
        }

        public int getWonAwardsMessage() {
            return mWonAwardsMessage;
        }
    }
}
