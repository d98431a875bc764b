/*
 * Finds the award type whose type code equals the value given at construction.
 */
package com.quamelia.coreapp.repository.awardtypes.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;

import io.realm.Realm;

public class AwardTypeByTypeSpecification implements RealmAwardTypeSpecification.UniqueResult {
    private final int mType;

    public AwardTypeByTypeSpecification(int type) {
        mType = type;
    }

    @Override
    public RealmAwardType toUniqueResult(Realm realm) {
        // findFirst gives null when no row has that code, and the repository passes that null on.
        return realm.where(RealmAwardType.class).equalTo("type", mType).findFirst();
    }
}
