package com.quamelia.coreapp.repository.users.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmUser;

import io.realm.Realm;

/**
 * The current user: the one whose isActive flag is set. Null when there is none.
 */
public class CurrentUserSpecification implements RealmUserSpecification.UniqueResult {
    public CurrentUserSpecification() {
    }

    @Override
    public RealmUser toUniqueResult(Realm realm) {
        return realm.where(RealmUser.class).equalTo("isActive", true).findFirst();
    }
}
