/*
 * Runs the period's interactor through UseCaseHandler and sends the result to the GraphsView
 * passed in on each call. When the period counts no workouts the view gets spookyLayout; otherwise
 * it gets the rows after applyChartConfigs has dropped the hidden charts and put the rest in
 * display order. Subclasses supply the request values and the view.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.JournalGraphsConfigPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor.BaseJournalGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import java.util.List;

/**
 * What the week, month and year presenters share: one period's charts as the chart settings ask,
 * or the empty layout when the period has no workouts.
 */
public abstract class BaseJournalGraphsPresenter extends BasePresenter {

    /** What a period page shows of its charts. */
    public interface GraphsView {

        void renderGraphsList(List<GraphRowItem> items);

        void spookyLayout();
    }

    protected final UseCaseHandler mUseCaseHandler;
    private final BaseJournalGraphsInteractor mGraphsInteractor;
    private JournalGraphsViewModel mJournalGraphsViewModel;

    public BaseJournalGraphsPresenter(Context context, BaseJournalGraphsInteractor graphsInteractor, UseCaseHandler useCaseHandler) {
        super(context);
        mGraphsInteractor = graphsInteractor;
        mUseCaseHandler = useCaseHandler;
    }

    public void setJournalGraphsViewModel(JournalGraphsViewModel journalGraphsViewModel) {
        mJournalGraphsViewModel = journalGraphsViewModel;
    }

    protected void loadCharts(BaseJournalGraphsInteractor.RequestValues requestValues, final GraphsView view) {
        // The view is captured for this one request, not stored on the presenter.
        mUseCaseHandler.execute(mGraphsInteractor, requestValues,
                new UseCase.UseCaseCallback<BaseJournalGraphsInteractor.ResponseValue>() {
                    @Override
                    public void onSuccess(BaseJournalGraphsInteractor.ResponseValue response) {
                        // The workout count decides, not the number of rows: a period with rows
                        // but 0 workouts still gets the empty layout.
                        if (response.getGraphRowItem().getWorkoutsCount() == 0) {
                            view.spookyLayout();
                        } else {
                            // Chart settings are read again on each result, so a settings change
                            // takes effect on the next load.
                            view.renderGraphsList(JournalGraphsConfigPresenter.applyChartConfigs(
                                    response.getGraphRowItem().getGraphRowItems(), mContext, mPreferences));
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }
}
