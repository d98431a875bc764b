/*
 * Settings fragment where the user picks single or multiple user mode. Clicks go to
 * UserModePresenter, which answers through the View methods by drawing button states and alert
 * dialogs. The host activity must implement UserModeFragmentListener and is told when multiple
 * mode is on or off. Description dialogs also request Bluetooth. The results flow through
 * onActivityResult from Bluetooth to the location settings check to the location permission
 * request. Permission callbacks and failures are forwarded to the host, which is either
 * SettingsActivity or SettingsDetailActivity.
 */
package com.quamelia.coreapp.appmodules.settings.usermode.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.appmodules.settings.usermode.UserModeContract;
import com.quamelia.coreapp.appmodules.settings.usermode.presenter.UserModePresenter;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;
import com.quamelia.coreapp.global.Constants;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;
import com.quamelia.coreapp.util.Util;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * PermissionCallbacks and LocationSettingsResponse are implemented so that this fragment can sit
 * in the Bluetooth and location chain and pass outcomes to its host activity.
 */
public class UserModeFragment extends BaseSupportFragment implements UserModeContract.View,
        PermissionCallbacks, LocationSettingsUtil.LocationSettingsResponse {

    @Inject
    SharedPreferences mPreferences;

    /**
     * This is injected in setActivityGraph from onActivityCreated, so it is null in onCreate and
     * onCreateView.
     */
    @Inject
    UserModePresenter mUserModePresenter;

    @Inject
    PermissionPresenter mPermissionPresenter;

    /**
     * The bound views are filled by ButterKnife.bind in onCreateView and are null before then.
     */
    @BindView(R.id.text_view_multiple_mode_description)
    TextView mTextViewMultipleModeDescription;

    @BindView(R.id.text_view_set_single_user)
    TextView mTextViewSetSingleUser;

    @BindView(R.id.text_view_set_multiple_user)
    TextView mTextViewSetMultipleUser;

    @BindView(R.id.single_user_button_container)
    RelativeLayout mSingleUserContainer;

    @BindView(R.id.multiple_user_button_container)
    RelativeLayout mMultipleUserContainer;

    @BindView(R.id.button_single_user)
    CardView mCardViewSingleUser;

    @BindView(R.id.button_multiple_user)
    CardView mCardViewMultipleUser;

    /**
     * This is set in attachActivity from onAttach. The two "currently set" methods dereference it,
     * so they need an attached fragment.
     */
    private UserModeFragmentListener mUserModeFragmentListener;

    /**
     * This is the public method to call this fragment
     *
     * @return Instance of UserModeFragment
     */
    public static UserModeFragment newInstance() {

        UserModeFragment fragment = new UserModeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * From here you should inflate the fragment layout
     *
     * @param inflater           the inflater to use
     * @param container          the fragment container
     * @param savedInstanceState the saved instance bundle
     * @return the inflated view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_user_mode, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Configures the dependency injection.
     */
    @Override
    protected void setActivityGraph() {
        // The SettingsComponent fills the three @Inject fields through
        // UserModeFragment_MembersInjector.
        getComponent(SettingsComponent.class).inject(this);
    }

    /**
     * Configures the fragments view.
     */
    @Override
    protected void configureViews() {

    }

    /**
     * Injects the dependencies, attaches the view to the presenter
     * and loads the current user mode.
     *
     * @param savedInstanceState the saved instance bundle
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, before the presenter is used. setUserModeView has to precede the
        // two loads because the presenter calls the view directly. Both loads run after
        // onCreateView, so the bound views exist.
        setActivityGraph();
        mUserModePresenter.setUserModeView(this);
        mUserModePresenter.loadMultipleModeUserDescription();
        mUserModePresenter.loadCurrentSelectedUser();
    }


    /**
     * Both clicks go straight to the presenter, which checks the disabled, sync and already-set
     * cases itself.
     */
    @OnClick(R.id.button_single_user)
    public void singleUserModeClick() {
        mUserModePresenter.changeToSingleUserMode();
    }

    @OnClick(R.id.button_multiple_user)
    public void multipleUserModeClick() {
        mUserModePresenter.changeToMultiuserMode();
    }

    @Override
    public void showMultipleMode2UserDescription() {
        mTextViewMultipleModeDescription.setText(getString(R.string.select_user_mode_multiple_2_users_description));
    }

    @Override
    public void showMultipleMode4UserDescription() {
        mTextViewMultipleModeDescription.setText(getString(R.string.select_user_mode_multiple_4_users_description));
    }

    @Override
    public void showSingleUserModeCurrentlySet() {
        // The listener is told before the buttons are redrawn. Each "currently set" method
        // highlights its own container and resets the other one to red, so only one button shows
        // as currently set.
        mUserModeFragmentListener.onMultipleUserModeDisabled();
        mSingleUserContainer.setBackgroundColor(getResources().getColor(R.color.settings_activity_right_content_background_color));
        mTextViewSetSingleUser.setText(getString(R.string.user_mode_currently_set));
        setMultipleModeButtonToUnselected();
    }

    @Override
    public void showMultipleUserModeCurrentlySet() {
        mUserModeFragmentListener.onMultipleUserModeEnabled();
        mMultipleUserContainer.setBackgroundColor(getResources().getColor(R.color.settings_activity_right_content_background_color));
        mTextViewSetMultipleUser.setText(getString(R.string.user_mode_currently_set));
        setSingleModeButtonToUnselected();
    }

    private void setSingleModeButtonToUnselected() {
        mSingleUserContainer.setBackgroundColor(getResources().getColor(R.color.user_mode_button_red_color));
        mTextViewSetSingleUser.setText(getString(R.string.user_mode_single_user_button));
    }

    private void setMultipleModeButtonToUnselected() {
        mMultipleUserContainer.setBackgroundColor(getResources().getColor(R.color.user_mode_button_red_color));
        mTextViewSetMultipleUser.setText(getString(R.string.user_mode_multiple_user_button));
    }

    @Override
    public void showSingleUserDescriptionDialog(String singleUserDescription) {

        // A null listener on the OK button just dismisses the dialog. The same builder pattern is
        // used for every dialog below.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        builder.setTitle(R.string.user_mode_single_dialog_title);
        builder.setMessage(singleUserDescription);
        builder.setPositiveButton(R.string.ok_label, null);
        builder.show();

        // requireNonNull throws if the fragment is detached. onActivityResult handles results that
        // arrive under Constants.REQUEST_ENABLE_BT.
        Util.enableBluetooth(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void showMultiple2UserDescriptionDialog() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        builder.setTitle(R.string.user_mode_multiple_dialog_title);
        builder.setMessage(R.string.user_mode_multiple_dialog_2_users_description);
        builder.setPositiveButton(R.string.ok_label, null);
        builder.show();

        Util.enableBluetooth(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void showMultiple4UserDescriptionDialog() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        builder.setTitle(R.string.user_mode_multiple_dialog_title);
        builder.setMessage(R.string.user_mode_multiple_dialog_4_users_description);
        builder.setPositiveButton(R.string.ok_label, null);
        builder.show();

        Util.enableBluetooth(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void showSingleUserModeCurrentSettingDialog() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        builder.setTitle(R.string.select_user_mode_single_current_setting_dialog_title);
        builder.setMessage(R.string.select_user_mode_single_current_setting_dialog_message);
        builder.setPositiveButton(R.string.ok_label, null);
        builder.show();
    }

    @Override
    public void showMultipleUserModeCurrentSettingDialog() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        builder.setTitle(R.string.select_user_mode_multiple_current_setting_dialog_title);
        builder.setMessage(R.string.select_user_mode_multiple_current_setting_dialog_message);
        builder.setPositiveButton(R.string.ok_label, null);
        builder.show();
    }

    @Override
    public void showChangeNotAllowedWhileSyncInProgressDialog() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        builder.setTitle(R.string.user_mode_change_not_allowed_dialog_title);
        builder.setMessage(R.string.user_mode_change_not_allowed_dialog_description);
        builder.setPositiveButton(R.string.ok_label, null);
        builder.show();
    }

    @Override
    public void showDisabledState() {

        // This only dims the cards and leaves them clickable. A click then reaches the presenter,
        // whose -1 check shows the disabled dialog.
        mCardViewSingleUser.setAlpha(0.5f);
        mCardViewMultipleUser.setAlpha(0.5f);
    }

    @Override
    public void showUserModeDisabledDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        builder.setTitle(R.string.user_mode_diabled_dialog_title);
        builder.setMessage(R.string.user_mode_diabled_dialog_message);
        builder.setPositiveButton(R.string.ok_label, null);
        builder.show();
    }

    /**
     * The host activity must implement this interface, or attachActivity throws
     * ClassCastException. Enabled fires from showMultipleUserModeCurrentlySet, and disabled fires
     * from showSingleUserModeCurrentlySet.
     */
    public interface UserModeFragmentListener {
        void onMultipleUserModeEnabled();
        void onMultipleUserModeDisabled();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Activity activity = null;

        // The cast and attach happen only when the context really is an Activity. Otherwise the
        // listener stays null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        if (activity != null) {
            attachActivity(activity);
        }
    }

    @Override
    public void permissionAccepted(int requestCode) {

        // The permission result goes to the host. Any host that is not a SettingsActivity is cast
        // to SettingsDetailActivity.
        if (getActivity() instanceof SettingsActivity) {
            ((SettingsActivity) getActivity()).permissionAccepted(requestCode);
        } else {
            ((SettingsDetailActivity) getActivity()).permissionAccepted(requestCode);
        }

    }

    @Override
    public void permissionDenied(int requestCode, List<String> deniedPermissions) {
        if (getActivity() instanceof SettingsActivity) {
            ((SettingsActivity) getActivity()).permissionDenied(requestCode, deniedPermissions);
        } else {
            ((SettingsDetailActivity) getActivity()).permissionDenied(requestCode, deniedPermissions);
        }
    }

    @Override
    public void showRationale(int requestCode, String[] permission, Action action) {
        if (getActivity() instanceof SettingsActivity) {
            ((SettingsActivity) getActivity()).showRationale(requestCode, permission, action);
        } else {
            ((SettingsDetailActivity) getActivity()).showRationale(requestCode, permission, action);
        }
    }

    @Override
    public void OnLocationStatusSuccess() {
        // Once location is on, the fine and coarse location permission is requested. Its outcome
        // comes back through permissionAccepted or permissionDenied.
        mPermissionPresenter.requestAccessFineCoarseLocationPermission();
    }

    @Override
    public void OnLocationStatusUnavailable() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results form a chain. An accepted Bluetooth request leads to the location settings
        // check, an accepted location request leads to the permission request, and a refusal at
        // either step calls the host's finishRequireBluetoothAndPermissions.
        switch (requestCode) {
            // Bluetooth enable request
            case Constants.REQUEST_ENABLE_BT:
                checkBluetoothRequest(resultCode);
                break;

            // Location enable request
            case LocationSettingsUtil.REQUEST_CHECK_SETTINGS:
                checkLocationRequest(resultCode);
                break;

            // Location settings check
            case 1002:
                checkLocationSettingStatus();
                break;

        }

    }

    private void checkLocationRequest(int resultCode) {

        // RESULT_OK is the only success. A cancel or any other code ends the flow in the host.
        if (resultCode == Activity.RESULT_OK) {
            mPermissionPresenter.requestAccessFineCoarseLocationPermission();
        } else {
            if (getActivity() instanceof SettingsActivity) {
                ((SettingsActivity) getActivity()).finishRequireBluetoothAndPermissions();
            } else {
                ((SettingsDetailActivity) getActivity()).finishRequireBluetoothAndPermissions();
            }
        }

    }

    private void checkBluetoothRequest(int resultCode) {

        if (resultCode == Activity.RESULT_OK) {
            // Bluetooth being enabled is not enough, so location settings are checked next.
            checkLocationSettingStatus();
        } else {
            if (getActivity() instanceof SettingsActivity) {
                ((SettingsActivity) getActivity()).finishRequireBluetoothAndPermissions();
            } else {
                ((SettingsDetailActivity) getActivity()).finishRequireBluetoothAndPermissions();
            }
        }
    }

    public void checkLocationSettingStatus() {

        BaseActivity baseActivity;
        // The host is cast to BaseActivity through either settings activity type, so
        // checkLocationSettingsStatus can be called on it.
        if (getActivity() instanceof SettingsActivity) {
            baseActivity = (SettingsActivity) getActivity();
        } else {
            baseActivity = (SettingsDetailActivity) getActivity();
        }

        // This fragment is passed as the LocationSettingsResponse, so OnLocationStatusSuccess or
        // OnLocationStatusUnavailable is called back here.
        baseActivity.checkLocationSettingsStatus(baseActivity, this);
    }


    /**
     * Attaches the listener on API levels below 23.
     *
     * @param activity the activity to attach
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Attaching twice just stores the same activity reference again, so overlapping with
        // onAttach(Context) does no harm.
        if (Build.VERSION.SDK_INT < 23) {
            attachActivity(activity);
        }
    }

    private void attachActivity(Activity activity) {
        if (activity != null) {
            // This throws ClassCastException if the activity does not implement
            // UserModeFragmentListener.
            mUserModeFragmentListener = (UserModeFragmentListener) activity;
        }
    }
}
