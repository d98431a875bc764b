/*
 * Stand-in for Google's Agera library (com.google.android.agera), which no registry serves: an
 * observable that, on dispatchUpdate, calls update() of each updatable on the Looper of the thread
 * that added it, as Agera does. Adding an updatable twice, or from a thread without a Looper,
 * throws IllegalStateException; removing one that was not added throws too.
 */
package com.google.android.agera;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseObservable {

    private final Map<Updatable, Handler> updatables = new LinkedHashMap<>();

    public synchronized void addUpdatable(Updatable updatable) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Can only be added on a Looper thread");
        }
        if (updatables.containsKey(updatable)) {
            throw new IllegalStateException("Updatable already added, cannot add.");
        }
        updatables.put(updatable, new Handler(looper));
    }

    public synchronized void removeUpdatable(Updatable updatable) {
        if (updatables.remove(updatable) == null) {
            throw new IllegalStateException("Updatable not added, cannot remove.");
        }
    }

    protected synchronized void dispatchUpdate() {
        for (final Map.Entry<Updatable, Handler> entry : updatables.entrySet()) {
            entry.getValue().post(new Runnable() {
                @Override
                public void run() {
                    // skipped when the updatable was removed before its turn came
                    boolean stillAdded;
                    synchronized (BaseObservable.this) {
                        stillAdded = updatables.containsKey(entry.getKey());
                    }
                    if (stillAdded) {
                        entry.getKey().update();
                    }
                }
            });
        }
    }
}
