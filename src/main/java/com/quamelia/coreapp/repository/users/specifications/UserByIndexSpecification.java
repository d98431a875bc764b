/*
 * Looks up the single stored user whose index equals the value fixed at construction, returning
 * the first match from the given Realm or null when none exists.
 */
package com.quamelia.coreapp.repository.users.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmUser;

import io.realm.Realm;

public class UserByIndexSpecification implements RealmUserSpecification.UniqueResult {

    private int mUserIndex;

    public UserByIndexSpecification(int userIndex) {
        mUserIndex = userIndex;
    }

    @Override
    public RealmUser toUniqueResult(Realm realm) {
        return realm.where(RealmUser.class)
                .equalTo("index", mUserIndex)
                .findFirst();
    }
}
