/*
 * Runs the RecordsInteractor on the UseCaseHandler and hands the resulting row items to the view
 * unchanged. A listener on the shared MainSectionEventsObservable reloads the list on
 * SYNC_SUCCESS. It is attached in onResume and detached in onPause, so reloads happen only while
 * the view is resumed.
 */
package com.quamelia.coreapp.appmodules.home.records.presenter;

import android.content.Context;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.home.records.RecordsContract;
import com.quamelia.coreapp.appmodules.home.records.interactor.RecordsInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

/**
 * Loads the current user's records into the card, and again after each successful sync.
 */
public class RecordsPresenter {

    private final Context mContext;
    private final RecordsInteractor mRecordsInteractor;
    private final UseCaseHandler mUseCaseHandler;
    private final MainSectionEventsObservable mMainSectionEventsObservable;
    private RecordsContract.View mView;

    /**
     * One final instance, so onPause can remove the same object onResume added; other notification
     * types do nothing.
     */
    private final Updatable mSyncUpdatable = new Updatable() {
        @Override
        public void update() {
            if (mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_SUCCESS) {
                loadRecycleViewItems();
            }
        }
    };

    public RecordsPresenter(Context context, RecordsInteractor recordsInteractor, UseCaseHandler useCaseHandler,
                            MainSectionEventsObservable mainSectionEventsObservable) {
        mContext = context;
        mRecordsInteractor = recordsInteractor;
        mUseCaseHandler = useCaseHandler;
        mMainSectionEventsObservable = mainSectionEventsObservable;
    }

    /**
     * Must be set before any load finishes, as the success callback calls the view with no null
     * check.
     */
    public void setView(RecordsContract.View view) {
        mView = view;
    }

    public void loadRecycleViewItems() {
        mUseCaseHandler.execute(mRecordsInteractor, new RecordsInteractor.RequestValues(),
                new UseCase.UseCaseCallback<RecordsInteractor.ResponseValue>() {
                    @Override
                    public void onSuccess(RecordsInteractor.ResponseValue response) {
                        mView.loadRecycleViewItems(response.getRowItems());
                    }

                    // On failure the view is not told, so it keeps the rows it had.
                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Unlike the graphic card, which listens from onStart to onStop, this presenter listens only
     * between resume and pause.
     */
    public void onResume() {
        mMainSectionEventsObservable.addUpdatable(mSyncUpdatable);
    }

    public void onPause() {
        mMainSectionEventsObservable.removeUpdatable(mSyncUpdatable);
    }
}
