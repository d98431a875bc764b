/*
 * Handles the main screen's toolbar menu actions and its share dialog on behalf of the activity.
 * executeMenuTransition maps a menu item id to a presenter call, an activity navigation, a
 * user-switch popup or a storage permission request. The share dialog is built in the constructor
 * and shown later through showShareComponent. Picking an app in it builds a share intent, adapts
 * the message for that app and hides the dialog. User switching depends on the mode and sync flags
 * read from the private preferences file.
 */
package com.quamelia.coreapp.appmodules.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.example.sharelibrary.OnSelectPackageListener;
import com.example.sharelibrary.ShareDialogComponent;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.ShareUtil;

import java.lang.ref.WeakReference;

public class MainMenuInteractor {

    private MainActivity mMainActivity;
    private WeakReference<MainActivity> mMainActivityReference;
    private SharedPreferences mPreferences;
    private ShareDialogComponent mShareDialogComponent;
    private PermissionPresenter mPermissionPresenter;

    public MainMenuInteractor(MainActivity mainActivity, PermissionPresenter permissionPresenter) {
        this.mMainActivityReference = new WeakReference<>(mainActivity);
        // The activity is taken out of the weak reference at once and kept in the mMainActivity
        // field, which every later call uses.
        this.mMainActivity = mMainActivityReference.get();
        this.mPreferences = mMainActivity.getSharedPreferences("CORE_APP_PREFERENCES", Context.MODE_PRIVATE);
        this.mPermissionPresenter = permissionPresenter;
        initShareDialogComponent();
    }

    private void initShareDialogComponent() {
        mShareDialogComponent = new ShareDialogComponent(mMainActivity);
        mShareDialogComponent.setOnPackageSelectListener(new OnSelectPackageListener() {
            @Override
            public void onPackageSelect(String packageName, ResolveInfo info) {
                Intent shareIntent = ShareUtil.buildShareIntent(mMainActivity, packageName, info);
                //Update share message according to the selected app
                ShareUtil.updateShareMessageAccordingWithAppSelected(mMainActivity, shareIntent, mMainActivity, R.id.content);
                mShareDialogComponent.hide();
            }
        });
    }

    public void executeMenuTransition(int itemId, MainPresenter mainPresenter) {
        // Ids not listed here fall through without any action.
        switch (itemId) {
            case R.id.journal_action_graph:
                mainPresenter.showJournalGraph();
                break;
            case R.id.journal_action_calendar:
                mainPresenter.showJournalCalendar();
                break;
            case R.id.journal_action_graph_config:
                mainPresenter.showJournalGraphConfig();
                break;
            case R.id.action_bluetooth:
                mMainActivity.goToConnectedEquipmentSection();
                break;
            case R.id.action_user_arrow:
                // Switching user is offered only when USER_MODE_SELECTED is 2. A missing key reads
                // as 1, so taps do nothing until the mode is written.
                if (mPreferences.getInt("USER_MODE_SELECTED", 1) == 2) {
                    executeUserMenuAction();
                }
                break;
            case R.id.action_user_number:
                if (mPreferences.getInt("USER_MODE_SELECTED", 1) == 2) {
                    executeUserMenuAction();
                }
                break;
            case R.id.action_awards_types:
                mMainActivity.goToAwardTypesActivity();
                break;
            case R.id.action_share:
                // Callbacks are registered before the request so the permission result is
                // delivered to the activity.
                mPermissionPresenter.setPermissionCallbacks(mMainActivity);
                mPermissionPresenter.requestWriteExternalStorangePermission();
                break;
        }
    }

    private void executeUserMenuAction() {
        // A missing flag counts as no sync in progress. While a sync is flagged, the popup is
        // blocked and a toast is shown instead.
        if (this.mPreferences.getBoolean("SYNC_IN_PROGRESS", false) == false) {
            mMainActivity.openChangeUserPopup();
        } else {
            mMainActivity.showUserChangeNotAllowedWhileSyncToast();
        }
    }


    public void showShareComponent() {
        mShareDialogComponent.show();
    }
}
