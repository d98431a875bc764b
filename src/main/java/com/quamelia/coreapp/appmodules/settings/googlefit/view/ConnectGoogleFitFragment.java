/*
 * Shows the Connect to Google Fit button and switches it between idle, in-progress and disabled
 * looks. A click sets an in-progress flag and asks the presenter to connect. The presenter either
 * asks for the skip dialog or hides the text, and later calls onConnectionSuccess or
 * onConnectionFailed through its helper listener. The sign-in activity result arrives in
 * onActivityResult and becomes a retry or a restored button. The in-progress flag is kept in the
 * saved state so the spinner reappears after recreation. On tablets a successful connect is handed
 * to the host through GoogleFitConnectListener, while phones open a detail activity.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.GoogleFitContract;
import com.quamelia.coreapp.appmodules.settings.googlefit.helper.GoogleFitHelper;
import com.quamelia.coreapp.appmodules.settings.googlefit.presenter.GoogleFitPresenter;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;

import javax.inject.Inject;

public class ConnectGoogleFitFragment extends BaseSupportFragment implements GoogleFitContract.ConnectionView {

    /**
     * Bundle key under which mIsConnectionInProgress is saved and restored.
     */
    private static final String IS_CONNECTION_IN_PROGRESS = "IS_CONNECTION_IN_PROGRESS";

    /**
     * Handled like ConnectionResult.NETWORK_ERROR in onConnectionFailed, so it shows the internet
     * dialog rather than the Google Play error dialog.
     */
    public static final int UNKNOWN_ERROR_WHEN_TRYING_TO_GET_OAUTH_TOKEN = 5005;

    /**
     * Set to true by a connect click and cleared by showConnectButton or by the skip dialog; after
     * recreation it decides whether the spinner is shown again.
     */
    private boolean mIsConnectionInProgress = false;

    @Inject
    GoogleFitPresenter mGoogleFitPresenter;
    @BindView(R.id.google_fit_connect_layout)RelativeLayout mContainerLayout;
    @BindView(R.id.connect_card_button)CardView mCardButtonConnect;
    @BindView(R.id.google_fit_progress_bar)ProgressBar mProgressBarConnect;
    @BindView(R.id.connect_text_view)TextView mTxtViewConnect;

    /**
     * Assigned only when the host is a SettingsActivity; onConnectionSuccess uses it on tablets.
     */
    private GoogleFitConnectListener mGoogleFitConnectListener;

    public static ConnectGoogleFitFragment newInstance(){
        final Bundle arguments = new Bundle();
        final ConnectGoogleFitFragment fragment = new ConnectGoogleFitFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its injected presenter and flag, across configuration changes;
        // the flag is also written to the bundle for cases where the fragment is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_connect_google_fit, container, false);
        // Fills the four @BindView fields and the click handler, which configureViews and the view
        // callbacks need.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedState) {
        super.onActivityCreated(savedState);
        // Injection must come first because the next line uses the presenter, and restoreState
        // must run before configureViews, which reads the restored flag.
        setActivityGraph();
        mGoogleFitPresenter.setConnectView(this);
        restoreState(savedState);
        configureViews();
    }

    private void restoreState(final Bundle savedState) {
        if (savedState != null) {
            // An absent key yields false, so the button starts idle.
            mIsConnectionInProgress = savedState.getBoolean(IS_CONNECTION_IN_PROGRESS);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_CONNECTION_IN_PROGRESS, mIsConnectionInProgress);
    }

    @Override
    protected void setActivityGraph() {
        getComponent(SettingsComponent.class).inject(this);
    }

    @Override
    protected void configureViews() {
        changeScreenBackground();
        // In skip mode this dims the button to 0.5; the spinner check after it dims it further to
        // 0.3 if a connection was in progress.
        mGoogleFitPresenter.checkIfShouldShowDisabledState();
        checkIfShouldShowConnectSpinner();
    }

    private void checkIfShouldShowConnectSpinner() {
        if (mIsConnectionInProgress) {
            hideConnectText();
        }
    }

    private void changeScreenBackground() {
        if (mIsTablet) {
            mContainerLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.settings_activity_right_content_background_color , null));
        }
    }

    @OnClick(R.id.connect_card_button) public void connectClick(){
        // The flag is set before the presenter call; in skip mode the dialog callback clears it
        // again right away.
        mIsConnectionInProgress = true;
        mGoogleFitPresenter.connectFitnessService(getActivity());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only the sign-in request is handled. The helper's auth flag is cleared before retrying or
        // restoring the button.
        if (requestCode == GoogleFitHelper.REQUEST_OAUTH) {
            mGoogleFitPresenter.updateAuthProgressValue(false);
            // The request code is already known to be the sign-in request, so only the result code
            // decides between retrying and restoring the button.
            retryConnect(resultCode);
        }
    }

    private void retryConnect(final int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            mGoogleFitPresenter.retryConnection(getActivity());
        }
        else {
            //User didn't accept the authorization
            showConnectButton();
        }
    }

    @Override
    public void showConnectSpinner() {
        // The progress bar becomes visible in the animation listener's onAnimationStart, not here.
        final Animation fadeInConnectAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_animation);
        fadeInConnectAnimation.setAnimationListener(showConnectNowProgressBarAnimationListener);
        mProgressBarConnect.startAnimation(fadeInConnectAnimation);
    }

    @Override
    public void hideConnectText() {
        mCardButtonConnect.setAlpha(0.3f); // Dims the button
        mProgressBarConnect.setAlpha(1f); // Returns spinner to full opacity
        // Disabling clicks stops a second connect from starting while one is running.
        mCardButtonConnect.setClickable(false);
        mTxtViewConnect.setVisibility(View.GONE);
        showConnectSpinner();
    }

    @Override
    public void showConnectButton() {
        // Clearing the flag here ends the in-progress state for each outcome that restores the
        // button: a failure, a declined sign-in, or a success callback.
        mIsConnectionInProgress = false;
        mCardButtonConnect.setAlpha(1f);
        // The spinner is made transparent and GONE; hideConnectText sets its alpha back to 1
        // before fading it in.
        mProgressBarConnect.setAlpha(0f);
        mCardButtonConnect.setClickable(true);
        mProgressBarConnect.setVisibility(View.GONE);
        mTxtViewConnect.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDisabledStateForSkipBehavior() {
        // The button only looks disabled and stays clickable, so a tap still reaches
        // connectFitnessService, which shows the skip dialog.
        mCardButtonConnect.setAlpha(0.5f);
    }

    @Override
    public void showDisabledDialogForSkipBehavior() {
        // No connection is started in skip mode, so the in-progress flag is cleared.
        mIsConnectionInProgress = false;
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        builder.setTitle(R.string.google_fit_disabled_dialog_title);
        builder.setMessage(R.string.google_fit_disabled_dialog_message);
        builder.setPositiveButton(R.string.ok_label, null);
        builder.show();
    }

    @Override
    public void onConnectionSuccess() {
        if (mIsTablet) {
            // This depends on the listener having been set in attachActivity, which happens only
            // under a SettingsActivity host.
            mGoogleFitConnectListener.onGoogleFitConnectClick();
        }
        else {
            //mobiles => open configActivity with section Configuration
            openGoogleFitConfigurationActivity(5);
        }
    }

    private void openGoogleFitConfigurationActivity(final int settingOption) {
        final Intent settingsDetailActivityIntent = new Intent(getContext(), SettingsDetailActivity.class);
        // The section id is passed unchanged from the caller; onConnectionSuccess passes 5.
        settingsDetailActivityIntent.putExtra("SETTINGS_SECTION_ID", settingOption); //Intent extra key to define render
        startActivity(settingsDetailActivityIntent);
        // Finishing the current activity takes it off the back stack, so Back from the detail
        // screen does not return to this one.
        getActivity().finish();
    }

    @Override
    public void onConnectionFailed(final int errorCode, final int requestCode) {
        // Example: errorCode 5005 or NETWORK_ERROR shows the internet dialog; any other code goes
        // to the Google Play error dialog.
        if (errorCode == UNKNOWN_ERROR_WHEN_TRYING_TO_GET_OAUTH_TOKEN || errorCode == ConnectionResult.NETWORK_ERROR) {
            //Connection to Google Fit failed due to a network error - Internet unavailable
            showInternetError();
        }
        else {
            showGeneralGoogleFitError(errorCode, requestCode);
        }
    }

    private void showInternetError() {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        builder.setTitle(getString(R.string.google_fit_connection_error_title));
        builder.setMessage(getString(R.string.google_fit_connection_error_message));
        builder.setPositiveButton(R.string.ok_label, null);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showGeneralGoogleFitError(final int errorCode, final int requestCode) {
        // requestCode is passed on so a resolution started from the dialog reports back with that
        // code.
        GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), errorCode, requestCode).show();
    }


    /**
     * Only onAnimationStart acts: it makes the progress bar visible as the fade begins, undoing
     * the GONE set by showConnectButton.
     */
    private Animation.AnimationListener showConnectNowProgressBarAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            mProgressBarConnect.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        Activity activity = null;
        // Only an Activity context can carry the listener; for any other context nothing is
        // attached.
        if (context instanceof Activity){
            activity=(Activity) context;
        }
        if (activity!=null){
            attachActivity(activity);
        }
    }


    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Below API 23 the listener is attached here too; attaching more than once only reassigns
        // the same reference.
        if (Build.VERSION.SDK_INT < 23){
            attachActivity(activity);
        }
    }

    private void attachActivity(final Activity activity){
        // The cast requires SettingsActivity to implement GoogleFitConnectListener; other hosts
        // leave the listener null.
        if (activity != null && activity instanceof SettingsActivity) {
            mGoogleFitConnectListener = (GoogleFitConnectListener) activity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both views stops the presenter from keeping or calling this fragment after it
        // is destroyed.
        mGoogleFitPresenter.setConfigView(null);
        mGoogleFitPresenter.setConnectView(null);
    }

    /**
     * The host implements this and is called only on tablets, after a successful connect.
     */
    public interface GoogleFitConnectListener {
        void onGoogleFitConnectClick();
    }
}
