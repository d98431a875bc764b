/*
 * Binds the settings screen's views into a SettingsFragment and sends their taps to the fragment's
 * handler methods. The constructor finds each view by id in the source layout. Where the fragment
 * holds a typed field, it casts the view to that type. It then attaches a debouncing click
 * listener that calls the matching method on the target. Twelve clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners. unbind runs after the
 * constructor and only once: it nulls the fragment's view fields, clears every listener, and
 * throws if called again.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
   */
  private SettingsFragment target;

  /**
   * These twelve references exist only so unbind can remove the click listeners. For the Under
   * Armour and send-email rows they are the only references kept, since the fragment has no field
   * for those views.
   */
  private View firmwareUpdateLayoutView;
  private View privacyPolicyLayoutView;
  private View attributionsLayoutView;
  private View licenseAgreementLayoutView;
  private View connectedEquipmentLayoutView;
  private View weekStartDayLayoutView;
  private View clearWorkoutLayoutView;
  private View googleFitLayoutView;
  private View myFitnessPalLayoutView;
  private View userModeLayoutView;
  private View underArmourLayoutView;
  private View sendUsEmailLayoutView;

  /**
   * Expects the source layout to contain every id below. If any is missing, findRequiredView
   * throws and the rest of the binding is skipped. The target parameter is final because each
   * anonymous listener captures it.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the fragment field and handler method; it is used only to build
    // the error message when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.firmware_settings_update_layout, "field 'mFirmwareUpdateLayout' and method 'firmwareUpdateClick'");
    // castView fails here if the view with this id is not a RelativeLayout, so changing the
    // layout's root type requires changing this class too.
    target.mFirmwareUpdateLayout = Utils.castView(view, R.id.firmware_settings_update_layout, "field 'mFirmwareUpdateLayout'", RelativeLayout.class);
    firmwareUpdateLayoutView = view;
    // The debounced listener drops a tap that follows another too quickly, so a fast double tap
    // does not run firmwareUpdateClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firmwareUpdateClick();
      }
    });
    // Only assigned to a field; no click handler is wired to this card.
    target.mCardViewFirmwareUpdate = Utils.findRequiredViewAsType(source, R.id.card_view_firmware_update, "field 'mCardViewFirmwareUpdate'", CardView.class);
    view = Utils.findRequiredView(source, R.id.privacy_policy_layout, "field 'mPrivacyPolicyLayout' and method 'privacyPolicyClick'");
    target.mPrivacyPolicyLayout = Utils.castView(view, R.id.privacy_policy_layout, "field 'mPrivacyPolicyLayout'", LinearLayout.class);
    privacyPolicyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attributions_layout, "field 'mAttributionsLayout' and method 'attributionsClick'");
    target.mAttributionsLayout = Utils.castView(view, R.id.attributions_layout, "field 'mAttributionsLayout'", LinearLayout.class);
    attributionsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attributionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.license_agreement_layout, "field 'mLicenseAgreementLayout' and method 'clickLicenseAgreement'");
    target.mLicenseAgreementLayout = Utils.castView(view, R.id.license_agreement_layout, "field 'mLicenseAgreementLayout'", LinearLayout.class);
    licenseAgreementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLicenseAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_layout, "field 'mConnectedEquipmentLayout' and method 'connectedEquipmentClick'");
    target.mConnectedEquipmentLayout = Utils.castView(view, R.id.equipment_layout, "field 'mConnectedEquipmentLayout'", LinearLayout.class);
    connectedEquipmentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectedEquipmentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.week_start_day_layout, "field 'mWeekStartDayLayout' and method 'weekStartDayClick'");
    target.mWeekStartDayLayout = Utils.castView(view, R.id.week_start_day_layout, "field 'mWeekStartDayLayout'", LinearLayout.class);
    weekStartDayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weekStartDayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_workout_layout, "field 'mClearWorkoutLayout' and method 'clearWorkoutsClick'");
    target.mClearWorkoutLayout = Utils.castView(view, R.id.clear_workout_layout, "field 'mClearWorkoutLayout'", LinearLayout.class);
    clearWorkoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearWorkoutsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_fit_layout, "field 'mGoogleFitLayout' and method 'googleFitClick'");
    target.mGoogleFitLayout = Utils.castView(view, R.id.google_fit_layout, "field 'mGoogleFitLayout'", LinearLayout.class);
    googleFitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleFitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fitness_pal_layout, "field 'mMyFitnessPalLayout' and method 'myFitnessPalClick'");
    target.mMyFitnessPalLayout = Utils.castView(view, R.id.my_fitness_pal_layout, "field 'mMyFitnessPalLayout'", LinearLayout.class);
    myFitnessPalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myFitnessPalClick();
      }
    });
    // These four text views get no listeners; the fragment only reads or updates them through its
    // fields.
    target.mTxtViewVersion = Utils.findRequiredViewAsType(source, R.id.app_version_txt, "field 'mTxtViewVersion'", TextView.class);
    target.mTxtViewGoogleFitIsConnected = Utils.findRequiredViewAsType(source, R.id.text_view_google_fit_is_connected, "field 'mTxtViewGoogleFitIsConnected'", TextView.class);
    target.mTxtViewMyFitnessPalIsConnected = Utils.findRequiredViewAsType(source, R.id.text_view_mfp_is_connected, "field 'mTxtViewMyFitnessPalIsConnected'", TextView.class);
    target.mTxtViewUnderArmourIsConnected = Utils.findRequiredViewAsType(source, R.id.text_view_under_armour_is_connected, "field 'mTxtViewUnderArmourIsConnected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_mode_layout, "field 'mUserModeLayout' and method 'userModeClick'");
    // Unlike the LinearLayout rows above, this row must be a RelativeLayout in the layout.
    target.mUserModeLayout = Utils.castView(view, R.id.user_mode_layout, "field 'mUserModeLayout'", RelativeLayout.class);
    userModeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userModeClick();
      }
    });
    // Bound as a field only, next to the user-mode row whose tap is handled above.
    target.mTextViewModeState = Utils.findRequiredViewAsType(source, R.id.text_view_user_mode_state, "field 'mTextViewModeState'", TextView.class);
    // Looked up only to attach a click handler. The description mentions just the method because
    // no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.under_armour_layout, "method 'underArmourClick'");
    underArmourLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.underArmourClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_us_email_layout, "method 'sendUsAnEmailClick'");
    sendUsEmailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendUsAnEmailClick();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation so that listeners and fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so if a later step throws, a retry still reports the
    // bindings as cleared rather than running twice.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be released while the fragment
    // object lives on. After this point, fragment code must not use these fields until a new
    // binding is made.
    target.mFirmwareUpdateLayout = null;
    target.mCardViewFirmwareUpdate = null;
    target.mPrivacyPolicyLayout = null;
    target.mAttributionsLayout = null;
    target.mLicenseAgreementLayout = null;
    target.mConnectedEquipmentLayout = null;
    target.mWeekStartDayLayout = null;
    target.mClearWorkoutLayout = null;
    target.mGoogleFitLayout = null;
    target.mMyFitnessPalLayout = null;
    target.mTxtViewVersion = null;
    target.mTxtViewGoogleFitIsConnected = null;
    target.mTxtViewMyFitnessPalIsConnected = null;
    target.mTxtViewUnderArmourIsConnected = null;
    target.mUserModeLayout = null;
    target.mTextViewModeState = null;

    // Removing each listener drops its captured reference to the fragment. It also stops a late
    // tap from calling a handler on a fragment whose view fields are now null. Each field must be
    // non-null here, which holds because the constructor set all twelve.
    firmwareUpdateLayoutView.setOnClickListener(null);
    firmwareUpdateLayoutView = null;
    privacyPolicyLayoutView.setOnClickListener(null);
    privacyPolicyLayoutView = null;
    attributionsLayoutView.setOnClickListener(null);
    attributionsLayoutView = null;
    licenseAgreementLayoutView.setOnClickListener(null);
    licenseAgreementLayoutView = null;
    connectedEquipmentLayoutView.setOnClickListener(null);
    connectedEquipmentLayoutView = null;
    weekStartDayLayoutView.setOnClickListener(null);
    weekStartDayLayoutView = null;
    clearWorkoutLayoutView.setOnClickListener(null);
    clearWorkoutLayoutView = null;
    googleFitLayoutView.setOnClickListener(null);
    googleFitLayoutView = null;
    myFitnessPalLayoutView.setOnClickListener(null);
    myFitnessPalLayoutView = null;
    userModeLayoutView.setOnClickListener(null);
    userModeLayoutView = null;
    underArmourLayoutView.setOnClickListener(null);
    underArmourLayoutView = null;
    sendUsEmailLayoutView.setOnClickListener(null);
    sendUsEmailLayoutView = null;
  }
}
