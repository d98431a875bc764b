package com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter;

import android.arch.lifecycle.ViewModel;

/**
 * What the pairing screen keeps across a rotation.
 */
public class ConnectionWizardViewModel extends ViewModel {

    public boolean mIsBLECallbacksServiceAlreadyStarted;
}
