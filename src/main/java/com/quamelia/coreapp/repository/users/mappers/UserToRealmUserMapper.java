/*
 * Bridges plain User objects to Realm storage through the Realm given at construction: one method
 * finds the stored row with a user's index, another copies a user's fields onto a supplied record.
 */
package com.quamelia.coreapp.repository.users.mappers;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;

import io.realm.Realm;

public class UserToRealmUserMapper implements Mapper<User, RealmUser> {

    private Realm mRealm;

    public UserToRealmUserMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmUser map(User from) {
        // The source must be non-null.
        int userIndex = from.getIndex();

        // Returns a managed row from mRealm, or null when no stored user has this index.
        RealmUser user = mRealm.where(RealmUser.class)
                .equalTo("index", userIndex)
                .findFirst();

        return user;
    }

    @Override
    public RealmUser map(User from, RealmUser to) {
        // Overwrites the given target and returns that same instance; to must be non-null.
        RealmUser mappedUser = to;
        mappedUser.setIndex(from.getIndex());
        mappedUser.setNumberOfRecords(from.getNumberOfRecords());
        mappedUser.setAge(from.getAge());
        mappedUser.setGender(from.getGender());
        mappedUser.setWeight(from.getWeight());
        mappedUser.setIsActive(from.isIsActive());
        mappedUser.setAreGoalsEnabled(from.areGoalsEnabled());

        return mappedUser;
    }

    @Override
    public RealmUser mapLight(User from) {
        return null;
    }

    @Override
    public RealmUser mapTwoLevelsLight(User from) {
        return null;
    }

    @Override
    public RealmUser mapOneLevel(User from) {
        return null;
    }
}
