/*
 * Implements the Google Fit configuration view for GoogleFitPresenter: three switches choose which
 * data types are sent, a sync button, and a disconnect button with a confirmation dialog and a
 * spinner. Injection and view registration happen in onActivityCreated, after which configureViews
 * asks the presenter to load the stored switch states and then attaches listeners that save all
 * three states on any change. The IS_CONNECTED argument decides whether the disconnect button
 * stays visible, and the host listener, taken in onAttach only when the activity implements it,
 * receives pane changes; without it those calls do nothing.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.GoogleFitContract;
import com.quamelia.coreapp.appmodules.settings.googlefit.presenter.GoogleFitPresenter;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;

import javax.inject.Inject;

/**
 * What Google Fit receives (calories, heart rate, RPM), a sync of the workouts to it, and
 * disconnecting it. On tablets the host switches its right pane through the listener.
 */
public class ConfigGoogleFitFragment extends BaseSupportFragment implements GoogleFitContract.ConfigurationView {

    /** The tablet host's pane changes. */
    public interface GoogleFitConfigActionsListener {

        void onDisconnectGoogleFitTransitionActionWhenIsTablet();

        void onSyncDataWithGoogleFitTransitionActionWhenIsTablet();
    }

    /**
     * Argument key written by newInstance and read in configureViews; a missing value counts as
     * not connected.
     */
    private static final String IS_CONNECTED = "IS_CONNECTED";

    @Inject
    GoogleFitPresenter mGoogleFitPresenter;

    /**
     * Null when the host activity does not implement the interface; every use checks for null
     * first.
     */
    private GoogleFitConfigActionsListener mListener;
    private Switch mSwitchCalories;
    private Switch mSwitchHeartRate;
    private Switch mSwitchRpm;
    /**
     * The button and the spinner swap visibility: showDisconnectSpinner hides the button while a
     * disconnect runs, and showDisconnectButton or showDisconnectionError bring it back.
     */
    private Button mDisconnectButton;
    private ProgressBar mDisconnectSpinner;

    public static ConfigGoogleFitFragment newInstance(boolean isConnected) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(IS_CONNECTED, isConnected);
        ConfigGoogleFitFragment fragment = new ConfigGoogleFitFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checked rather than cast, so a host without pane switching can still show this fragment.
        if (context instanceof GoogleFitConfigActionsListener) {
            mListener = (GoogleFitConfigActionsListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_config_google_fit, container, false);
        mSwitchCalories = view.findViewById(R.id.google_fit_switch_calories);
        mSwitchHeartRate = view.findViewById(R.id.google_fit_switch_heart_rate);
        mSwitchRpm = view.findViewById(R.id.google_fit_switch_rpm);
        mDisconnectButton = view.findViewById(R.id.google_fit_disconnect_button);
        mDisconnectSpinner = view.findViewById(R.id.google_fit_disconnect_spinner);
        view.findViewById(R.id.google_fit_sync_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGoogleFitPresenter.syncDataToGoogleFit();
            }
        });
        mDisconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisconnectGoogleFitAppDialog();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
        configureViews();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(SettingsComponent.class).inject(this);
        // The presenter keeps this fragment as its configuration view; this has to happen before
        // configureViews asks it to load the switches.
        mGoogleFitPresenter.setConfigView(this);
    }

    @Override
    protected void configureViews() {
        // The switch states are loaded before the change listeners are attached, so setting them
        // here does not save them straight back.
        mGoogleFitPresenter.loadSwitches();
        CompoundButton.OnCheckedChangeListener saveSwitches = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A change to any one switch saves the states of all three together, in calories,
                // heart rate, RPM order.
                mGoogleFitPresenter.saveCurrentSwitchesStateInPreferences(mSwitchCalories.isChecked(),
                        mSwitchHeartRate.isChecked(), mSwitchRpm.isChecked());
            }
        };
        mSwitchCalories.setOnCheckedChangeListener(saveSwitches);
        mSwitchHeartRate.setOnCheckedChangeListener(saveSwitches);
        mSwitchRpm.setOnCheckedChangeListener(saveSwitches);
        // Only hides the button when not connected; when connected, the layout's visibility is
        // kept.
        if (!getArguments().getBoolean(IS_CONNECTED, false)) {
            hideDisconnectText();
        }
    }

    @Override
    public void initSwitches(boolean isSwitchCaloriesActivated, boolean isSwitchHeartRateActivated, boolean isswitchRpmActivated) {
        mSwitchCalories.setChecked(isSwitchCaloriesActivated);
        mSwitchHeartRate.setChecked(isSwitchHeartRateActivated);
        mSwitchRpm.setChecked(isswitchRpmActivated);
    }

    @Override
    public void showDisconnectButton() {
        mDisconnectSpinner.setVisibility(View.GONE);
        mDisconnectButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDisconnectSpinner() {
        mDisconnectButton.setVisibility(View.GONE);
        mDisconnectSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDisconnectGoogleFitAppDialog() {
        new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert)
                .setTitle(R.string.google_fit_disconnect_title)
                .setMessage(R.string.google_fit_disconnect_message)
                .setNegativeButton(R.string.cancel_label, null)
                .setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The spinner replaces the button before the request, so the button is
                        // gone while the presenter disconnects.
                        showDisconnectSpinner();
                        mGoogleFitPresenter.disconnectFitnessService();
                    }
                })
                .show();
    }

    @Override
    public void showConnectGoogleFitSection() {
        // Forwards to the host's onDisconnectGoogleFitTransitionActionWhenIsTablet; with no
        // listener nothing happens.
        if (mListener != null) {
            mListener.onDisconnectGoogleFitTransitionActionWhenIsTablet();
        }
    }

    @Override
    public void showDisconnectGoogleFitSection() {
        // Forwards to the host's sync transition; with no listener nothing happens.
        if (mListener != null) {
            mListener.onSyncDataWithGoogleFitTransitionActionWhenIsTablet();
        }
    }

    @Override
    public void showDisconnectionError() {
        // The disconnect button comes back before the error dialog opens, so the user can try
        // again.
        showDisconnectButton();
        new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert)
                .setTitle(R.string.google_fit_connection_error_title)
                .setMessage(R.string.google_fit_connection_error_message)
                .setPositiveButton(R.string.ok_label, null)
                .show();
    }

    @Override
    public void returnToSettingsSection() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void hideDisconnectText() {
        // Hides only the button; the spinner keeps whatever visibility it already has.
        mDisconnectButton.setVisibility(View.GONE);
    }
}
