/*
 * Stand-in for Google's Agera library (com.google.android.agera), which no registry serves: the
 * receiving end of an observable.
 */
package com.google.android.agera;

public interface Updatable {
    void update();
}
