package com.quamelia.coreapp.global;

import com.google.android.agera.BaseObservable;

/**
 * App-wide: tells its updatables that a sync with the console has started.
 */
public class StartSyncObservable extends BaseObservable {

    public void notifySyncStarted() {
        dispatchUpdate();
    }
}
