/*
 * Frames the records list with a header icon, and opens or closes it as a pop-up depending on a
 * flag passed in the arguments. When its view is created it nests a HomeRecordsListFragment in the
 * list_awards_goals_fragment container and forwards the same flag. Clicks go through the injected
 * HomePresenter. Outside pop-up mode, both the container and the icon open the pop-up; in pop-up
 * mode the icon closes it and container clicks do nothing.
 */
package com.quamelia.coreapp.appmodules.home.records.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import javax.inject.Inject;

public class RecordsFragment extends BaseSupportFragment {

    public static final String TAG = "RecordsFragment";
    public static final String IS_POP_UP = "IS_POP_UP";

    @Inject
    HomePresenter mHomePresenter;

    @BindView(R.id.show_pop_up_icon)
    ImageView mImageViewShowPopUp;

    /**
     * Read in onCreate, which runs before onCreateView, so configureViews sees the final value.
     */
    private boolean mIsPopUp;

    public RecordsFragment() {
    }

    public static RecordsFragment newInstance(boolean isPopUp) {
        Bundle args = new Bundle();
        args.putBoolean(IS_POP_UP, isPopUp);
        RecordsFragment fragment = new RecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mIsPopUp = getArguments().getBoolean(IS_POP_UP, false);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_records, container, false);
        ButterKnife.bind(this, rootView);
        // Called after binding because configureViews uses mImageViewShowPopUp.
        configureViews();
        return rootView;
    }

    @OnClick(R.id.parent_container)
    public void parenContainerClick() {
        // Inside the pop-up, a tap on the background is ignored, so the pop-up does not reopen
        // itself.
        if (!mIsPopUp) {
            mHomePresenter.showRecordsPopUp();
        }
    }

    @OnClick(R.id.show_pop_up_icon)
    public void showAwardsAndGoalsPopUpClick() {
        // The icon toggles: it closes the pop-up in pop-up mode and opens it otherwise.
        if (mIsPopUp) {
            mHomePresenter.closeChildFragment();
        } else {
            mHomePresenter.showRecordsPopUp();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both click handlers use mHomePresenter, which is injected here, after the view has been
        // created.
        setActivityGraph();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void configureViews() {

        if (mIsPopUp) {
            // Pop-up mode swaps the icon for a close image; otherwise the layout's own icon stays.
            mImageViewShowPopUp.setImageResource(R.drawable.ic_close);
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Using replace rather than add means re-creating the view swaps in a fresh list fragment
        // instead of stacking a second one in the container.
        transaction.replace(R.id.list_awards_goals_fragment, HomeRecordsListFragment.newInstance(mIsPopUp));
        transaction.commit();

    }

    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);
    }

}
