/*
 * Passes itself to the interactor as the response callback and forwards the rows it gets back to
 * the view unchanged. The view and interactor are fixed at construction, so one presenter serves
 * one screen.
 */
package com.quamelia.coreapp.appmodules.awards.typesection.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;
import com.quamelia.coreapp.appmodules.awards.typesection.adapter.AwardTypeRowItem;

import java.util.List;

/**
 * Hands the award type rows from the interactor to the screen.
 */
public class AwardTypesPresenter implements AwardTypesContract.AwardTypesPresenter, AwardTypesContract.AwardTypesInteractorResponse {

    private final Context mContext;
    private final AwardTypesContract.AwardTypesView mAwardTypesView;
    private final AwardTypesContract.AwardTypesInteractor mAwardTypesInteractor;

    public AwardTypesPresenter(Context context, AwardTypesContract.AwardTypesView awardTypesView,
                               AwardTypesContract.AwardTypesInteractor awardTypesInteractor) {
        mContext = context;
        mAwardTypesView = awardTypesView;
        mAwardTypesInteractor = awardTypesInteractor;
    }

    @Override
    public void loadAwardTypes() {
        // The interactor answers by calling getAwardTypesResponse on this presenter.
        mAwardTypesInteractor.getAwardTypes(this);
    }

    @Override
    public void getAwardTypesResponse(List<AwardTypeRowItem> awardTypeRowItems) {
        // No filtering or sorting happens here; the row order is the interactor's.
        mAwardTypesView.showAwardTypes(awardTypeRowItems);
    }
}
