/*
 * Shows the connect card and renders the presenter's dialogs. It forwards the card's click,
 * lifecycle events and activity results to the injected presenter. Injection and view wiring
 * happen in onActivityCreated, so the presenter has its view and activity before onResume asks it
 * to re-check the store reminder and whether the account was just connected. On tablets, the
 * hosting SettingsActivity, kept as a listener in onAttach, closes the pane; on phones, the
 * activity finishes.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.ConnectMyFitnessPalContract;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter.MyFitnessPalConnectPresenter;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;

import javax.inject.Inject;

public class ConnectMyFitnessPalFragment extends BaseSupportFragment implements ConnectMyFitnessPalContract.View{

    /**
     * Filled by SettingsComponent in setActivityGraph and null before onActivityCreated.
     */
    @Inject
    MyFitnessPalConnectPresenter mMyFitnessPalConnectPresenter;

    @BindView(R.id.my_fitness_pal_container)
    RelativeLayout mContainerLayout;
    @BindView(R.id.connect_mfp_card_view_button)
    CardView mCardViewConnectButton;

    /**
     * Set only when the host is a SettingsActivity; closeConnectViewForTablets relies on it.
     */
    private MyFitnessPalConnectedListener mMyFitnessPalConnectedListener;

    public ConnectMyFitnessPalFragment() {
    }

    public static ConnectMyFitnessPalFragment newInstance() {
        ConnectMyFitnessPalFragment fragment = new ConnectMyFitnessPalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance and its fields survive configuration changes, but
        // onActivityCreated still runs again and re-injects.
        setRetainInstance(true);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_connect_my_fitness_pal, container, false);
        // Binds mContainerLayout, mCardViewConnectButton and the click handler through
        // ConnectMyFitnessPalFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before configureViews, which calls the presenter injected here.
        setActivityGraph();
        configureViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks depend on setActivityGraph, which ran in onActivityCreated before the first
        // onResume.
        mMyFitnessPalConnectPresenter.checkMfpAppInstallationStatus();
        mMyFitnessPalConnectPresenter.checkIfMyFitnessPalConnected();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(SettingsComponent.class).inject(this);
        mMyFitnessPalConnectPresenter.setConnectView(this);
        mMyFitnessPalConnectPresenter.setCurrentActivity(getActivity());
    }

    @Override
    protected void configureViews() {
        mMyFitnessPalConnectPresenter.checkScreenBackgroundColor();
        mMyFitnessPalConnectPresenter.checkIfShouldShowDisabledState();
    }

    @Override
    public void showDisabledStateForSkipBehavior() {
        // Half alpha only dims the card. A tap still reaches connectToMfp, which shows the
        // disabled dialog instead.
        mCardViewConnectButton.setAlpha(0.5f);
    }

    @Override
    public void showDisabledDialogForSkipBehavior(){
        AlertDialog.Builder disabledAlert = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        disabledAlert.setTitle(R.string.mfp_disabled_dialog_title);
        disabledAlert.setMessage(R.string.mfp_disabled_dialog_message);
        disabledAlert.setPositiveButton(R.string.ok_label, null);
        disabledAlert.show();
    }

    @Override
    public void changeScreenBackground(int color) {
        // color is a color resource id, resolved here with no theme.
        mContainerLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), color, null));
    }

    @OnClick(R.id.connect_mfp_card_view_button)
    public void connectMfpClick(){
        mMyFitnessPalConnectPresenter.connectToMfp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2 is the request code the presenter passes to authorize; other results are left to the
        // superclass.
        if (2 == requestCode) {
            mMyFitnessPalConnectPresenter.handleMfpAuthorizationResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showGetMfpAppDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        dialog.setTitle(getString(R.string.mfp_app_required_title));
        dialog.setMessage(getString(R.string.mfp_app_required_msg));
        dialog.setNegativeButton(R.string.cancel_label, null);
        // OK sets the download flag and opens the store listing.
        dialog.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                mMyFitnessPalConnectPresenter.getMyFitnessPalAppFromGooglePlay();
            }
        });
        dialog.create().show();
    }

    @Override
    public void showRememberToFinishConnectionDialog(){
        new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert)
                .setTitle(R.string.mfp_dialog_remember_title)
                .setMessage(R.string.mfp_dialog_remember_copy)
                .setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        // OK clears the download flag, so the reminder does not appear on later
                        // resumes.
                        mMyFitnessPalConnectPresenter.saveMfpInstallationAppSetting();
                    }
                }).create().show();
    }

    @Override
    public void showErrorConnectingMfpDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        dialog.setTitle(getString(R.string.mfp_connection_error_title));
        dialog.setMessage(getString(R.string.mfp_connection_error_msg));
        dialog.setPositiveButton(R.string.ok_label, null);
        dialog.create().show();
    }

    @Override
    public void closeConnectViewForTablets(){
        // Relies on attachActivity having stored a SettingsActivity as the listener.
        mMyFitnessPalConnectedListener.onMyFitnessPalConnectedCloseViewActionForTablets();
    }

    @Override
    public void closeConnectViewForSmartphones(){
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = null;
        // Only an Activity context can serve as the listener; any other context leaves it unset.
        if (context instanceof Activity){
            activity =(Activity) context;
        }
        if (activity != null)
            attachActivity(activity);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 this overload also stores the listener; a second assignment stores the same
        // activity.
        if (Build.VERSION.SDK_INT < 23)
            attachActivity(activity);
    }

    /**
     * Keep the settings activity as listener used to close this view on tablets
     */
    private void attachActivity(Activity activity) {
        if (activity != null && activity instanceof SettingsActivity){
            // This cast throws ClassCastException unless SettingsActivity implements
            // MyFitnessPalConnectedListener.
            mMyFitnessPalConnectedListener = (ConnectMyFitnessPalFragment.MyFitnessPalConnectedListener) activity;
        }
    }

    /**
     * The host implements this to close the connect pane after a successful link on tablets.
     */
    public interface MyFitnessPalConnectedListener{
        void onMyFitnessPalConnectedCloseViewActionForTablets();
    }
}
