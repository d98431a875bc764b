/*
 * Shows the disconnect card for a linked MyFitnessPal account. A tap asks for confirmation, and OK
 * hands over to the injected presenter's disconnectFromMfp. The presenter is injected and given
 * this view in onActivityCreated, before configureViews asks it about the background. Closing
 * works as on the connect screen: tablets call the SettingsActivity listener stored at attach, and
 * phones finish the activity.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.DisconnectMyFitnessPalContract;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter.MyFitnessPalDisconnectPresenter;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;

import javax.inject.Inject;

public class DisconnectMyFitnessPalFragment extends BaseSupportFragment implements DisconnectMyFitnessPalContract.View {

    /**
     * Injected in setActivityGraph, so it cannot be used before onActivityCreated.
     */
    @Inject
    MyFitnessPalDisconnectPresenter mMyFitnessPalDisconnectPresenter;

    @BindView(R.id.my_fitness_pal_container)
    RelativeLayout mContainerLayout;

    /**
     * Non-null only when the host activity is a SettingsActivity.
     */
    private MyFitnessPalDisconnectedListener mMyFitnessPalDisconnectedListener;

    public DisconnectMyFitnessPalFragment() {
    }

    public static DisconnectMyFitnessPalFragment newInstance() {
        DisconnectMyFitnessPalFragment fragment = new DisconnectMyFitnessPalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_disconnect_my_fitness_pal, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first, because configureViews calls the presenter.
        setActivityGraph();
        configureViews();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(SettingsComponent.class).inject(this);

        mMyFitnessPalDisconnectPresenter.setDisconnectMfpView(this);
    }

    @Override
    protected void configureViews() {
        mMyFitnessPalDisconnectPresenter.checkScreenBackgroundColor();
    }

    /**
     * There is no disabled-state check here, so every tap shows the confirmation dialog.
     */
    @OnClick(R.id.disconnect_mfp_card_view_button)
    public void disconnectMyFitnessPalClick(){
        showAreYouSureWantToDisconnectDialog();
    }

    @Override
    public void changeScreenBackground(int color) {
        // color is a color resource id, resolved with no theme.
        mContainerLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), color, null));
    }

    @Override
    public void showAreYouSureWantToDisconnectDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        dialog.setTitle(getString(R.string.mfp_app_disconnect_title));
        dialog.setMessage(getString(R.string.mfp_app_disconnect_msg));
        // Cancel leaves the connection untouched; only OK calls the presenter.
        dialog.setNegativeButton(R.string.cancel_label, null);
        dialog.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                mMyFitnessPalDisconnectPresenter.disconnectFromMfp();
            }
        });
        dialog.create().show();
    }

    @Override
    public void closeSmartphoneView(){
        getActivity().finish();
    }

    @Override
    public void closeTabletView(){
        // Needs the listener stored in attachActivity.
        mMyFitnessPalDisconnectedListener.onMyFitnessPalDisconnectedCloseViewActionForTablets();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = null;
        // A non-Activity context leaves the listener unset.
        if (context instanceof Activity){
            activity =(Activity) context;
        }
        if (activity != null)
            attachActivity(activity);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 this overload also stores the listener; repeating the assignment stores the
        // same activity.
        if (Build.VERSION.SDK_INT < 23)
            attachActivity(activity);
    }

    /**
     * Keep the settings activity as listener used to close this view on tablets
     */
    private void attachActivity(Activity activity) {
        if (activity != null && activity instanceof SettingsActivity){
            // This cast throws ClassCastException unless SettingsActivity implements
            // MyFitnessPalDisconnectedListener.
            mMyFitnessPalDisconnectedListener = (MyFitnessPalDisconnectedListener) activity;
        }
    }

    public interface MyFitnessPalDisconnectedListener{
        void onMyFitnessPalDisconnectedCloseViewActionForTablets();
    }
}
