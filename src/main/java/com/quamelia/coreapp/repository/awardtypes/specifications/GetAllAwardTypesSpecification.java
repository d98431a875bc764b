/*
 * Selects every stored award type, ordered by type code from lowest to highest.
 */
package com.quamelia.coreapp.repository.awardtypes.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;

import io.realm.Realm;
import io.realm.Sort;
import io.realm.RealmResults;

public class GetAllAwardTypesSpecification implements RealmAwardTypeSpecification.MultipleResults {
    public GetAllAwardTypesSpecification() {
    }

    @Override
    public RealmResults<RealmAwardType> toMultipleResults(Realm realm) {
        // The results stay live on the given Realm, so the caller reads them before closing it.
        return realm.where(RealmAwardType.class).sort("type", Sort.ASCENDING).findAll();
    }
}
