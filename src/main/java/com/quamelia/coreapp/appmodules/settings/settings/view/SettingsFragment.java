/*
 * Shows the settings list, one clickable row per section, and tracks which section is selected by
 * the same integer ids that SettingsDetailActivity switches on. Each row click records an id, asks
 * SettingsPresenter to highlight the row, and usually notifies the host activity through
 * SettingsListClickListener, which is cast from the activity when the fragment is attached. The
 * presenter is injected from the host's SettingsComponent in onActivityCreated. On each resume the
 * presenter refreshes firmware, connection and user-mode state, and reports back through the view
 * methods, which toggle visibility, text and enabled state. The selected id is saved in the
 * instance state and reselected after re-creation.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.settings.SettingsContract;
import com.quamelia.coreapp.appmodules.settings.settings.presenter.SettingsPresenter;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;

import javax.inject.Inject;

/**
 * Acts as SettingsContract.View, so all its public show/hide/enable methods are the presenter's
 * only way to change this screen.
 */
public class SettingsFragment extends BaseSupportFragment implements SettingsContract.View {

    /**
     * The fully qualified class name, exposed for callers that need a fixed string for this
     * fragment, for example as a fragment tag.
     */
    public static final String TAG = "com.quamelia.coreapp.appmodules.settings.settings.view.SettingsFragment";

    @Inject
    SettingsPresenter mSettingsPresenter;

    @BindView(R.id.card_view_firmware_update)
    CardView mCardViewFirmwareUpdate;
    @BindView(R.id.text_view_google_fit_is_connected)
    TextView mTxtViewGoogleFitIsConnected;
    @BindView(R.id.text_view_mfp_is_connected)
    TextView mTxtViewMyFitnessPalIsConnected;
    @BindView(R.id.text_view_under_armour_is_connected)
    TextView mTxtViewUnderArmourIsConnected;
    @BindView(R.id.app_version_txt)
    TextView mTxtViewVersion;
    @BindView(R.id.text_view_user_mode_state)
    TextView mTextViewModeState;
    @BindView(R.id.privacy_policy_layout)
    LinearLayout mPrivacyPolicyLayout;
    @BindView(R.id.license_agreement_layout)
    LinearLayout mLicenseAgreementLayout;
    @BindView(R.id.attributions_layout)
    LinearLayout mAttributionsLayout;
    @BindView(R.id.google_fit_layout)
    LinearLayout mGoogleFitLayout;
    @BindView(R.id.my_fitness_pal_layout)
    LinearLayout mMyFitnessPalLayout;
    @BindView(R.id.equipment_layout)
    LinearLayout mConnectedEquipmentLayout;
    @BindView(R.id.clear_workout_layout)
    LinearLayout mClearWorkoutLayout;
    @BindView(R.id.week_start_day_layout)
    LinearLayout mWeekStartDayLayout;
    @BindView(R.id.user_mode_layout)
    RelativeLayout mUserModeLayout;
    @BindView(R.id.firmware_settings_update_layout)
    RelativeLayout mFirmwareUpdateLayout;

    /**
     * The host activity, cast in attachActivity. It stays null until attachment, and attaching to
     * an activity that does not implement the interface throws ClassCastException.
     */
    private SettingsListClickListener mSettingsListItemClickListener;

    /**
     * Section id of the last clicked or restored row, using the same numbering as the detail
     * activity; 6, 9 and 14 are recorded even though those rows have no highlight.
     */
    private int mCurrentSectionId;
    /**
     * Mirrors the last Under Armour status the presenter reported, so underArmourClick can pass it
     * on without querying again.
     */
    private boolean mIsUnderArmourConnected = false;
    private static final String SECTION_ID = "SECTION_ID";

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance and its fields survive configuration changes, while its view is
        // still recreated and re-bound in onCreateView.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection happens here rather than in onCreate because the component comes from the host
        // activity. The view is registered with the presenter before any other presenter call. The
        // default selection of section 1 runs first, and restoreState then overrides it. For
        // example, a saved id of 4 first highlights the equipment row and then the Google Fit row.
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
        mSettingsPresenter.setSettingsView(this);
        mSettingsPresenter.checkIfShouldShowMyFitnessPal(mMyFitnessPalLayout);
        showDefaultSelectedItem();
        mSettingsPresenter.showAppVersion();
        restoreState(savedInstanceState);
    }

    private void showDefaultSelectedItem() {
        mCurrentSectionId = 1;
        mSettingsPresenter.selectItem(mCurrentSectionId,
                mConnectedEquipmentLayout, mSettingsListItemClickListener);
    }

    @Override
    protected void setActivityGraph() {
        // Relies on the host exposing a SettingsComponent; SettingsDetailActivity's component is
        // built from the same SettingsModule and component type.
        getComponent(SettingsComponent.class).inject(this);
    }

    @Override
    protected void configureViews() { }

    @Override
    public void onResume() {
        super.onResume();
        // Statuses are re-queried on every resume, so returning from a detail screen shows the
        // current connection and firmware state.
        mSettingsPresenter.onResume();
        mSettingsPresenter.checkIfFirmwareOptionShouldBeDisplayed();
        mSettingsPresenter.checkIfGoogleFitConnected();
        mSettingsPresenter.checkIfMyFitnessPalConnected();
        mSettingsPresenter.checkIfUnderArmourConnected();
        mSettingsPresenter.checkIfMultipleUserModeEnabled();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSettingsPresenter.onPause();
    }

    /**
     * Public entry point so the host can refresh only the MyFitnessPal status text, for example
     * after a connect or disconnect done elsewhere.
     */
    public void changeMfpConnectionStatus() {
        mSettingsPresenter.checkIfMyFitnessPalConnected();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SECTION_ID, mCurrentSectionId);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is absent, and getCurrentSectionView maps 0 and any id
            // without a row to the equipment row.
            mCurrentSectionId = savedInstanceState.getInt(SECTION_ID);
            mSettingsPresenter.selectItem(
                    mCurrentSectionId,
                    getCurrentSectionView(mCurrentSectionId),
                    mSettingsListItemClickListener
            );
        }
    }

    @OnClick(R.id.equipment_layout)
    public void connectedEquipmentClick() {
        // Each row handler follows the same order: record the id, have the presenter highlight the
        // row, then tell the host which section was chosen.
        mCurrentSectionId = 1;
        mSettingsPresenter.selectItem(
                mCurrentSectionId,
                mConnectedEquipmentLayout, mSettingsListItemClickListener
        );
        mSettingsListItemClickListener.onConnectedEquipmentClick();
    }

    @OnClick(R.id.user_mode_layout)
    public void userModeClick() {
        mCurrentSectionId = 13;
        mSettingsPresenter.selectItem(
                mCurrentSectionId,
                mUserModeLayout, mSettingsListItemClickListener
        );
        mSettingsListItemClickListener.onUserModeClick();
    }

    @OnClick(R.id.week_start_day_layout)
    public void weekStartDayClick() {
        mCurrentSectionId = 2;
        mSettingsPresenter.selectItem(
                mCurrentSectionId,
                mWeekStartDayLayout, mSettingsListItemClickListener
        );
        mSettingsListItemClickListener.onWeekStartDayClick();
    }

    @OnClick(R.id.clear_workout_layout)
    public void clearWorkoutsClick() {
        mCurrentSectionId = 3;
        mSettingsPresenter.selectItem(
                mCurrentSectionId,
                mClearWorkoutLayout, mSettingsListItemClickListener
        );
        mSettingsListItemClickListener.onClearWorkoutsClick();
    }

    @OnClick(R.id.google_fit_layout)
    public void googleFitClick() {
        // Only records and highlights the row; the host's onGoogleFitClick is not called from
        // here.
        mCurrentSectionId = 4;
        mSettingsPresenter.selectItem(
                mCurrentSectionId,
                mGoogleFitLayout, mSettingsListItemClickListener
        );
    }

    @OnClick(R.id.my_fitness_pal_layout)
    public void myFitnessPalClick() {
        // Like the Google Fit row, this only records and highlights the row without notifying the
        // host.
        mCurrentSectionId = 7;
        mSettingsPresenter.selectItem(
                mCurrentSectionId,
                mMyFitnessPalLayout, mSettingsListItemClickListener
        );
    }

    @OnClick(R.id.under_armour_layout)
    public void underArmourClick() {
        // Skips the highlight step and passes the cached connection flag to the host, so the flag
        // is only as fresh as the last presenter report.
        mCurrentSectionId = 6;
        mSettingsListItemClickListener.onUnderArmourClick(mIsUnderArmourConnected);
    }

    @OnClick(R.id.send_us_email_layout)
    public void sendUsAnEmailClick() {
        // Handled by the presenter instead of the host listener, and no row is highlighted.
        mCurrentSectionId = 9;
        mSettingsPresenter.sendHelpEmail();
    }

    @OnClick(R.id.privacy_policy_layout)
    public void privacyPolicyClick() {
        mCurrentSectionId = 10;
        mSettingsPresenter.selectItem(
                mCurrentSectionId,
                mPrivacyPolicyLayout, mSettingsListItemClickListener
        );
        mSettingsListItemClickListener.onPrivacyPolicyClick();
    }

    @OnClick(R.id.license_agreement_layout)
    public void clickLicenseAgreement() {
        mCurrentSectionId = 11;
        mSettingsPresenter.selectItem(
                mCurrentSectionId,
                mLicenseAgreementLayout, mSettingsListItemClickListener
        );
        mSettingsListItemClickListener.onLicenseAgreementClick();
    }

    @OnClick(R.id.attributions_layout)
    public void attributionsClick() {
        mCurrentSectionId = 12;
        mSettingsPresenter.selectItem(
                mCurrentSectionId,
                mAttributionsLayout, mSettingsListItemClickListener
        );
        mSettingsListItemClickListener.onAttributionsClick();
    }

    @OnClick(R.id.firmware_settings_update_layout)
    public void firmwareUpdateClick() {
        // Like the Under Armour row, this only records the id and notifies the host, with no
        // highlight.
        mCurrentSectionId = 14;
        mSettingsListItemClickListener.onFirmwareUpdateClick();
    }

    @Override
    public void showFirmwareUpdateOption() {
        mFirmwareUpdateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFirmwareUpdateOption() {
        mFirmwareUpdateLayout.setVisibility(View.GONE);
    }

    @Override
    public void showAppVersion(String version) {
        mTxtViewVersion.setText(version);
    }

    @Override
    public void showGoogleFitConnectedStatus() {
        mTxtViewGoogleFitIsConnected.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGoogleFitNotConnectedStatus() {
        mTxtViewGoogleFitIsConnected.setVisibility(View.GONE);
    }

    @Override
    public void showMfpConnectedStatus() {
        mTxtViewMyFitnessPalIsConnected.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMfpNotConnectedStatus() {
        mTxtViewMyFitnessPalIsConnected.setVisibility(View.GONE);
    }

    @Override
    public void showUnderArmourConnectedStatus() {
        // The flag and the label change together so the next click matches what is on screen.
        mIsUnderArmourConnected = true;
        mTxtViewUnderArmourIsConnected.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUnderArmourNotConnectedStatus() {
        mIsUnderArmourConnected = false;
        mTxtViewUnderArmourIsConnected.setVisibility(View.GONE);
    }

    @Override
    public void showMultipleUserModeEnabled() {
        mTextViewModeState.setText(getString(R.string.user_mode_on));
    }

    @Override
    public void showMultipleUserModeDisabled() {
        mTextViewModeState.setText(getString(R.string.user_mode_off));
    }

    @Override
    public void disableFirmwareUpdateOption() {
        // Both disabled and not clickable, and the surrounding card is drawn at half opacity so
        // the row looks inactive.
        mFirmwareUpdateLayout.setEnabled(false);
        mFirmwareUpdateLayout.setClickable(false);
        mCardViewFirmwareUpdate.setAlpha(0.5f);
    }

    @Override
    public void enableFirmwareUpdateOption() {
        // Restores the row to fully opaque and clickable, reversing disableFirmwareUpdateOption.
        mFirmwareUpdateLayout.setEnabled(true);
        mFirmwareUpdateLayout.setClickable(true);
        mCardViewFirmwareUpdate.setAlpha(1.0f);
    }

    @Override
    public void clearItemSelections() {
        // Resets the nine highlightable rows to transparent; the Under Armour, e-mail and firmware
        // rows are never highlighted, so they are not included.
        mPrivacyPolicyLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mAttributionsLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mLicenseAgreementLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mConnectedEquipmentLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mWeekStartDayLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mClearWorkoutLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mGoogleFitLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mMyFitnessPalLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mUserModeLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
    }

    @Override
    public void showCurrentSelectedItem(View selectedItem) {
        // Applies the selection color to the single row passed in; clearing the other rows is a
        // separate view call.
        selectedItem.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.settings_activity_item_selected_color, null));
    }

    /**
     * Turns a saved section id back into its row view for restoreState. Ids without a
     * highlightable row, such as 6, 9 or 14, fall to the default and highlight the equipment row.
     */
    private View getCurrentSectionView(int sectionId){
        View sectionView;
        switch (sectionId){
            case 1:
                sectionView = mConnectedEquipmentLayout;
                break;
            case 2:
                sectionView = mWeekStartDayLayout;
                break;
            case 3:
                sectionView = mClearWorkoutLayout;
                break;
            case 4:
                sectionView = mGoogleFitLayout;
                break;
            case 13:
                sectionView = mUserModeLayout;
                break;
            case 7:
                sectionView = mMyFitnessPalLayout;
                break;
            case 10:
                sectionView = mPrivacyPolicyLayout;
                break;
            case 11:
                sectionView = mLicenseAgreementLayout;
                break;
            case 12:
                sectionView = mAttributionsLayout;
                break;
            default:
                sectionView = mConnectedEquipmentLayout;
                break;
        }
        return sectionView;
    }

    /**
     * The host activity must implement this; the fragment calls it after a row is selected so the
     * host can show the matching detail content.
     */
    public interface SettingsListClickListener {
        void onConnectedEquipmentClick();

        void onWeekStartDayClick();

        void onClearWorkoutsClick();

        void onGoogleFitClick(boolean isGoogleFitConnected);

        void onMyFitnessPalClick(boolean isMyFitnessPalConnected);

        void onPrivacyPolicyClick();

        void onAttributionsClick();

        void onLicenseAgreementClick();

        void onFirmwareUpdateClick();

        void onSendEmailClick();

        void onUnderArmourClick(boolean isUnderArmourConnected);

        void onUserModeClick();
    }

    @Override
    public void onAttach(Context context) {
        // Only an Activity context yields a listener; any other context leaves
        // mSettingsListItemClickListener unchanged.
        super.onAttach(context);
        Activity activity = null;
        if (context instanceof Activity){
            activity = (Activity)context;
        }
        if (activity != null){
            attachActivity(activity);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 this overload also assigns the listener. If both overloads run for the same
        // activity, the same reference is assigned twice, which leaves the listener unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            attachActivity(activity);
        }
    }

    private void attachActivity(Activity activity){
        if (activity != null){
            mSettingsListItemClickListener = (SettingsListClickListener) activity;
        }
    }
}
