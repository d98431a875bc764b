package com.quamelia.coreapp.appmodules.awards.typesection;

import com.quamelia.coreapp.appmodules.awards.typesection.adapter.AwardTypeRowItem;

import java.util.List;

/**
 * The award types screen: every award type with the current user's latest award of it.
 */
public interface AwardTypesContract {

    interface AwardTypesView {
        void showAwardTypes(List<AwardTypeRowItem> awardTypeRowItems);
    }

    interface AwardTypesPresenter {
        void loadAwardTypes();
    }

    interface AwardTypesInteractor {
        void getAwardTypes(AwardTypesInteractorResponse awardTypesInteractorResponse);
    }

    interface AwardTypesInteractorResponse {
        void getAwardTypesResponse(List<AwardTypeRowItem> awardTypeRowItems);
    }
}
