package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.JournalGraphsConfigPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor.BaseJournalGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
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
public class JournalMonthPresenter extends BasePresenter {

    private final JournalMonthTimeLineInteractor mTimeLineInteractor;
    private final JournalMonthGraphsInteractor mGraphsInteractor;
    private final UseCaseHandler mUseCaseHandler;
    private JournalMonthContract.View mView;
    private JournalGraphsViewModel mJournalGraphsViewModel;

    public JournalMonthPresenter(Context context, JournalMonthTimeLineInteractor timeLineInteractor,
                          JournalMonthGraphsInteractor graphsInteractor, UseCaseHandler useCaseHandler) {
        super(context);
        mTimeLineInteractor = timeLineInteractor;
        mGraphsInteractor = graphsInteractor;
        mUseCaseHandler = useCaseHandler;
    }

    public void setView(JournalMonthContract.View view) {
        mView = view;
    }

    public void setJournalGraphsViewModel(JournalGraphsViewModel journalGraphsViewModel) {
        mJournalGraphsViewModel = journalGraphsViewModel;
    }

    public void loadTimelineData() {
        mUseCaseHandler.execute(mTimeLineInteractor, new JournalMonthTimeLineInteractor.RequestValues(),
                new UseCase.UseCaseCallback<JournalMonthTimeLineInteractor.ResponseValue>() {
                    @Override
                    public void onSuccess(JournalMonthTimeLineInteractor.ResponseValue response) {
                        mView.renderTimeLine(response.getMonthDateStart(), response.getCurrentMonthPosition(), response.getMonthCount());
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    public void loadCharts(DateTime monthDate) {
        mUseCaseHandler.execute(mGraphsInteractor, new JournalMonthGraphsInteractor.RequestValues(monthDate),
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
