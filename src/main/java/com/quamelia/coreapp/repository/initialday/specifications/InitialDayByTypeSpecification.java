/*
 * Selects the first stored RealmInitialDay whose type equals the number given at construction,
 * against whichever Realm the caller opened; no match returns null.
 */
package com.quamelia.coreapp.repository.initialday.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;

import io.realm.Realm;

public class InitialDayByTypeSpecification implements RealmInitialDaySpecification.UniqueResult {
    private final int mType;

    public InitialDayByTypeSpecification(int type) {
        mType = type;
    }

    @Override
    public RealmInitialDay toUniqueResult(Realm realm) {
        return realm.where(RealmInitialDay.class).equalTo("type", mType).findFirst();
    }
}
