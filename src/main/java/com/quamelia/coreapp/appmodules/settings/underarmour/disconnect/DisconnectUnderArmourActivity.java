/*
 * Wraps the shared Under Armour disconnect screen so it matches this app's look. onCreate runs the
 * base setup, then applies app colours, the Lato regular typeface, toolbar title, divider, button
 * and logo through the base class's style setters, and then initialises the authentication
 * service. The background colour comes from a tablet-or-phone boolean resource.
 */
package com.quamelia.coreapp.appmodules.settings.underarmour.disconnect;

import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.util.ResourcesUtil;
import com.quamelia.underarmourconnection.userinterface.disconnection.UnderArmourDisconnectActivity;

public class DisconnectUnderArmourActivity extends UnderArmourDisconnectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityStyle();
        initAuthenticationService("YOUR_UNDER_ARMOUR_CLIENT_ID", "YOUR_UNDER_ARMOUR_CLIENT_SECRET");
    }

    /**
     * Each text setter gets a colour resolved with a null theme through ResourcesCompat, plus the
     * Lato regular typeface from ResourcesUtil. A new typeface lookup is made for each setter
     * call.
     */
    private void setActivityStyle() {
        changeBackgroundColor();

        setToolbarStyle(getString(R.string.under_armour_settings_title),
                ResourcesCompat.getColor(getResources(), R.color.white, null),
                ResourcesUtil.getLatoRegularTypeface(this));

        setDisconnectTitleStyle(ResourcesCompat.getColor(getResources(), R.color.under_armour_disconnect_title_text_color, null),
                ResourcesUtil.getLatoRegularTypeface(this));

        setShareDataTextStyle(ResourcesCompat.getColor(getResources(), R.color.under_armour_description_text_color, null),
                ResourcesUtil.getLatoRegularTypeface(this));

        // This uses the same description colour as the share-data text above, so the two
        // paragraphs render alike.
        setWantToDisconnectTextStyle(ResourcesCompat.getColor(getResources(), R.color.under_armour_description_text_color, null),
                ResourcesUtil.getLatoRegularTypeface(this));

        setDividerColor(ResourcesCompat.getColor(getResources(), R.color.under_armour_divider_color, null));

        // The arguments are background colour, then typeface, then text colour, which differs from
        // the colour-then-typeface order of the text setters.
        setDisconnectButtonStyle(ResourcesCompat.getColor(getResources(), R.color.under_armour_button_background_color, null),
                ResourcesUtil.getLatoRegularTypeface(this),
                ResourcesCompat.getColor(getResources(), R.color.under_armour_button_text_color, null));

        setUnderArmourImage(ResourcesCompat.getDrawable(getResources(), R.drawable.underarmour_connect, null));
    }

    private void changeBackgroundColor() {
        // The is_tablet boolean resource is resolved for the current configuration. Tablets get
        // the settings right-pane background so the screen blends into that pane, and phones get
        // the general app background.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            setBackgroundColor(ResourcesCompat.getColor(getResources(),
                    R.color.settings_activity_right_content_background_color, null));
        } else {
            setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.app_background, null));
        }
    }
}
