package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.JournalGraphsConfigPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor.BaseJournalGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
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
public class JournalYearPresenter extends BasePresenter {

    private final JournalYearTimeLineInteractor mTimeLineInteractor;
    private final JournalYearGraphsInteractor mGraphsInteractor;
    private final UseCaseHandler mUseCaseHandler;
    private JournalYearContract.View mView;
    private JournalGraphsViewModel mJournalGraphsViewModel;

    public JournalYearPresenter(Context context, JournalYearTimeLineInteractor timeLineInteractor,
                          JournalYearGraphsInteractor graphsInteractor, UseCaseHandler useCaseHandler) {
        super(context);
        mTimeLineInteractor = timeLineInteractor;
        mGraphsInteractor = graphsInteractor;
        mUseCaseHandler = useCaseHandler;
    }

    public void setView(JournalYearContract.View view) {
        mView = view;
    }

    public void setJournalGraphsViewModel(JournalGraphsViewModel journalGraphsViewModel) {
        mJournalGraphsViewModel = journalGraphsViewModel;
    }

    public void loadTimelineData() {
        mUseCaseHandler.execute(mTimeLineInteractor, new JournalYearTimeLineInteractor.RequestValues(),
                new UseCase.UseCaseCallback<JournalYearTimeLineInteractor.ResponseValue>() {
                    @Override
                    public void onSuccess(JournalYearTimeLineInteractor.ResponseValue response) {
                        mView.renderTimeLine(response.getStartDate(), response.getCurrentYearPosition(), response.getYearCount());
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    public void loadCharts(DateTime yearStart) {
        mUseCaseHandler.execute(mGraphsInteractor, new JournalYearGraphsInteractor.RequestValues(yearStart),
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
