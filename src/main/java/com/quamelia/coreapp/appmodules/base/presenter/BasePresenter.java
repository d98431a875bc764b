package com.quamelia.coreapp.appmodules.base.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.settings.googlefit.helper.GoogleFitHelper;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.DataBaseHelper;
import com.quamelia.coreapp.repository.Repository;

/**
 * What every presenter shares: the context, the app's preferences, the user and console
 * repositories, the database helper, the Google Fit helper and whether the device is a tablet,
 * all taken from the application's graph.
 */
public abstract class BasePresenter {

    protected Context mContext;
    protected SharedPreferences mPreferences;
    protected Repository<User> mUserRepository;
    protected Repository<DeviceInfo> mDeviceInfoRepository;
    protected DataBaseHelper mDatabaseHelper;
    protected GoogleFitHelper mGoogleFitHelper;
    protected boolean mIsTablet;

    public BasePresenter(Context context) {
        mContext = context;
        AppComponent appComponent = ((CoreApplication) context.getApplicationContext()).getApplicationComponent();
        mPreferences = appComponent.getSharedPreferences();
        mUserRepository = appComponent.getUserRepository();
        mDeviceInfoRepository = appComponent.getDeviceInfoRepository();
        mDatabaseHelper = appComponent.getDataBaseHelper();
        mIsTablet = appComponent.isTablet();
        mGoogleFitHelper = appComponent.getGoogleFitHelper();
    }
}
