/*
 * Shows the awards and goals rows in a RecyclerView with an empty-state text, either inline or as
 * a pop-up according to the flag in its arguments. After injection it hands the activity-scoped
 * AchievementsAndGoalsViewModel to AchievementsListPresenter and observes that model's
 * recyclerViewValue. Each change passes through renderList and, for a null or empty list,
 * showEmptyState. On tablets the pop-up closes itself through HomePresenter when there is nothing
 * to show, and presenter onResume and onPause bracket the time the fragment is visible.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.achievements.HomeAchievementsContract;
import com.quamelia.coreapp.appmodules.home.achievements.adapter.AchievementsAwardGoalsAdapter;
import com.quamelia.coreapp.appmodules.home.achievements.adapter.RowItem;
import com.quamelia.coreapp.appmodules.home.achievements.presenter.AchievementsListPresenter;
import com.quamelia.coreapp.appmodules.home.achievements.viewmodel.AchievementsAndGoalsViewModel;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import java.util.List;

import javax.inject.Inject;

public class AchievementsListFragment extends BaseSupportFragment implements HomeAchievementsContract.View {

    public static final String IS_POP_UP = "IS_POP_UP";

    @BindView(R.id.achievements_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_state_text_view)
    TextView mEmptyStateTextView;

    @Inject
    AchievementsListPresenter mAchievementsListPresenter;
    @Inject
    HomePresenter mHomePresenter;

    /**
     * Created in onCreateView, which runs before the observer is registered in onActivityCreated,
     * so renderList always has an adapter to write to.
     */
    AchievementsAwardGoalsAdapter mAdapter;

    private boolean mIsPopUp;

    public static AchievementsListFragment newInstance(boolean isPopUp) {

        Bundle args = new Bundle();

        args.putBoolean(IS_POP_UP, isPopUp);

        AchievementsListFragment fragment = new AchievementsListFragment();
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
        View view = inflater.inflate(R.layout.fragment_home_achievements_list,
                container, false);

        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter = new AchievementsAwardGoalsAdapter();
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads for every inline instance and for pop-ups on phones; only a pop-up on a tablet
        // skips it. For example, mIsPopUp true and mIsTablet false gives !mIsTablet true, so it
        // loads. A skipped load still shows the rows already held by the shared ViewModel, because
        // LiveData delivers its current value to a newly registered observer.
        if (!mIsPopUp || !mIsTablet) {
            mAchievementsListPresenter.loadAwardsAndAchievements();
        }

        mAchievementsListPresenter.onResume();
    }

    @Override
    public void onPause() {
        mAchievementsListPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);

        // Scoped to the activity, so AchievementsFragment's click handlers see this same instance
        // and therefore the same rows.
        AchievementsAndGoalsViewModel achievementsAndGoalsViewModel =
                ViewModelProviders.of(getActivity()).get(AchievementsAndGoalsViewModel.class);

        mAchievementsListPresenter.setAchievementsAndGoalsViewModel(achievementsAndGoalsViewModel);

        // The fragment is the lifecycle owner here, so this observer stays registered for this
        // fragment's lifetime, not the activity's.
        achievementsAndGoalsViewModel.recyclerViewValue.observe(this, new Observer<List<RowItem>>() {
            @Override
            public void onChanged(@Nullable List<RowItem> rowItemList) {

                renderList(rowItemList);
                // The empty text is hidden on every change and shown again just below only for a
                // null or empty list, so in inline mode it is visible exactly when there are no
                // rows.
                mEmptyStateTextView.setVisibility(View.GONE);

                if (rowItemList == null || rowItemList.size() == 0) {
                    showEmptyState();
                }
            }
        });
    }

    @Override
    protected void configureViews() {

    }

    @Override
    public void renderList(List<RowItem> rowItemList) {
        // A tablet pop-up with no rows closes itself instead of showing an empty list; in every
        // other case the adapter gets the rows together with the pop-up flag.
        if (mIsPopUp && rowItemList.size() == 0 && mIsTablet) {
            mHomePresenter.closeChildFragment();
        } else {
            mAdapter.setDataList(rowItemList, mIsPopUp);
        }
    }

    @Override
    public void showEmptyState() {
        // Applies the same split as renderList: a tablet pop-up closes, and any other instance
        // shows the empty-state text.
        if (mIsPopUp && mIsTablet) {
            mHomePresenter.closeChildFragment();
        } else {
            mEmptyStateTextView.setVisibility(View.VISIBLE);
        }
    }
}
