package com.quamelia.coreapp.appmodules.settings.firmwareupdate.viewmodel;

import android.arch.lifecycle.ViewModel;

/**
 * Kept across configuration changes, so the screen can restore its state, dialog and Continue
 * button.
 */
public class FirmwareUpdateViewModel extends ViewModel {

    //Current firmware update state
    public short mCurrentState = 0;
    //If the Progress Dialog (Update Progress) is open.
    public boolean mIsProgressDialogOpen = false;
    //If the Continue button is visible.

    public boolean mIsFirmwareUpdateButtonContinueVisible = false;
}
