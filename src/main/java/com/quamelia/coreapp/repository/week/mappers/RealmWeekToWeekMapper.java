/*
 * Converts a stored Realm week into a domain Week for the currently selected user. Four of the
 * five mapping methods copy the id, the start and end dates, the matching per-user entry and the
 * initial day; mapLight copies only the id. The per-user entry is picked on every call by
 * comparing each entry's user index with the USER_INDEX value in the shared preferences. Nested
 * objects are converted by the per-user and initial-day mappers.
 */
package com.quamelia.coreapp.repository.week.mappers;

import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.initialday.mappers.RealmInitialDayToInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;
import com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser;
import com.quamelia.coreapp.repository.weekperuser.mappers.RealmWeekPerUserToWeekPerUserMapper;

import io.realm.RealmList;

public class RealmWeekToWeekMapper implements Mapper<RealmWeek, Week> {
    /**
     * Only read: it supplies the selected user index each time a per-user entry is picked.
     */
    private SharedPreferences mPreferences;

    public RealmWeekToWeekMapper(SharedPreferences preferences) {
        this.mPreferences = preferences;
    }


    /**
     * Same fields and depth as map and mapOneLevel; the per-user entry is mapped one level deep
     * and the initial day is fully mapped.
     */
    @Override
    public Week mapTwoLevelsLight(RealmWeek realmWeek) {
        final Week week = new Week();
        week.setUniqueIdentifier(realmWeek.getUniqueIdentifier());
        week.setEndDate(realmWeek.getEndDate());
        week.setStartDate(realmWeek.getStartDate());
        week.setWeekPerUser(mapWeekPerUserOneLevel(realmWeek.getWeeksPerUser()));
        week.setInitialDay(mapInitialDay(realmWeek.getInitialDay()));
        return week;
    }

    /**
     * Only the identifier is set; the dates, per-user entry and initial day are left unset.
     */
    @Override
    public Week mapLight(RealmWeek realmWeek) {
        final Week week = new Week();
        week.setUniqueIdentifier(realmWeek.getUniqueIdentifier());
        return week;

    }

    @Override
    public Week map(RealmWeek realmWeek) {
        final Week week = new Week();
        week.setUniqueIdentifier(realmWeek.getUniqueIdentifier());
        week.setEndDate(realmWeek.getEndDate());
        week.setStartDate(realmWeek.getStartDate());
        week.setWeekPerUser(mapWeekPerUserOneLevel(realmWeek.getWeeksPerUser()));
        week.setInitialDay(mapInitialDay(realmWeek.getInitialDay()));
        return week;
    }

    /**
     * Fills the caller's domain object instead of a new one and returns that same instance, so its
     * five fields are overwritten.
     */
    @Override
    public Week map(RealmWeek realmWeek, Week domain) {
        domain.setUniqueIdentifier(realmWeek.getUniqueIdentifier());
        domain.setEndDate(realmWeek.getEndDate());
        domain.setStartDate(realmWeek.getStartDate());
        domain.setWeekPerUser(mapWeekPerUserOneLevel(realmWeek.getWeeksPerUser()));
        domain.setInitialDay(mapInitialDay(realmWeek.getInitialDay()));
        return domain;
    }

    @Override
    public Week mapOneLevel(RealmWeek realmWeek) {
        final Week week = new Week();
        week.setUniqueIdentifier(realmWeek.getUniqueIdentifier());
        week.setEndDate(realmWeek.getEndDate());
        week.setStartDate(realmWeek.getStartDate());
        week.setWeekPerUser(mapWeekPerUserOneLevel(realmWeek.getWeeksPerUser()));
        week.setInitialDay(mapInitialDay(realmWeek.getInitialDay()));
        return week;
    }


    // Picks the entry belonging to the currently selected user
    private WeekPerUser mapWeekPerUserOneLevel(RealmList<RealmWeekPerUser> realmWeekPerUserRealmList) {
        // Falls back to 1 when no index is stored, so a week with entries for users 1 and 2 yields
        // user 1's entry.
        final int userIndex = mPreferences.getInt("USER_INDEX", 1);
        final Mapper<RealmWeekPerUser, WeekPerUser> mapper = new RealmWeekPerUserToWeekPerUserMapper();
        // The first entry whose user index matches is returned; later entries for the same user
        // are ignored.
        for (RealmWeekPerUser realmWeekPerUser : realmWeekPerUserRealmList) {
            if (realmWeekPerUser.getUser().getIndex() == userIndex) {
                return mapper.mapOneLevel(realmWeekPerUser);
            }
        }
        // An empty list, or no entry for the selected user, leaves the Week's per-user entry null.
        return null;
    }

    private InitialDay mapInitialDay(RealmInitialDay realmInitialDay) {
        // A new initial-day mapper is built on each call and uses its full map rather than
        // mapOneLevel.
        Mapper<RealmInitialDay, InitialDay> mapper = new RealmInitialDayToInitialDayMapper();
        return mapper.map(realmInitialDay);
    }
}
