/*
 * Hosts the Journal section. It has a content container holding either a period graph or the
 * calendar, a row of period tabs, and a pop-up container for the graph settings. The injected
 * JournalPresenter takes this fragment as its view and, while the fragment is resumed, calls the
 * four JournalView methods in answer to toolbar events. The period tabs swap the graph page
 * directly, without going through the presenter. On a fresh start the weekly graph is shown; after
 * recreation the child fragment manager restores the earlier content.
 */
package com.quamelia.coreapp.appmodules.journal.mainsection.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.view.JournalCalendarFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view.JournalGraphsConfigFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.view.JournalMonthFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.view.JournalWeekFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.view.JournalYearFragment;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import javax.inject.Inject;

/**
 * The Journal section: the graphs by week, month or year, or the calendar, as the toolbar asks,
 * and the graph settings as a pop-up over them.
 */
public class JournalFragment extends BaseSupportFragment implements JournalPresenter.JournalView {

    @Inject
    JournalPresenter mJournalPresenter;

    /**
     * Hidden while the calendar is shown, since the tabs only choose among graph periods.
     */
    private View mPeriodTabs;
    private View mPopUpContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journal, container, false);
        mPeriodTabs = view.findViewById(R.id.journal_period_tabs);
        mPopUpContainer = view.findViewById(R.id.journal_pop_up_container);
        // Each tab's page fragment is created once, together with the view, and that same instance
        // is reused on every click of its tab.
        view.findViewById(R.id.journal_tab_week).setOnClickListener(periodClick(new JournalWeekFragment()));
        view.findViewById(R.id.journal_tab_month).setOnClickListener(periodClick(new JournalMonthFragment()));
        view.findViewById(R.id.journal_tab_year).setOnClickListener(periodClick(new JournalYearFragment()));
        return view;
    }

    private View.OnClickListener periodClick(final Fragment page) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showContent(page);
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
        configureViews();
        // Runs only on a fresh start. After recreation the child fragment manager restores the
        // last content, and replacing it here would throw that state away.
        if (savedInstanceState == null) {
            showGraphs();
        }
    }

    @Override
    protected void setActivityGraph() {
        // Sets the presenter's view, so it must run before any presenter call; onActivityCreated
        // runs it before showGraphs.
        getComponent(MainComponent.class).inject(this);
        mJournalPresenter.setJournalView(this);
    }

    @Override
    protected void configureViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter handles toolbar events only between this call and onPause.
        mJournalPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mJournalPresenter.onPause();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.journal_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void showContent(Fragment fragment) {
        // replace first removes whatever is in journal_content, so only one page lives there at a
        // time. commit is asynchronous, so the swap happens on a later pass of the main loop.
        getChildFragmentManager().beginTransaction().replace(R.id.journal_content, fragment).commit();
    }

    @Override
    public void showGraphs() {
        mPeriodTabs.setVisibility(View.VISIBLE);
        // Always opens the graphs at the week period, whichever tab was picked last.
        showContent(new JournalWeekFragment());
    }

    @Override
    public void showCalendar() {
        mPeriodTabs.setVisibility(View.GONE);
        showContent(new JournalCalendarFragment());
    }

    @Override
    public void showGraphsConfig() {
        mPopUpContainer.setVisibility(View.VISIBLE);
        // Tagged with JournalGraphsConfigFragment.TAG so that closeGraphsConfig can find and
        // remove it later.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.journal_pop_up_container, new JournalGraphsConfigFragment(), JournalGraphsConfigFragment.TAG)
                .commit();
    }

    @Override
    public void closeGraphsConfig() {
        // Finds the pop-up by its tag. When none is found the removal is skipped, but the
        // container is still hidden.
        Fragment config = getChildFragmentManager().findFragmentByTag(JournalGraphsConfigFragment.TAG);
        if (config != null) {
            getChildFragmentManager().beginTransaction().remove(config).commit();
        }
        mPopUpContainer.setVisibility(View.GONE);
    }
}
