/*
 * Shows a help screen, inflated from fragment_feel_better, whose cards either close the screen or
 * hand the host activity to a presenter for sending an email. Views and click handlers are bound
 * in onCreateView, but the two presenters are injected only later, in onActivityCreated, through
 * the HelpComponent, so the handlers depend on that injection having run. Closing depends on the
 * device: on a tablet the help-detail presenter swaps back to its default fragment, and elsewhere
 * the whole activity finishes.
 */
package com.quamelia.coreapp.appmodules.help.feelbetter.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.help.feelbetter.presenter.FeelBetterPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.dependencyinjection.components.HelpComponent;
import com.quamelia.coreapp.util.ActivityUtils;

import javax.inject.Inject;

public class FeelBetterFragment extends BaseSupportFragment {

    /**
     * Receives the email action; filled by the HelpComponent injection in setActivityGraph.
     */
    @Inject
    FeelBetterPresenter mFeelBetterPresenter;

    /**
     * Shared help-detail presenter, used here only to restore the default fragment on tablets.
     */
    @Inject
    HelpDetailContract.Presenter mHelpDetailPresenter;

    //***********************************************************************
    //Factory method to return fragment instance
    //***********************************************************************
    public static FeelBetterFragment newInstance() {
        return new FeelBetterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void configureViews() {

    }

    /*
    *Inject dependencies for fragment
     */
    @Override
    protected void setActivityGraph() {
        getComponent(HelpComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feel_better, container, false);
        // Attaches the close, back and email click handlers; close_icon and back_card may be
        // missing from the layout, while email_card must exist.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection runs here, after the view is created, so both presenters are null until this
        // point.
        setActivityGraph();
    }

    //***********************************************************************
    //Close button click event listeners
    //***********************************************************************
    @OnClick({R.id.close_icon, R.id.back_card})
    @Optional
    public void closeIconCLick() {
        // Tablets keep the activity open and only replace this fragment with the default one;
        // phones close the activity entirely.
        if (ActivityUtils.isTablet(getContext())) {
            mHelpDetailPresenter.loadDefaultFragment(true);
        } else {
            getActivity().finish();
        }

    }

    //***********************************************************************
    //Email button click uses presenter to send an email
    //***********************************************************************
    @OnClick(R.id.email_card)
    public void emailButtonClick() {
        // The host activity, not this fragment, is what the presenter receives for sending.
        mFeelBetterPresenter.sendEmail(getActivity());
    }
}
