/*
 * Shows the month view of the journal graphs: a pager of months on top and a list of graph rows
 * below, both fed by JournalMonthPresenter. onCreate takes the activity-scoped
 * JournalGraphsViewModel and builds the list adapter, onCreateView binds and wires the views, and
 * onActivityCreated injects the presenters and hands the month presenter this view and the view
 * model. Each onResume asks the presenter for the timeline; it answers through renderTimeLine,
 * which rebuilds the pager and requests charts for the chosen month, and then through
 * renderGraphsList or spookyLayout. The view model keeps the chosen month position and a restore
 * flag between reloads, and between onStart and onStop a shared trigger also reloads the timeline.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.view;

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
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.JournalMonthContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.adapter.MonthPagerAdapter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.presenter.JournalMonthPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.journal.JournalGraphsRecyclerViewAdapter;
import com.quamelia.coreapp.util.CustomLineChartRender;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalMonthFragment extends BaseSupportFragment implements CustomLineChartRender.XPositionsChangeListener, JournalMonthContract.View, PagerArrowsListener {

    @Inject
    JournalPresenter mJournalPresenter;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @Inject
    JournalMonthPresenter mJournalMonthPresenter;
    @BindView(R.id.graphs_recycler_view)
    RecyclerView mGraphsRecyclerView;
    @BindView(R.id.empty_layout)
    ConstraintLayout mEmptyLayout;
    private MonthPagerAdapter mMonthPagerAdapter;
    private JournalGraphsRecyclerViewAdapter mMonthGraphsAdapter;
    private JournalGraphsViewModel mJournalGraphsViewModel;
    /**
     * Reloads the timeline each time the shared trigger emits; the Boolean value itself is not
     * read. The guard skips the reload before injection (the presenter is null until
     * onActivityCreated), before binding, and while the fragment is detached or hidden.
     */
    Observer<Boolean> graphsChangesObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean listChanged) {
            if (mJournalMonthPresenter != null && mViewPager != null && isAdded() && isVisible()) {
                mJournalMonthPresenter.loadTimelineData();
            }
        }
    };

    @Override
    protected void configureViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity see this same instance
        // and the stored month position outlives this fragment's view.
        mJournalGraphsViewModel = ViewModelProviders.of(getActivity()).get(JournalGraphsViewModel.class);
        // Built once per fragment, before any view exists; onCreateView attaches this same adapter
        // to each newly inflated RecyclerView.
        mMonthGraphsAdapter = new JournalGraphsRecyclerViewAdapter(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journal_month, container, false);
        ButterKnife.bind(this, view);
        configureViews();
        // Raises the list above its sibling views in drawing order.
        mGraphsRecyclerView.bringToFront();
        mGraphsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mGraphsRecyclerView.setAdapter(mMonthGraphsAdapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection runs here, so code that runs earlier must not assume the @Inject fields are
        // set.
        setActivityGraph();
    }

    @Override
    protected void setActivityGraph() {
        // Fills the @Inject fields, then gives the presenter its view and the shared view model;
        // both must be done before onResume calls loadTimelineData.
        getComponent(MainComponent.class).inject(this);
        mJournalMonthPresenter.setView(this);
        mJournalMonthPresenter.setJournalGraphsViewModel(mJournalGraphsViewModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is the lifecycle owner, so LiveData would keep this observer until the
        // activity is destroyed; the matching removeObserver in onStop limits it to this
        // fragment's started period.
        mJournalGraphsViewModel.getGraphsChangesTrigger().observe(getActivity(), graphsChangesObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        mJournalGraphsViewModel.getGraphsChangesTrigger().removeObserver(graphsChangesObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        mJournalMonthPresenter.loadTimelineData();
    }

    @Override
    public void positionsChanged(List<Float> positions) {
        // Passes the chart's new x positions to the page now shown; mMonthPagerAdapter is set by
        // renderTimeLine, which must have run first.
        mMonthPagerAdapter.renderViewPosition(mViewPager.getCurrentItem(), positions);
    }

    @Override
    public void renderTimeLine(DateTime startDate, int restoreTimeLinePosition, int size) {
        // The presenter's position is adopted when nothing is stored yet (-1), when the timeline
        // has a single month, or when the flag left by an earlier single-month timeline is still
        // set. Example: size 1 stores the given position and sets the flag; a later size 3 adopts
        // the new position once because of the flag and clears it; a further size 3 keeps whatever
        // position the user chose.
        if (mJournalGraphsViewModel.getMonthTimeLinePosition() == -1
                || size == 1
                || mJournalGraphsViewModel.isRestoreLastMonthPosition()) {
            mJournalGraphsViewModel.setMonthTimeLinePosition(restoreTimeLinePosition);
            if (size == 1) {
                mJournalGraphsViewModel.setRestoreLastMonthPosition(true);
            } else {
                mJournalGraphsViewModel.setRestoreLastMonthPosition(false);
            }
        }
        // A new adapter on every render; clearing the page listeners first keeps listeners from
        // piling up across reloads.
        mMonthPagerAdapter = new MonthPagerAdapter(startDate, getContext(), size, this);
        mViewPager.setAdapter(mMonthPagerAdapter);
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadPageSelectedData(position);
            }
        });
        // Changing the page fires onPageSelected, which loads the charts; when the stored position
        // is already the current page no event fires, so the charts are requested directly here.
        if (mJournalGraphsViewModel.getMonthTimeLinePosition() != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(mJournalGraphsViewModel.getMonthTimeLinePosition());
        } else {
            mJournalMonthPresenter.loadCharts(mMonthPagerAdapter.getDateForMonthPosition(mJournalGraphsViewModel.getMonthTimeLinePosition()));
        }
    }

    private void loadPageSelectedData(int position) {
        // Stored first so the next renderTimeLine restores this month, then the charts for that
        // month's date are requested.
        mJournalGraphsViewModel.setMonthTimeLinePosition(position);
        mJournalMonthPresenter.loadCharts(mMonthPagerAdapter.getDateForMonthPosition(position));
    }

    @Override
    public void renderGraphsList(List<GraphRowItem> monthRowItems) {
        // Shows the graph list and hides the empty-state layout.
        mEmptyLayout.setVisibility(View.GONE);
        mGraphsRecyclerView.setVisibility(View.VISIBLE);
        mMonthGraphsAdapter.setData(monthRowItems);
    }

    @Override
    public void spookyLayout() {
        // The reverse of renderGraphsList: shows the empty-state layout and hides the list.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mGraphsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void nextClick() {
        if (mViewPager.getCurrentItem() < mMonthPagerAdapter.getCount()) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void prevClick() {
        if (mViewPager.getCurrentItem() > 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
        }
    }

    /**
     * The config icon's click is wired by JournalMonthFragment_ViewBinding and hands the work to
     * the journal presenter.
     */
    @OnClick(R.id.ic_config)
    public void icConfigClick() {
        mJournalPresenter.showJournalGraphsConfigFragment();
    }
}
