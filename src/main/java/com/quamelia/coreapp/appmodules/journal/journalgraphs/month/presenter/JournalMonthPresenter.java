/*
 * Presents the month pages. loadTimelineData runs the month timeline use case through the shared
 * handler and passes its start date, current position and month count to renderTimeLine.
 * loadCharts wraps a month date in a month graphs request and hands it to
 * BaseJournalGraphsPresenter's shared loader together with mView. Both loads read mView, so
 * setView must run before either one.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.presenter.BaseJournalGraphsPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.JournalMonthContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor.JournalMonthGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor.JournalMonthTimeLineInteractor;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import org.joda.time.DateTime;

/**
 * The month pages: the range of months that have workouts, and one month's charts as the chart
 * settings ask, or the empty layout when it has no workouts.
 */
public class JournalMonthPresenter extends BaseJournalGraphsPresenter {

    /**
     * Source of the month range; the graphs interactor goes to the base class instead.
     */
    private final JournalMonthTimeLineInteractor mTimeLineInteractor;
    private JournalMonthContract.View mView;

    public JournalMonthPresenter(Context context, JournalMonthTimeLineInteractor timeLineInteractor,
                          JournalMonthGraphsInteractor graphsInteractor, UseCaseHandler useCaseHandler) {
        super(context, graphsInteractor, useCaseHandler);
        mTimeLineInteractor = timeLineInteractor;
    }

    /**
     * The view is kept until another is set, and nothing here clears it.
     */
    public void setView(JournalMonthContract.View view) {
        mView = view;
    }

    public void loadTimelineData() {
        mUseCaseHandler.execute(mTimeLineInteractor, new JournalMonthTimeLineInteractor.RequestValues(),
                new UseCase.UseCaseCallback<JournalMonthTimeLineInteractor.ResponseValue>() {
                    @Override
                    public void onSuccess(JournalMonthTimeLineInteractor.ResponseValue response) {
                        // The current month position is passed as the page to restore, and the
                        // month count is passed as the number of pages.
                        mView.renderTimeLine(response.getMonthDateStart(), response.getCurrentMonthPosition(), response.getMonthCount());
                    }

                    // A failed load is dropped, so the view keeps the timeline it last rendered.
                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Expects a month page start, such as one from MonthPagerAdapter.getDateForMonthPosition.
     */
    public void loadCharts(DateTime monthDate) {
        loadCharts(new JournalMonthGraphsInteractor.RequestValues(monthDate), mView);
    }
}
