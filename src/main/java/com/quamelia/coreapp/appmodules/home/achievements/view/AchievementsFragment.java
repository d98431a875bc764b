/*
 * Hosts the achievements section of the home screen and nests an AchievementsListFragment in a
 * child container, passing it the same pop-up flag that it reads from its own arguments. Click
 * handlers check the activity-scoped AchievementsAndGoalsViewModel, which is the same instance
 * whose row list the nested fragment observes. Depending on that list and the flag, they ask the
 * injected HomePresenter to open the awards-and-goals pop-up or to close it. The presenter is
 * injected in onActivityCreated, which runs after onCreateView, so configureViews must not use it;
 * only click handlers and later callbacks do.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

import android.arch.lifecycle.ViewModelProviders;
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
import com.quamelia.coreapp.appmodules.home.achievements.viewmodel.AchievementsAndGoalsViewModel;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import javax.inject.Inject;

public class AchievementsFragment extends BaseSupportFragment {

    public static final String TAG = "AchievementsFragment";
    public static final String IS_POP_UP = "IS_POP_UP";

    @BindView(R.id.show_pop_up_icon)
    ImageView mImageViewShowPopUp;

    @Inject
    HomePresenter mHomePresenter;

    private boolean mIsPopUp;

    /**
     * Stores the flag in the argument bundle so it survives the system recreating the fragment;
     * onCreate reads it back.
     */
    public static AchievementsFragment newInstance(boolean isPopUp) {

        Bundle args = new Bundle();

        args.putBoolean(IS_POP_UP, isPopUp);

        AchievementsFragment fragment = new AchievementsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments mIsPopUp keeps its default false, so the fragment behaves as the
        // inline version.
        if (getArguments() != null) {
            mIsPopUp = getArguments().getBoolean(IS_POP_UP, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_achievements,
                container, false);

        ButterKnife.bind(this, view);
        configureViews();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the pop-up only when the shared list holds at least one row; a null or empty list
     * makes the tap do nothing.
     */
    @OnClick(R.id.parent_container)
    public void parenContainerClick() {
        AchievementsAndGoalsViewModel achievementsAndGoalsViewModel =
                ViewModelProviders.of(getActivity()).get(AchievementsAndGoalsViewModel.class);
        if (achievementsAndGoalsViewModel.recyclerViewValue.getValue() != null
                && achievementsAndGoalsViewModel.recyclerViewValue.getValue().size() > 0) {
            mHomePresenter.showAwardAndGoalsPopUp();
        }
    }

    @OnClick(R.id.show_pop_up_icon)
    public void showAwardsAndGoalsPopUpClick() {
        AchievementsAndGoalsViewModel achievementsAndGoalsViewModel =
                ViewModelProviders.of(getActivity()).get(AchievementsAndGoalsViewModel.class);

        // In pop-up mode the icon shows ic_close (set in configureViews) and closes the pop-up
        // without looking at the list; otherwise it opens the pop-up under the same non-empty rule
        // as the container click.
        if (mIsPopUp) {
            mHomePresenter.closeChildFragment();

        } else if (achievementsAndGoalsViewModel.recyclerViewValue.getValue() != null
                && achievementsAndGoalsViewModel.recyclerViewValue.getValue().size() > 0) {
            mHomePresenter.showAwardAndGoalsPopUp();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
    }

    @Override
    protected void setActivityGraph() {
        // Fills mHomePresenter from MainComponent; until this runs the field is null.
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    protected void configureViews() {
        if (mIsPopUp) {
            mImageViewShowPopUp.setImageResource(R.drawable.ic_close);
        }

        // Using replace rather than add means that when the view is recreated and configureViews
        // runs again, the old list fragment is swapped out instead of a second one being stacked
        // in the container.
        FragmentTransaction listFragmentTransaction = getChildFragmentManager().beginTransaction();
        listFragmentTransaction.replace(R.id.list_awards_goals_fragment, AchievementsListFragment.newInstance(mIsPopUp));
        listFragmentTransaction.addToBackStack(null);
        listFragmentTransaction.commit();
    }
}
