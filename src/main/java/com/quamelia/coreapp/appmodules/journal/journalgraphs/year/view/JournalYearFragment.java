/*
 * Shows a year pager above a list of graph rows, driven by JournalYearPresenter. The presenter
 * calls renderTimeLine with the first year's start and the year count, and that builds a fresh
 * YearPagerAdapter. Each page selection stores its index in the shared JournalGraphsViewModel and
 * asks the presenter for that year's charts, while renderGraphsList and spookyLayout switch
 * between the rows and the empty layout. Loading starts in onResume, and again when either
 * view-model trigger fires while the fragment is shown. Chart x positions reach positionsChanged
 * and go on to the shown page's labels, and the page arrows call back into nextClick and
 * prevClick.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.PagerArrowsListener;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.JournalYearContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.adapter.YearPagerAdapter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.presenter.JournalYearPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.journal.JournalGraphsRecyclerViewAdapter;
import com.quamelia.coreapp.util.CustomLineChartRender;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Year tab of the journal graphs: a pager of years on top and the graph rows for the selected year
 * below. The selected year lives in the activity-scoped JournalGraphsViewModel, so it survives
 * recreating this fragment.
 */
public class JournalYearFragment extends BaseSupportFragment implements CustomLineChartRender.XPositionsChangeListener, JournalYearContract.View, PagerArrowsListener {
    /**
     * ButterKnife.bind in onCreateView fills these three views. The observers, renderTimeLine and
     * the arrow handlers all read them, so none of those may run before the view exists.
     */
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.graphs_recycler_view)
    RecyclerView mGraphsRecyclerView;
    @BindView(R.id.empty_layout)
    ConstraintLayout mEmptyLayout;
    /**
     * Both presenters are filled by setActivityGraph in onActivityCreated and are null before
     * that, which is why the observers check the year presenter.
     */
    @Inject
    JournalYearPresenter mJournalYearPresenter;
    @Inject
    JournalPresenter mJournalPresenter;

    /**
     * Replaced on every renderTimeLine. positionsChanged, nextClick and the page labels all need
     * it to exist first.
     */
    private YearPagerAdapter mYearPagerAdapter;
    private JournalGraphsViewModel mJournalGraphsViewModel;
    private JournalGraphsRecyclerViewAdapter mJournalGraphsRecyclerViewAdapter;
    /**
     * The first year's start, set by renderTimeLine, so page index n means mStartDate plus n
     * years. It stays null until the first render, which keeps the observers from loading too
     * early.
     */
    private DateTime mStartDate;

    /**
     * Reloads the timeline when the graphs-changes trigger fires, but only once the presenter, the
     * pager and a first render exist and the fragment is attached and visible. A hidden tab does
     * not reload.
     */
    Observer<Boolean> graphsChangesObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean aBoolean) {
            if (mJournalYearPresenter != null && mViewPager != null && mStartDate != null && isAdded() && isVisible()) {
                mJournalYearPresenter.loadTimelineData();
            }
        }
    };

    /**
     * Same guard and reload as graphsChangesObserver, for the initial-day trigger.
     */
    Observer<Boolean> initialDayObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean aBoolean) {
            if (mJournalYearPresenter != null && mViewPager != null && mStartDate != null && isAdded() && isVisible()) {
                mJournalYearPresenter.loadTimelineData();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the activity's provider, so every fragment of that activity that asks gets
        // this same instance.
        mJournalGraphsViewModel = ViewModelProviders.of(getActivity()).get(JournalGraphsViewModel.class);
        // Created before the view exists so onCreateView can attach it. It is given this fragment.
        mJournalGraphsRecyclerViewAdapter = new JournalGraphsRecyclerViewAdapter(this, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journal_year, container, false);
        ButterKnife.bind(this, view);

        configureViews();
        // Moves the list last in its parent's drawing order, so it is drawn over any sibling it
        // overlaps.
        mGraphsRecyclerView.bringToFront();
        mGraphsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mGraphsRecyclerView.setAdapter(mJournalGraphsRecyclerViewAdapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection waits until here, which comes before onStart and onResume, so the presenter
        // exists when onResume loads data.
        setActivityGraph();
    }

    @Override
    protected void configureViews() {
    }

    @Override
    protected void setActivityGraph() {
        // Must come first: it fills both presenters, and the next two lines use the year
        // presenter.
        getComponent(MainComponent.class).inject(this);
        mJournalYearPresenter.setView(this);
        mJournalYearPresenter.setJournalGraphsViewModel(mJournalGraphsViewModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Observed with the activity as lifecycle owner, which outlives this fragment, so onStop
        // removes both observers to end them with the fragment.
        mJournalGraphsViewModel.getGraphsChangesTrigger().observe(getActivity(), graphsChangesObserver);
        mJournalGraphsViewModel.getGraphsInitialDayChangesTrigger().observe(getActivity(), initialDayObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        mJournalGraphsViewModel.getGraphsChangesTrigger().removeObserver(graphsChangesObserver);
        mJournalGraphsViewModel.getGraphsInitialDayChangesTrigger().removeObserver(initialDayObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads every time the fragment returns to the foreground, not only the first time.
        mJournalYearPresenter.loadTimelineData();
    }

    /**
     * Precondition: renderTimeLine has already created mYearPagerAdapter. Positions go only to the
     * page currently shown.
     */
    @Override
    public void positionsChanged(List<Float> positions) {
        // Only the current page gets the positions. The adapter ignores the call when that page is
        // not instantiated.
        mYearPagerAdapter.renderViewPosition(mViewPager.getCurrentItem(), positions);
    }

    /**
     * The stored position is reset to currentYearPosition on the first render (-1), when there is
     * one year, or when the previous render had one year. Example: yearCount 1 sets the flag, so a
     * later render with 3 years jumps to currentYearPosition and clears the flag. After that, the
     * user's page is kept.
     */
    @Override
    public void renderTimeLine(final DateTime startDate, int currentYearPosition, int yearCount) {
        if (mJournalGraphsViewModel.getYearTimeLinePosition() == -1 || yearCount == 1 || mJournalGraphsViewModel.isRestoreLastYearPosition()) {
            mJournalGraphsViewModel.setYearTimeLinePosition(currentYearPosition);
            if (yearCount == 1) {
                mJournalGraphsViewModel.setRestoreLastYearPosition(true);
            } else {
                mJournalGraphsViewModel.setRestoreLastYearPosition(false);
            }
        }

        // The page listener below reads mStartDate whenever a page is selected, so it is set
        // before the pager is wired.
        mStartDate = startDate;
        // A new adapter on each render, so the page count follows yearCount.
        mYearPagerAdapter = new YearPagerAdapter(startDate, getContext(), yearCount, this);
        mViewPager.setAdapter(mYearPagerAdapter);
        // Drops the listener from the previous render, so one page change loads charts only once.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                mJournalGraphsViewModel.setYearTimeLinePosition(position);
                // A page index counts years from mStartDate, so position 2 loads mStartDate plus
                // two years.
                mJournalYearPresenter.loadCharts(mStartDate.plusYears(position));
            }
        });
        // Moving to another page fires onPageSelected, which stores the position and loads that
        // year. When the pager already shows the stored page nothing fires, so the else branch
        // loads directly. Example: stored 2 with the pager on 0 jumps to 2 and loads mStartDate
        // plus 2 years; stored 0 with the pager on 0 loads mStartDate.
        if (mJournalGraphsViewModel.getYearTimeLinePosition() != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(mJournalGraphsViewModel.getYearTimeLinePosition());
        } else {
            mJournalYearPresenter.loadCharts(mStartDate.plusYears(mJournalGraphsViewModel.getYearTimeLinePosition()));
        }
    }

    @Override
    public void renderGraphsList(List<GraphRowItem> items) {
        // The list and the empty layout are shown one at a time; spookyLayout does the reverse.
        mEmptyLayout.setVisibility(View.GONE);
        mGraphsRecyclerView.setVisibility(View.VISIBLE);
        mJournalGraphsRecyclerViewAdapter.setData(items);
    }

    @Override
    public void nextClick() {
        if (mViewPager.getCurrentItem() < mYearPagerAdapter.getCount()) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void prevClick() {
        // Stops at the first year.
        if (mViewPager.getCurrentItem() > 0) {
            // Animated move, so the title slides the same way a swipe would.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
        }
    }

    @Override
    public void spookyLayout() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mGraphsRecyclerView.setVisibility(View.GONE);
    }

    @OnClick(R.id.ic_config)
    public void icConfigClick() {
        // The config screen is opened through the journal's presenter, not this fragment's.
        mJournalPresenter.showJournalGraphsConfigFragment();
    }
}
