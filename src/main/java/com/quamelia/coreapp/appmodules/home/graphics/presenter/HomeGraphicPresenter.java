/*
 * Runs the HomeGraphicInteractor on the UseCaseHandler and passes the result to the attached view,
 * first the header texts and then the chart. Reloads are driven by a listener on the shared
 * MainSectionEventsObservable. That listener is registered in onStart and removed in onStop, so
 * the card refreshes only while started. Taps are forwarded to the MainPresenter.
 */
package com.quamelia.coreapp.appmodules.home.graphics.presenter;

import android.content.Context;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.home.graphics.HomeGraphicContract;
import com.quamelia.coreapp.appmodules.home.graphics.interactor.HomeGraphicInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainPresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

/**
 * Loads the calories card, again after each successful sync; a tap on the card opens the Journal.
 */
public class HomeGraphicPresenter {

    private final Context mContext;
    private final HomeGraphicInteractor mHomeGraphicInteractor;
    private final UseCaseHandler mUseCaseHandler;
    private final MainPresenter mMainPresenter;
    private final MainSectionEventsObservable mMainSectionEventsObservable;
    private HomeGraphicContract.HomeGraphicView mHomeGraphicView;

    /**
     * Kept in one final field so onStop removes the very object onStart added; any notification
     * other than SYNC_SUCCESS is ignored.
     */
    private final Updatable mSyncUpdatable = new Updatable() {
        @Override
        public void update() {
            if (mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_SUCCESS) {
                loadChartData();
            }
        }
    };

    public HomeGraphicPresenter(Context context, HomeGraphicInteractor homeGraphicInteractor, UseCaseHandler useCaseHandler,
                                MainPresenter mainPresenter, MainSectionEventsObservable mainSectionEventsObservable) {
        mContext = context;
        mHomeGraphicInteractor = homeGraphicInteractor;
        mUseCaseHandler = useCaseHandler;
        mMainPresenter = mainPresenter;
        mMainSectionEventsObservable = mainSectionEventsObservable;
    }

    /**
     * Must be set before a load completes, since the success callback uses the view without a null
     * check.
     */
    public void setHomeGraphicView(HomeGraphicContract.HomeGraphicView homeGraphicView) {
        mHomeGraphicView = homeGraphicView;
    }

    public void loadChartData() {
        mUseCaseHandler.execute(mHomeGraphicInteractor, new HomeGraphicInteractor.RequestValues(),
                new UseCase.UseCaseCallback<HomeGraphicInteractor.ResponseValue>() {
                    @Override
                    public void onSuccess(HomeGraphicInteractor.ResponseValue response) {
                        // Header first, then chart; the response getters supply every value, and
                        // this presenter computes none of them.
                        mHomeGraphicView.showHeaderData(response.getThisWeekCalories(), response.getLastWeekCalories(),
                                response.getAverageText(), response.getLastWorkoutDateAndValue());
                        mHomeGraphicView.showChart(response.getXAxisSparseIntArray(), response.getChartBarEntries(),
                                response.getMinValue(), response.getMaxValue(), response.getWorkoutsCount(),
                                response.haveMonthsSequence(), response.getAverageValue());
                    }

                    // A failed load changes nothing, so the card keeps whatever it last showed.
                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Pair each call with onStop; without it the listener stays on the shared observable and keeps
     * reloading a stopped card.
     */
    public void onStart() {
        mMainSectionEventsObservable.addUpdatable(mSyncUpdatable);
    }

    public void onStop() {
        mMainSectionEventsObservable.removeUpdatable(mSyncUpdatable);
    }

    /**
     * Navigation itself is left to the MainPresenter.
     */
    public void graphClicked() {
        mMainPresenter.goToJournalRequest();
    }
}
