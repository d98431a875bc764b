/*
 * Copies a Workout's fields onto a given RealmWorkout so the repository can save it. The linked
 * user and awards are resolved against the Realm passed to the constructor. The user goes through
 * UserToRealmUserMapper with that Realm, and each award is looked up by its id. The resulting
 * object therefore links only to records in that Realm.
 */
package com.quamelia.coreapp.repository.workouts.mappers;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.repository.users.mappers.UserToRealmUserMapper;
import io.realm.RealmList;

import io.realm.Realm;

/**
 * Fills a RealmWorkout from a workout. The user is the stored one with the same index; the awards
 * list holds the stored awards with the ids of the workout awards.
 */
public class WorkoutToRealmWorkoutMapper implements Mapper<Workout, RealmWorkout> {

    /**
     * Must stay open while map runs. The repository passes the Realm of its write transaction.
     */
    private final Realm mRealm;

    public WorkoutToRealmWorkoutMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmWorkout map(Workout source) {
        return null;
    }

    @Override
    public RealmWorkout map(Workout source, RealmWorkout target) {
        // The id is the target's primary key and decides whether the save inserts or replaces.
        target.setUniqueIdentifier(source.getUniqueIdentifier());
        // A new UserToRealmUserMapper is built on each call with the same Realm, so the user it
        // returns belongs to that Realm.
        target.setUser(new UserToRealmUserMapper(mRealm).map(source.getUser()));
        // setDate and setFinishTime call getMillis, so a source with a null date or finish time
        // throws NullPointerException here.
        target.setDate(source.getDate());
        target.setFinishTime(source.getFinishTime());
        target.setCompleted(source.isCompleted());
        target.setDateValid(source.isDateValid());
        target.setTimeInForwardedDirection(source.getTimeInForwardedDirection());
        target.setAvgCalorieBurnPerMinute(source.getAvgCalorieBurnRatePerMinute());
        target.setRecordId(source.getRecordId());
        target.setProgramID(source.getProgramID());
        target.setDayFromConsole(source.getDayFromConsole());
        target.setMonthFromConsole(source.getMonthFromConsole());
        target.setYearFromConsole(source.getYearFromConsole());
        target.setSecondsFromConsole(source.getSecondsFromConsole());
        target.setMinutesFromConsole(source.getMinutesFromConsole());
        target.setHoursFromConsole(source.getHoursFromConsole());
        target.setElapsedTime(source.getElapsedTime());
        target.setCalories(source.getCalories());
        target.setAvgHeartRate(source.getAvgHeartRate());
        target.setAvgHeartRateMeasurementTime(source.getAvgHeartRateMeasurementTime());
        target.setAvgResistance(source.getAvgResistance());
        target.setAvgLateralWidth(source.getAvgLateralWidth());
        target.setAvgPower(source.getAvgPower());
        target.setAvgRPM(source.getAvgRPM());
        target.setDeltaTime(source.getDeltaTime());
        target.setTimeInLowerBodyPosition(source.getTimeInLowerBodyPosition());
        target.setTimeInReverseDirection(source.getTimeInReverseDirection());
        target.setTimeInTotalBodyPosition(source.getTimeInTotalBodyPosition());
        target.setTimeInUpperBodyPosition(source.getTimeInUpperBodyPosition());
        target.setTotalIntervals(source.getTotalIntervals());
        target.setCompletedIntervals(source.getCompletedIntervals());
        target.setHighestBurnRate(source.getHighestBurnRate());
        target.setFitnessTestError(source.getFitnessTestError());
        target.setIntervalAvgBurnRate(source.getIntervalAvgBurnRate());
        target.setIntervalDone(source.getIntervalDone());
        target.setMaxPower(source.getMaxPower());
        target.setMaxRpm(source.getMaxRpm());
        target.setAverageIntensity(source.getAverageIntensity());
        target.setAfterBurnAchieved(source.getAfterBurnAchieved());
        target.setAfterBurnTime(source.getAfterBurnTime());
        target.setConsoleResetFlag(source.getConsoleResetFlag());
        target.setMaxHeartRate(source.getMaxHeartRate());
        // Built last, from the stored awards; see mapAwardsList.
        target.setAwardsList(mapAwardsList(source));
        return target;
    }

    @Override
    public RealmWorkout mapOneLevel(Workout source) {
        return null;
    }

    @Override
    public RealmWorkout mapTwoLevelsLight(Workout source) {
        return null;
    }

    @Override
    public RealmWorkout mapLight(Workout source) {
        return null;
    }

    /**
     * Builds a new list from the source's award ids. Example: for awards with ids 3, 7 and 9 where
     * only 3 and 9 are stored, the list holds those two in that order. A null award list gives an
     * empty list, and a repeated id adds the same stored award twice.
     */
    private RealmList<RealmAward> mapAwardsList(Workout source) {
        RealmList<RealmAward> awards = new RealmList<>();
        if (source.getAwardsList() != null) {
            for (Award award : source.getAwardsList()) {
                // One query per award; each match is an object of mRealm.
                RealmAward realmAward = mRealm.where(RealmAward.class)
                        .equalTo("uniqueIdentifier", award.getUniqueIdentifier()).findFirst();
                if (realmAward != null) {
                    awards.add(realmAward);
                }
            }
        }
        return awards;
    }
}
