/*
 * Collects the current user and the stored device info and hands them, with the activity, to
 * SendEmailHelper, which sends the support email.
 */
package com.quamelia.coreapp.appmodules.help.feelbetter.presenter;

import android.app.Activity;
import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.util.SendEmailHelper;

/**
 * Writes to support, with the current user and the paired console in the email.
 */
public class FeelBetterPresenter extends BasePresenter {

    public FeelBetterPresenter(Context context) {
        super(context);
    }

    /**
     * Both repositories are inherited from BasePresenter; the first record that matches each
     * specification is what the helper receives.
     */
    public void sendEmail(Activity activity) {
        new SendEmailHelper(mUserRepository.queryForFirst(new CurrentUserSpecification()), activity,
                mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification())).sendEmail();
    }
}
