/*
 * Presents the year pages. loadTimelineData runs the year timeline use case through the shared
 * handler and passes its start date, current year and year count to renderTimeLine. loadCharts
 * wraps a year start in a year graphs request for BaseJournalGraphsPresenter's shared loader,
 * together with mView. Both read mView, so setView must run first.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.presenter.BaseJournalGraphsPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.JournalYearContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor.JournalYearGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor.JournalYearTimeLineInteractor;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import org.joda.time.DateTime;

/**
 * The year pages: the range of years that have workouts, and one year's charts as the chart
 * settings ask, or the empty layout when it has no workouts.
 */
public class JournalYearPresenter extends BaseJournalGraphsPresenter {

    /**
     * Source of the year range; the graphs interactor goes to the base class.
     */
    private final JournalYearTimeLineInteractor mTimeLineInteractor;
    private JournalYearContract.View mView;

    public JournalYearPresenter(Context context, JournalYearTimeLineInteractor timeLineInteractor,
                          JournalYearGraphsInteractor graphsInteractor, UseCaseHandler useCaseHandler) {
        super(context, graphsInteractor, useCaseHandler);
        mTimeLineInteractor = timeLineInteractor;
    }

    /**
     * The view is kept until another is set, and nothing here clears it.
     */
    public void setView(JournalYearContract.View view) {
        mView = view;
    }

    public void loadTimelineData() {
        mUseCaseHandler.execute(mTimeLineInteractor, new JournalYearTimeLineInteractor.RequestValues(),
                new UseCase.UseCaseCallback<JournalYearTimeLineInteractor.ResponseValue>() {
                    @Override
                    public void onSuccess(JournalYearTimeLineInteractor.ResponseValue response) {
                        // The current year becomes the page to show, and the year count becomes
                        // the number of pages.
                        mView.renderTimeLine(response.getStartDate(), response.getCurrentYearPosition(), response.getYearCount());
                    }

                    // Failures are dropped, so the view keeps its last timeline.
                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Expects the timeline start plus whole years, as the year fragment builds it.
     */
    public void loadCharts(DateTime yearStart) {
        loadCharts(new JournalYearGraphsInteractor.RequestValues(yearStart), mView);
    }
}
