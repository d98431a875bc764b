/*
 * Stand-in for the fitness-cloud connection module (com.quamelia.underarmourconnection), which is
 * not available: the connection is granted at once and kept in the app's private preferences per
 * client, and uploaded workouts are kept in the app's files where a run can read them back.
 */
package com.quamelia.underarmourconnection.userinterface.disconnection;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.underarmourconnection.services.authentication.AuthenticationService;

/**
 * The disconnect screen: disconnecting forgets the connection and closes the screen.
 */
public class UnderArmourDisconnectActivity extends AppCompatActivity {

    private LinearLayout mRoot;
    private ImageView mImage;
    private TextView mDisconnectTitle;
    private TextView mShareDataText;
    private TextView mWantToDisconnectText;
    private View mDivider;
    private Button mDisconnectButton;
    private AuthenticationService mAuthenticationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoot = new LinearLayout(this);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mImage = new ImageView(this);
        mDisconnectTitle = new TextView(this);
        mDisconnectTitle.setText(R.string.under_armour_settings_title);
        mShareDataText = new TextView(this);
        mShareDataText.setText(R.string.under_armour_description);
        mWantToDisconnectText = new TextView(this);
        mWantToDisconnectText.setText(R.string.under_armour_disconnect_question);
        mDivider = new View(this);
        mDisconnectButton = new Button(this);
        mDisconnectButton.setText(R.string.under_armour_disconnect);
        mDisconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAuthenticationService.disconnect();
                finish();
            }
        });
        mRoot.addView(mImage);
        mRoot.addView(mDisconnectTitle);
        mRoot.addView(mShareDataText);
        mRoot.addView(mDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        mRoot.addView(mWantToDisconnectText);
        mRoot.addView(mDisconnectButton);
        setContentView(mRoot);
    }

    protected void initAuthenticationService(String clientId, String clientSecret) {
        mAuthenticationService = new AuthenticationService(this, clientId, clientSecret);
    }

    protected void setToolbarStyle(String title, int textColor, Typeface typeface) {
        setTitle(title);
    }

    protected void setDisconnectTitleStyle(int textColor, Typeface typeface) {
        mDisconnectTitle.setTextColor(textColor);
        mDisconnectTitle.setTypeface(typeface);
    }

    protected void setShareDataTextStyle(int textColor, Typeface typeface) {
        mShareDataText.setTextColor(textColor);
        mShareDataText.setTypeface(typeface);
    }

    protected void setWantToDisconnectTextStyle(int textColor, Typeface typeface) {
        mWantToDisconnectText.setTextColor(textColor);
        mWantToDisconnectText.setTypeface(typeface);
    }

    protected void setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
    }

    protected void setDisconnectButtonStyle(int backgroundColor, Typeface typeface, int textColor) {
        mDisconnectButton.setBackgroundColor(backgroundColor);
        mDisconnectButton.setTypeface(typeface);
        mDisconnectButton.setTextColor(textColor);
    }

    protected void setUnderArmourImage(Drawable drawable) {
        mImage.setImageDrawable(drawable);
    }

    protected void setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
    }
}
