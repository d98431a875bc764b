package com.quamelia.coreapp.appmodules.settings.underarmour.connect;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.syncservices.fitappservices.UnderArmourSyncService;
import com.quamelia.coreapp.util.ResourcesUtil;
import com.quamelia.underarmourconnection.userinterface.connection.UnderArmourConnectActivity;

/**
 * Under Armour connect sub class
 */

public class ConnectUnderArmourActivity extends UnderArmourConnectActivity {

  private SharedPreferences mPreferences;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must be assigned before setActivityStyle(), because checkIfShouldShowDisabledState()
    // reads it.
    mPreferences = getSharedPreferences("CORE_APP_PREFERENCES", Context.MODE_PRIVATE);
    //Set activity style to reflect nautilus,
    setActivityStyle();

    //Set intent filter properties to let connect default browser to our app
    buildRedirectUri(getString(R.string.intent_scheme), getString(R.string.intent_host),
        getString(R.string.intent_path));

    //Init authentication service to work with under armour backend
    initAuthenticationService("YOUR_UNDER_ARMOUR_CLIENT_ID",
        "YOUR_UNDER_ARMOUR_CLIENT_SECRET");

    // This is called last, after the redirect URI and the authentication service have been set
    // above.
    getUnderArmourAuthorizationCode();
  }

  /**
   * Sets activity style to reflect the app style, including fonts, colors, images and action bar
   * text.
   */
  private void setActivityStyle() {
    //Change the background color
    changeBackgroundColor();
    //Change toolbar style
    setToolbarStyle(getString(R.string.under_armour_settings_title),
        ResourcesCompat.getColor(getResources(), R.color.white, null),
        ResourcesUtil.getLatoRegularTypeface(this));

    //Change connect button style
    setConnectButtonStyle(
        ResourcesCompat.getColor(getResources(), R.color.under_armour_button_background_color,
            null),
        ResourcesUtil.getLatoRegularTypeface(getApplicationContext()),
        ResourcesCompat.getColor(getResources(), R.color.under_armour_button_text_color, null));

    //Change sync title style
    setSyncTitleStyle(
        ResourcesCompat.getColor(getResources(), R.color.under_armour_sync_title_text_color, null),
        ResourcesUtil.getLatoRegularTypeface(getApplicationContext()));

    //Change description text style
    setDescriptionTextStyle(ResourcesCompat.getColor(getResources(),
        R.color.under_armour_description_text_color, null),
        ResourcesUtil.getLatoRegularTypeface(getApplicationContext()));

    //Change under armour logo on content activity
    setUnderArmourImage(
        ResourcesCompat.getDrawable(getResources(), R.drawable.underarmour_connect, null));

    //If user select skip behavior (Not creating a single default user), show the connect button
    //as disabled
    checkIfShouldShowDisabledState();
  }

  /**
   * If user select skip behavior (Not creating a single default user), fades the connect button
   */
  private void checkIfShouldShowDisabledState() {
    Button connectButton = (Button) findViewById(R.id.button_connect);
    int singleDefaultUserId =
        mPreferences.getInt("SINGLE_DEFAULT_USER", -1);
    // A value of -1 means no stored SINGLE_DEFAULT_USER. The half alpha is only visual: the button
    // stays clickable, and connectWithUnderArmour() shows the dialog instead.
    if (singleDefaultUserId == -1) { connectButton.setAlpha(0.5F); }
  }

  /**
   * Changes the background color of the view depending on the device type. (smartphone, tablet)
   */
  private void changeBackgroundColor() {
    // is_tablet is a boolean resource, so the branch follows the device configuration.
    if (getResources().getBoolean(R.bool.is_tablet)) {
      setBackgroundColor(ResourcesCompat.getColor(getResources(),
          R.color.settings_activity_right_content_background_color, null));
    } else {
      setBackgroundColor(
          ResourcesCompat.getColor(getResources(), R.color.app_background, null));
    }
  }

  @Override public void connectWithUnderArmour(View view) {
    int singleDefaultUserId =
        mPreferences.getInt("SINGLE_DEFAULT_USER", -1);
    // This uses the same key and the same -1 fallback as checkIfShouldShowDisabledState(). If they
    // differ, the faded state and the click behaviour disagree.
    if (singleDefaultUserId == -1) {
      showDisabledDialogForSkipBehavior();

    } else {
      super.connectWithUnderArmour(view);
    }
  }

  /**
   * Shows a dialog explaining the user must create an account to sync with under armour.
   */
  public void showDisabledDialogForSkipBehavior() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Alert);
    builder.setTitle(R.string.under_armour_disabled_dialog_title);
    builder.setMessage(R.string.under_armour_disabled_dialog_message);
    // A null listener still lets the button dismiss the dialog.
    builder.setPositiveButton(R.string.ok_label, null);

    builder.show();
  }

  @Override public void startWorkoutSyncService() {
    Toast.makeText(this, getString(R.string.sync_workouts_with_under_armour_message),
        Toast.LENGTH_LONG).show();

    // The application context is used so the intent does not reference this activity.
    Intent intent = new Intent(getApplicationContext(), UnderArmourSyncService.class);
    intent.setAction("com.quamelia.coreapp.syncservices.action.SYNC_WITH_UNDER_ARMOUR");
    UnderArmourSyncService.enqueueWork(getApplicationContext(), intent);
  }
}
