/*
 * Fills a Realm week from a domain Week; only the two-argument map does this, and the other
 * mapping methods return null. The Realm passed in is used both to find an already stored week
 * with the same identifier and to build the initial-day mapper, so it has to be open while map
 * runs.
 */
package com.quamelia.coreapp.repository.week.mappers;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.initialday.mappers.InitialDayToRealmInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;
import com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser;

import io.realm.Realm;
import io.realm.RealmList;

public class WeekToRealmWeekMapper implements Mapper<Week, RealmWeek> {

    /**
     * Queried during map for the stored week and handed to each initial-day mapper.
     */
    private Realm mRealm;

    public WeekToRealmWeekMapper(Realm realm) {
        this.mRealm = realm;
    }


    @Override
    public RealmWeek map(Week domain) {
        return null;
    }

    /**
     * Overwrites the id, dates, initial day and per-user list of the given target and returns that
     * same object.
     */
    @Override
    public RealmWeek map(Week domain, RealmWeek realmEntryType) {
        realmEntryType.setUniqueIdentifier(domain.getUniqueIdentifier());
        realmEntryType.setStartDate(domain.getStartDate());
        realmEntryType.setEndDate(domain.getEndDate());
        realmEntryType.setInitialDay(mapInitialDay(domain.getInitialDay()));
        // Per-user entries are not copied from the domain week: a stored week keeps its own, a new
        // one starts with an empty list.
        RealmWeek storedWeek = mRealm.where(RealmWeek.class)
                .equalTo("uniqueIdentifier", domain.getUniqueIdentifier()).findFirst();
        // The lookup matches on uniqueIdentifier only, so the stored list is carried over whatever
        // the other fields hold.
        realmEntryType.setWeeksPerUser(storedWeek != null ? storedWeek.getWeeksPerUser() : new RealmList<RealmWeekPerUser>());
        return realmEntryType;
    }

    @Override
    public RealmWeek mapLight(Week domain) {
        return null;
    }

    @Override
    public RealmWeek mapOneLevel(Week domain) {
        return null;
    }

    @Override
    public RealmWeek mapTwoLevelsLight(Week domain) {
        return null;
    }

    public RealmInitialDay mapInitialDay(InitialDay initialDay) {
        // Built on each call with this mapper's Realm.
        final InitialDayToRealmInitialDayMapper mInitialDayToRealmInitialDayMapper = new InitialDayToRealmInitialDayMapper(mRealm);
        return mInitialDayToRealmInitialDayMapper.map(initialDay);
    }
}
