/*
 * Resolves an InitialDay to the RealmInitialDay row stored with the same type number, through a
 * query on the Realm passed to the constructor; it only reads, and of the Mapper methods only
 * map(source) returns a row.
 */
package com.quamelia.coreapp.repository.initialday.mappers;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;

import io.realm.Realm;

/**
 * Initial days are reference data: this returns the stored one of the same type, not a new
 * object, or null.
 */
public class InitialDayToRealmInitialDayMapper implements Mapper<InitialDay, RealmInitialDay> {

    /**
     * The returned row belongs to this Realm and is usable only while it is open, on the thread
     * that opened it.
     */
    private final Realm mRealm;

    public InitialDayToRealmInitialDayMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmInitialDay map(InitialDay source) {
        if (source == null) {
            return null;
        }
        return mRealm.where(RealmInitialDay.class).equalTo("type", source.getType()).findFirst();
    }

    @Override
    public RealmInitialDay map(InitialDay source, RealmInitialDay target) {
        return null;
    }

    @Override
    public RealmInitialDay mapOneLevel(InitialDay source) {
        return null;
    }

    @Override
    public RealmInitialDay mapTwoLevelsLight(InitialDay source) {
        return null;
    }

    @Override
    public RealmInitialDay mapLight(InitialDay source) {
        return null;
    }
}
