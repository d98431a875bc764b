/*
 * Fills a given RealmAward from an award: the id and date are copied, the user and initial day go
 * through their own mappers, and the workout and award type are looked up in the held Realm. Only
 * the two-argument map fills anything.
 */
package com.quamelia.coreapp.repository.awards.mappers;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.initialday.mappers.InitialDayToRealmInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;
import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.repository.users.mappers.UserToRealmUserMapper;

import io.realm.Realm;

/**
 * Fills a RealmAward from an award; the user, workout, type and initial day are the stored ones.
 */
public class AwardToRealmAwardMapper implements Mapper<Award, RealmAward> {

    private final Realm mRealm;

    public AwardToRealmAwardMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmAward map(Award source) {
        return null;
    }

    @Override
    public RealmAward map(Award source, RealmAward target) {
        target.setUniqueIdentifier(source.getUniqueIdentifier());
        target.setUser(new UserToRealmUserMapper(mRealm).map(source.getUser()));
        // A null workout, or a workout id with no stored row, leaves the award without a workout,
        // and the repository then skips the awards list.
        target.setWorkout(source.getWorkout() == null ? null : mRealm.where(RealmWorkout.class)
                .equalTo("uniqueIdentifier", source.getWorkout().getUniqueIdentifier()).findFirst());
        // Matched by the type code; the source's type must not be null, and a code with no stored
        // row sets a null type.
        target.setType(mRealm.where(RealmAwardType.class).equalTo("type", source.getType().getType()).findFirst());
        target.setAwardDate(source.getAwardDate());
        target.setInitialDay(new InitialDayToRealmInitialDayMapper(mRealm).map(source.getInitialDay()));
        return target;
    }

    @Override
    public RealmAward mapOneLevel(Award source) {
        return null;
    }

    @Override
    public RealmAward mapTwoLevelsLight(Award source) {
        return null;
    }

    @Override
    public RealmAward mapLight(Award source) {
        return null;
    }
}
