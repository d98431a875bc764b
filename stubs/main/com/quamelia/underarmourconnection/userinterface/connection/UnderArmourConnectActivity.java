/*
 * Stand-in for the fitness-cloud connection module (com.quamelia.underarmourconnection), which is
 * not available: the connection is granted at once and kept in the app's private preferences per
 * client, and uploaded workouts are kept in the app's files where a run can read them back.
 */
package com.quamelia.underarmourconnection.userinterface.connection;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
 * The connect screen: a title, a description and the connect button. Connecting grants the
 * authorization at once; the subclass then starts its workout upload.
 */
public abstract class UnderArmourConnectActivity extends AppCompatActivity {

    private LinearLayout mRoot;
    private ImageView mImage;
    private TextView mTitle;
    private TextView mDescription;
    private Button mConnectButton;
    private Uri mRedirectUri;
    private AuthenticationService mAuthenticationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoot = new LinearLayout(this);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mImage = new ImageView(this);
        mTitle = new TextView(this);
        mTitle.setText(R.string.under_armour_sync_title);
        mDescription = new TextView(this);
        mDescription.setText(R.string.under_armour_description);
        mConnectButton = new Button(this);
        mConnectButton.setId(R.id.button_connect);
        mConnectButton.setText(R.string.under_armour_connect);
        mConnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectWithUnderArmour(view);
            }
        });
        mRoot.addView(mImage);
        mRoot.addView(mTitle);
        mRoot.addView(mDescription);
        mRoot.addView(mConnectButton);
        setContentView(mRoot);
    }

    protected void buildRedirectUri(String scheme, String host, String path) {
        mRedirectUri = new Uri.Builder().scheme(scheme).authority(host).path(path).build();
    }

    protected void initAuthenticationService(String clientId, String clientSecret) {
        mAuthenticationService = new AuthenticationService(this, clientId, clientSecret);
    }

    /** The service asks for the code when the user connects. */
    protected void getUnderArmourAuthorizationCode() {
    }

    protected void setToolbarStyle(String title, int textColor, Typeface typeface) {
        setTitle(title);
    }

    protected void setConnectButtonStyle(int backgroundColor, Typeface typeface, int textColor) {
        mConnectButton.setBackgroundColor(backgroundColor);
        mConnectButton.setTypeface(typeface);
        mConnectButton.setTextColor(textColor);
    }

    protected void setSyncTitleStyle(int textColor, Typeface typeface) {
        mTitle.setTextColor(textColor);
        mTitle.setTypeface(typeface);
    }

    protected void setDescriptionTextStyle(int textColor, Typeface typeface) {
        mDescription.setTextColor(textColor);
        mDescription.setTypeface(typeface);
    }

    protected void setUnderArmourImage(Drawable drawable) {
        mImage.setImageDrawable(drawable);
    }

    protected void setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
    }

    public void connectWithUnderArmour(View view) {
        mAuthenticationService.connect(String.valueOf(mRedirectUri));
        startWorkoutSyncService();
        finish();
    }

    public abstract void startWorkoutSyncService();
}
