package com.quamelia.coreapp.repository.week.mappers;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.initialday.mappers.InitialDayToRealmInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Fills stored weeks from domain weeks. Only map(Week, RealmWeek) writes any fields.
 */
public class WeekToRealmWeekMapper implements Mapper<Week, RealmWeek> {

    private Realm mRealm;

    public WeekToRealmWeekMapper(Realm realm) {
        this.mRealm = realm;
    }


    @Override
    public RealmWeek map(Week domain) {
        return null;
    }

    @Override
    public RealmWeek map(Week domain, RealmWeek realmEntryType) {
        realmEntryType.setUniqueIdentifier(domain.getUniqueIdentifier());
        realmEntryType.setStartDate(domain.getStartDate());
        realmEntryType.setEndDate(domain.getEndDate());
        realmEntryType.setInitialDay(mapInitialDay(domain.getInitialDay()));
        // Per-user entries are not copied. The week gets a fresh empty list, which replaces any
        // list the passed object held.
        realmEntryType.setWeeksPerUser(new RealmList<>());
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

    /**
     * A new initial-day mapper is built on each call, bound to the realm given at construction.
     */
    public RealmInitialDay mapInitialDay(InitialDay initialDay) {
        final InitialDayToRealmInitialDayMapper mInitialDayToRealmInitialDayMapper = new InitialDayToRealmInitialDayMapper(mRealm);
        return mInitialDayToRealmInitialDayMapper.map(initialDay);
    }
}
