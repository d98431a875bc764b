/*
 * Stores the chosen mode in the app preferences under USER_MODE_SELECTED, then has the screen open
 * user selection. The value is written as passed, with no check that it is 1 or 2.
 */
package com.quamelia.coreapp.appmodules.connection.selectusermode.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.connection.selectusermode.view.SelectUserModeActivity;

/**
 * On tablets, before the user number: one person uses the app (1) or several take turns (2).
 */
public class SelectUserModePresenter extends BasePresenter {

    public static final int SINGLE_USER_MODE = 1;
    public static final int MULTIPLE_USER_MODE = 2;

    private final SelectUserModeActivity mView;

    public SelectUserModePresenter(Context context, SelectUserModeActivity view) {
        super(context);
        mView = view;
    }

    public void selectUserMode(int userMode) {
        // apply() writes to disk in the background, but the in-memory preferences already hold the
        // new value for the next screen.
        mPreferences.edit().putInt("USER_MODE_SELECTED", userMode).apply();
        mView.openUserSelectActivity();
    }
}
