package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.JournalGraphsConfigPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor.BaseJournalGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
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
public class JournalWeekPresenter extends BasePresenter {

    private final JournalWeekTimeLineInteractor mTimeLineInteractor;
    private final JournalWeekGraphsInteractor mGraphsInteractor;
    private final UseCaseHandler mUseCaseHandler;
    private JournalWeekContract.View mView;
    private JournalGraphsViewModel mJournalGraphsViewModel;

    public JournalWeekPresenter(Context context, JournalWeekTimeLineInteractor timeLineInteractor,
                          JournalWeekGraphsInteractor graphsInteractor, UseCaseHandler useCaseHandler) {
        super(context);
        mTimeLineInteractor = timeLineInteractor;
        mGraphsInteractor = graphsInteractor;
        mUseCaseHandler = useCaseHandler;
    }

    public void setView(JournalWeekContract.View view) {
        mView = view;
    }

    public void setJournalGraphsViewModel(JournalGraphsViewModel journalGraphsViewModel) {
        mJournalGraphsViewModel = journalGraphsViewModel;
    }

    public void loadTimelineData() {
        mUseCaseHandler.execute(mTimeLineInteractor, new JournalWeekTimeLineInteractor.RequestValues(),
                new UseCase.UseCaseCallback<JournalWeekTimeLineInteractor.ResponseValue>() {
                    @Override
                    public void onSuccess(JournalWeekTimeLineInteractor.ResponseValue response) {
                        mView.renderTimeLine(response.getStartDate(), response.getCurrentWeekPosition(), response.getWeeksCount());
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    public void loadCharts(DateTime weekStart) {
        mUseCaseHandler.execute(mGraphsInteractor, new JournalWeekGraphsInteractor.RequestValues(weekStart),
                new UseCase.UseCaseCallback<BaseJournalGraphsInteractor.ResponseValue>() {
                    @Override
                    public void onSuccess(BaseJournalGraphsInteractor.ResponseValue response) {
                        if (response.getGraphRowItem().getWorkoutsCount() == 0) {
                            mView.spookyLayout();
                        } else {
                            mView.renderGraphsList(JournalGraphsConfigPresenter.applyChartConfigs(
                                    response.getGraphRowItem().getGraphRowItems(), mContext, mPreferences));
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }
}
