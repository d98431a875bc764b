/*
 * Presents the week pages. loadTimelineData runs the week timeline use case through the shared
 * handler and passes its start date, current week and week count to renderTimeLine. loadCharts
 * wraps a week start in a week graphs request for BaseJournalGraphsPresenter's shared loader and
 * passes mView along. Both read mView, so setView must come first.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.presenter.BaseJournalGraphsPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.JournalWeekContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor.JournalWeekGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor.JournalWeekTimeLineInteractor;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import org.joda.time.DateTime;

/**
 * The week pages: the range of weeks that have workouts, and one week's charts as the chart
 * settings ask, or the empty layout when it has no workouts.
 */
public class JournalWeekPresenter extends BaseJournalGraphsPresenter {

    /**
     * Source of the week range; the graphs interactor goes to the base class.
     */
    private final JournalWeekTimeLineInteractor mTimeLineInteractor;
    private JournalWeekContract.View mView;

    public JournalWeekPresenter(Context context, JournalWeekTimeLineInteractor timeLineInteractor,
                          JournalWeekGraphsInteractor graphsInteractor, UseCaseHandler useCaseHandler) {
        super(context, graphsInteractor, useCaseHandler);
        mTimeLineInteractor = timeLineInteractor;
    }

    /**
     * The view is kept until another is set, and nothing here clears it.
     */
    public void setView(JournalWeekContract.View view) {
        mView = view;
    }

    public void loadTimelineData() {
        mUseCaseHandler.execute(mTimeLineInteractor, new JournalWeekTimeLineInteractor.RequestValues(),
                new UseCase.UseCaseCallback<JournalWeekTimeLineInteractor.ResponseValue>() {
                    @Override
                    public void onSuccess(JournalWeekTimeLineInteractor.ResponseValue response) {
                        // The current week becomes the page to show, and the week count becomes
                        // the number of pages.
                        mView.renderTimeLine(response.getStartDate(), response.getCurrentWeekPosition(), response.getWeeksCount());
                    }

                    // Failures are dropped, so the view keeps its last timeline.
                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Expects a week page start, built as the timeline start plus whole weeks.
     */
    public void loadCharts(DateTime weekStart) {
        loadCharts(new JournalWeekGraphsInteractor.RequestValues(weekStart), mView);
    }
}
