/*
 * Keeps a view set through setDisconnectMfpView and drives it by the mIsTablet flag: it changes
 * the background only on tablets, and once the MyFitnessPal keys are cleared it calls the close
 * that matches the device type.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter;

import android.content.Context;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.DisconnectMyFitnessPalContract;
import com.quamelia.coreapp.global.Preferences;

/**
 * Forgets the MyFitnessPal connection: its tokens and user id, so that nothing more is sent to it.
 */
public class MyFitnessPalDisconnectPresenter extends BasePresenter {

    private DisconnectMyFitnessPalContract.View mView;

    public MyFitnessPalDisconnectPresenter(Context context) {
        super(context);
    }

    public void setDisconnectMfpView(DisconnectMyFitnessPalContract.View view) {
        mView = view;
    }

    public void checkScreenBackgroundColor() {
        if (mIsTablet) {
            // Phones keep the layout's background; the value passed is a color resource id, not a
            // resolved color.
            mView.changeScreenBackground(R.color.settings_activity_right_content_background_color);
        }
    }

    public void disconnectFromMfp() {
        // One editor batches the flag and the three removals; apply writes them in the background,
        // so the view closes without waiting for the write.
        mPreferences.edit()
                .putBoolean(Preferences.IS_MY_FITNESS_PAL_CONNECTED, false)
                .remove(Preferences.MY_FITNESS_PAL_TOKEN)
                .remove(Preferences.MY_FITNESS_PAL_REFRESH_TOKEN)
                .remove(Preferences.MY_FITNESS_USER_ID)
                .apply();
        if (mIsTablet) {
            mView.closeTabletView();
        } else {
            mView.closeSmartphoneView();
        }
    }
}
