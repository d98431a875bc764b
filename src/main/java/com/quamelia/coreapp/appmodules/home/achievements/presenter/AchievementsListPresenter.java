/*
 * Fetches the card's rows through AchievementsInteractor on UseCaseHandler and writes them into
 * the view model's recyclerViewValue. Loading runs on an explicit call, and again whenever the
 * main section observable reports a successful sync, but the sync path works only between onResume
 * and onPause, while the updatable is registered. setAchievementsAndGoalsViewModel must come
 * before any load, because the success callback writes to that field.
 */
package com.quamelia.coreapp.appmodules.home.achievements.presenter;

import android.content.Context;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.home.achievements.interactor.AchievementsInteractor;
import com.quamelia.coreapp.appmodules.home.achievements.viewmodel.AchievementsAndGoalsViewModel;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

/**
 * Loads the awards and reached goals of the current user into the card's view model, and again
 * after each successful sync.
 */
public class AchievementsListPresenter {

    private final Context mContext;
    private final AchievementsInteractor mAchievementsInteractor;
    private final UseCaseHandler mUseCaseHandler;
    private final MainSectionEventsObservable mMainSectionEventsObservable;
    private AchievementsAndGoalsViewModel mAchievementsAndGoalsViewModel;

    private final Updatable mSyncUpdatable = new Updatable() {
        @Override
        public void update() {
            // Other notification types are ignored, so only a successful sync refreshes the rows.
            if (mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_SUCCESS) {
                loadAwardsAndAchievements();
            }
        }
    };

    public AchievementsListPresenter(Context context, AchievementsInteractor achievementsInteractor,
                                     UseCaseHandler useCaseHandler, MainSectionEventsObservable mainSectionEventsObservable) {
        mContext = context;
        mAchievementsInteractor = achievementsInteractor;
        mUseCaseHandler = useCaseHandler;
        mMainSectionEventsObservable = mainSectionEventsObservable;
    }

    public void setAchievementsAndGoalsViewModel(AchievementsAndGoalsViewModel achievementsAndGoalsViewModel) {
        mAchievementsAndGoalsViewModel = achievementsAndGoalsViewModel;
    }

    public void loadAwardsAndAchievements() {
        mUseCaseHandler.execute(mAchievementsInteractor, new AchievementsInteractor.RequestValues(),
                new UseCase.UseCaseCallback<AchievementsInteractor.ResponseValue>() {
                    @Override
                    public void onSuccess(AchievementsInteractor.ResponseValue response) {
                        // Each successful response replaces the whole list held by
                        // recyclerViewValue.
                        mAchievementsAndGoalsViewModel.recyclerViewValue.setValue(response.getRowItems());
                    }

                    // A failed load leaves the last rows in the view model unchanged.
                    @Override
                    public void onError() {
                    }
                });
    }

    public void onResume() {
        // Registering on resume and removing on pause stops syncs that finish while paused from
        // reloading. The next explicit load still picks up their rows.
        mMainSectionEventsObservable.addUpdatable(mSyncUpdatable);
    }

    public void onPause() {
        mMainSectionEventsObservable.removeUpdatable(mSyncUpdatable);
    }
}
