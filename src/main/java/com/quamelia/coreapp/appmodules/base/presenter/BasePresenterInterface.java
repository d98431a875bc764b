package com.quamelia.coreapp.appmodules.base.presenter;

/**
 * The life-cycle calls a screen hands on to its presenter.
 */
public interface BasePresenterInterface {

    void start();

    void stop();

    void onResume();

    void onPause();

    void onDestroy();
}
