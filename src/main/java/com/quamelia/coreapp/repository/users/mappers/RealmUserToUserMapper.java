/*
 * Converts a stored Realm user record into a plain User object by copying its scalar fields one by
 * one, while the other mapping variants return null.
 */
package com.quamelia.coreapp.repository.users.mappers;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;

public class RealmUserToUserMapper implements Mapper<RealmUser, User> {

    @Override
    public User map(RealmUser from) {
        // A new User is always returned, so a null source yields an object holding only whatever
        // defaults User itself sets, never null.
        User user = new User();
        if (from != null) {
            user.setAge(from.getAge());
            user.setGender(from.getGender());
            user.setIndex(from.getIndex());
            user.setIsActive(from.isIsActive());
            user.setNumberOfRecords(from.getNumberOfRecords());
            user.setWeight(from.getWeight());
            user.setAreGoalsEnabled(from.areGoalsEnabled());
        }
        return user;
    }

    @Override
    public User map(RealmUser from, User to) {
        return null;
    }

    @Override
    public User mapLight(RealmUser from) {
        return null;
    }

    @Override
    public User mapTwoLevelsLight(RealmUser from) {
        return null;
    }

    @Override
    public User mapOneLevel(RealmUser from) {
        return null;
    }
}
