/*
 * Runs the awards interactor through the use case handler and routes each successful response to
 * the attached view. A response whose all-awards flag is set goes to showAwards; any other goes to
 * showAwardsOfType. Between onResume and onPause it listens to the main section events and reloads
 * the full list after each successful sync. Responses that arrive before setAwardsView, or with no
 * view set, are dropped, so the view must be set before loading for anything to appear.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.presenter;

import android.content.Context;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import java.util.List;

/**
 * The Awards section's presenter: all the current user's awards for the list, those of one type
 * for the detail view, and a reload after each successful sync.
 */
public class AwardsBasePresenterInterface {

    /** What the Awards section shows. */
    public interface AwardsView {

        void showAwards(List<Award> awards);

        void showAwardsOfType(List<Award> awards);
    }

    private final Context mContext;
    private final AwardsInteractor mAwardsInteractor;
    private final MainSectionEventsObservable mMainSectionEventsObservable;
    private final UseCaseHandler mUseCaseHandler;
    /**
     * Not final: it is set after construction by setAwardsView and stays null until then.
     */
    private AwardsView mAwardsView;

    /**
     * Called for every main-section event; any notification type other than SYNC_SUCCESS is
     * ignored.
     */
    private final Updatable mSyncUpdatable = new Updatable() {
        @Override
        public void update() {
            if (mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_SUCCESS) {
                loadAwards();
            }
        }
    };

    public AwardsBasePresenterInterface(Context context, AwardsInteractor awardsInteractor,
                                        MainSectionEventsObservable mainSectionEventsObservable, UseCaseHandler useCaseHandler) {
        mContext = context;
        mAwardsInteractor = awardsInteractor;
        mMainSectionEventsObservable = mainSectionEventsObservable;
        mUseCaseHandler = useCaseHandler;
    }

    public void setAwardsView(AwardsView awardsView) {
        mAwardsView = awardsView;
    }

    public void loadAwards() {
        // The true flag requests every award; the type argument is 0 in this case.
        load(new AwardsInteractor.RequestValues(true, 0));
    }

    public void loadAwardsOfType(int type) {
        // The false flag requests only the awards whose type number is the given type.
        load(new AwardsInteractor.RequestValues(false, type));
    }

    private void load(AwardsInteractor.RequestValues requestValues) {
        mUseCaseHandler.execute(mAwardsInteractor, requestValues, new UseCase.UseCaseCallback<AwardsInteractor.ResponseValue>() {
            @Override
            public void onSuccess(AwardsInteractor.ResponseValue response) {
                // A response arriving with no view attached is discarded, not queued.
                if (mAwardsView == null) {
                    return;
                }
                // Branches on the response's flag rather than on which method started the load.
                if (response.isRequiredAllAwards()) {
                    mAwardsView.showAwards(response.getAwards());
                } else {
                    mAwardsView.showAwardsOfType(response.getAwards());
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    public void onResume() {
        // Registered here and removed in onPause, so sync events reload the list only while the
        // screen is resumed.
        mMainSectionEventsObservable.addUpdatable(mSyncUpdatable);
    }

    public void onPause() {
        mMainSectionEventsObservable.removeUpdatable(mSyncUpdatable);
    }
}
