/*
 * Shows two cards after pairing and turns a tap on either one into a call to the injected
 * presenter with the single-user or multiple-user constant. The Dagger component built in
 * setActivityGraph hands this activity to the module, and openUserSelectActivity moves on to user
 * selection.
 */
package com.quamelia.coreapp.appmodules.connection.selectusermode.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.connection.selectusermode.presenter.SelectUserModePresenter;
import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;
import com.quamelia.coreapp.dependencyinjection.components.DaggerSelectUserModeComponent;
import com.quamelia.coreapp.dependencyinjection.modules.SelectUserModeModule;

import javax.inject.Inject;

/**
 * On tablets, after the pairing: the user chooses between one user and several.
 */
public class SelectUserModeActivity extends BaseActivity {

    /**
     * Left package-private so the members injector in this package can assign it directly.
     */
    @Inject
    SelectUserModePresenter mSelectUserModePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before configureViews, because its findViewById calls would
        // return null without it.
        setContentView(R.layout.activity_select_user_mode);
        // Injection runs before the listeners are set, so the presenter field is filled before any
        // tap can reach it.
        setActivityGraph();
        configureViews();
    }

    @Override
    protected void setActivityGraph() {
        DaggerSelectUserModeComponent.builder().appComponent(getApplicationComponent())
                .selectUserModeModule(new SelectUserModeModule(this)).build().inject(this);
    }

    @Override
    protected void configureViews() {
        findViewById(R.id.single_user_mode_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectUserModePresenter.selectUserMode(SelectUserModePresenter.SINGLE_USER_MODE);
            }
        });
        findViewById(R.id.multiple_user_mode_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectUserModePresenter.selectUserMode(SelectUserModePresenter.MULTIPLE_USER_MODE);
            }
        });
    }

    public void openUserSelectActivity() {
        startActivity(new Intent(this, UserSelectActivity.class));
        // Finishing removes this screen from the back stack, so Back from user selection does not
        // return here.
        finish();
    }
}
