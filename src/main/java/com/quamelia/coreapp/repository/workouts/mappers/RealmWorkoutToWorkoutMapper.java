/*
 * Converts a stored RealmWorkout into a plain Workout object at three depths, each building a new
 * Workout through its setters. map copies every scalar field, builds a new User from the workout's
 * nested user through mapUser, and converts each attached award with
 * RealmAwardToAwardMapper.mapOneLevel. mapOneLevel copies the same fields and user but leaves the
 * award list empty instead of reading the stored awards. mapLight copies only the unique
 * identifier.
 */
package com.quamelia.coreapp.repository.workouts.mappers;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.awards.mappers.RealmAwardToAwardMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.RealmList;

import java.util.ArrayList;

public class RealmWorkoutToWorkoutMapper implements Mapper<RealmWorkout, Workout> {

    /**
     * Full conversion. It copies the same fields in the same order as mapOneLevel; the only
     * difference is that the awards list is filled from the stored awards instead of being left
     * empty. A field added to Workout must be copied in both methods for them to stay consistent.
     */
    @Override
    public Workout map(RealmWorkout realmWorkout) {
        Workout workout = new Workout();

        // The unique identifier is the only field that mapLight also copies.
        workout.setUniqueIdentifier(realmWorkout.getUniqueIdentifier());
        workout.setDate(realmWorkout.getDate());
        // A new User is built instead of passing the Realm user through, so the result holds DTO
        // objects rather than the Realm user.
        workout.setUser(mapUser(realmWorkout));
        workout.setRecordId(realmWorkout.getRecordId());
        workout.setProgramID(realmWorkout.getProgramID());
        workout.setDayFromConsole(realmWorkout.getDayFromConsole());
        workout.setMonthFromConsole(realmWorkout.getMonthFromConsole());
        workout.setYearFromConsole(realmWorkout.getYearFromConsole());
        workout.setSecondsFromConsole(realmWorkout.getSecondsFromConsole());
        workout.setMinutesFromConsole(realmWorkout.getMinutesFromConsole());
        workout.setHoursFromConsole(realmWorkout.getHoursFromConsole());
        workout.setFinishTime(realmWorkout.getFinishTime());
        workout.setElapsedTime(realmWorkout.getElapsedTime());
        workout.setCalories(realmWorkout.getCalories());
        workout.setAvgHeartRate(realmWorkout.getAvgHeartRate());
        workout.setAvgHeartRateMeasurementTime(realmWorkout.getAvgHeartRateMeasurementTime());
        workout.setAvgResistance(realmWorkout.getAvgResistance());
        workout.setCompleted(realmWorkout.isCompleted());
        workout.setDateValid(realmWorkout.isDateValid());
        // Each stored award is converted one level deep, in list order. An empty Realm list gives
        // an empty ArrayList, not null.
        workout.setAwardsList(mapAwardsList(realmWorkout.getAwardsList()));
        workout.setAvgLateralWidth(realmWorkout.getAvgLateralWidth());
        workout.setAvgPower(realmWorkout.getAvgPower());
        workout.setAvgRPM(realmWorkout.getAvgRPM());
        workout.setDeltaTime(realmWorkout.getDeltaTime());
        workout.setTimeInForwardedDirection(realmWorkout.getTimeInForwaredDirection());
        workout.setTimeInLowerBodyPosition(realmWorkout.getTimeInLowerBodyPosition());
        workout.setTimeInReverseDirection(realmWorkout.getTimeInReverseDirection());
        workout.setTimeInTotalBodyPosition(realmWorkout.getTimeInTotalBodyPosition());
        workout.setTimeInUpperBodyPosition(realmWorkout.getTimeInUpperBodyPosition());
        workout.setTotalIntervals(realmWorkout.getTotalIntervals());
        workout.setAvgCalorieBurnRatePerMinute(realmWorkout.getAvgCalorieBurnPerMinute());
        workout.setCompletedIntervals(realmWorkout.isCompletedIntervals());
        workout.setHighestBurnRate(realmWorkout.getHighestBurnRate());
        workout.setFitnessTestError(realmWorkout.getFitnessTestError());
        workout.setIntervalAvgBurnRate(realmWorkout.getIntervalAvgBurnRate());
        workout.setIntervalDone(realmWorkout.getIntervalDone());
        workout.setMaxPower(realmWorkout.getMaxPower());
        workout.setMaxRpm(realmWorkout.getMaxRpm());
        workout.setAverageIntensity(realmWorkout.getAverageIntensity());
        workout.setAfterBurnAchieved(realmWorkout.getAfterBurnAchieved());
        workout.setAfterBurnTime(realmWorkout.getAfterBurnTime());
        workout.setConsoleResetFlag(realmWorkout.getConsoleResetFlag());
        workout.setMaxHeartRate(realmWorkout.getMaxHeartRate());

        return workout;
    }

    /**
     * Calls realmWorkout.getUser() again for each of the seven copied fields, so the workout must
     * have a user attached or the first getter call fails with a NullPointerException. The User is
     * new on every call, so two mapped workouts never share one User instance.
     */
    private User mapUser(RealmWorkout realmWorkout) {
        User user = new User();
        user.setAge(realmWorkout.getUser().getAge());
        user.setGender(realmWorkout.getUser().getGender());
        user.setIndex(realmWorkout.getUser().getIndex());
        user.setNumberOfRecords(realmWorkout.getUser().getNumberOfRecords());
        user.setIsActive(realmWorkout.getUser().isIsActive());
        user.setWeight(realmWorkout.getUser().getWeight());
        user.setAreGoalsEnabled(realmWorkout.getUser().areGoalsEnabled());
        return user;
    }

    /**
     * Builds a fresh ArrayList in the Realm list's iteration order. A new RealmAwardToAwardMapper
     * is created on each call, and every award goes through its mapOneLevel method, not map.
     */
    private ArrayList<Award> mapAwardsList(RealmList<RealmAward> realmAwards) {
        ArrayList<Award> list = new ArrayList<>();
        Mapper<RealmAward, Award> mapper = new RealmAwardToAwardMapper();
        for (RealmAward award : realmAwards) {
            list.add(mapper.mapOneLevel(award));
        }
        return list;
    }

    /**
     * Copies the same fields as map, including a freshly built User, but never reads the stored
     * awards. The result always carries an empty awards list.
     */
    @Override
    public Workout mapOneLevel(RealmWorkout realmWorkout) {
        Workout workout = new Workout();

        workout.setUniqueIdentifier(realmWorkout.getUniqueIdentifier());
        workout.setDate(realmWorkout.getDate());
        workout.setUser(mapUser(realmWorkout));
        workout.setRecordId(realmWorkout.getRecordId());
        workout.setProgramID(realmWorkout.getProgramID());
        workout.setDayFromConsole(realmWorkout.getDayFromConsole());
        workout.setMonthFromConsole(realmWorkout.getMonthFromConsole());
        workout.setYearFromConsole(realmWorkout.getYearFromConsole());
        workout.setSecondsFromConsole(realmWorkout.getSecondsFromConsole());
        workout.setMinutesFromConsole(realmWorkout.getMinutesFromConsole());
        workout.setHoursFromConsole(realmWorkout.getHoursFromConsole());
        workout.setFinishTime(realmWorkout.getFinishTime());
        workout.setElapsedTime(realmWorkout.getElapsedTime());
        workout.setCalories(realmWorkout.getCalories());
        workout.setAvgHeartRate(realmWorkout.getAvgHeartRate());
        workout.setAvgHeartRateMeasurementTime(realmWorkout.getAvgHeartRateMeasurementTime());
        workout.setAvgResistance(realmWorkout.getAvgResistance());
        workout.setCompleted(realmWorkout.isCompleted());
        workout.setDateValid(realmWorkout.isDateValid());
        // An empty list rather than null, so callers can iterate the awards of a one-level workout
        // without a null check.
        workout.setAwardsList(new ArrayList<Award>());
        workout.setAvgLateralWidth(realmWorkout.getAvgLateralWidth());
        workout.setAvgPower(realmWorkout.getAvgPower());
        workout.setAvgRPM(realmWorkout.getAvgRPM());
        workout.setDeltaTime(realmWorkout.getDeltaTime());
        workout.setTimeInForwardedDirection(realmWorkout.getTimeInForwaredDirection());
        workout.setTimeInLowerBodyPosition(realmWorkout.getTimeInLowerBodyPosition());
        workout.setTimeInReverseDirection(realmWorkout.getTimeInReverseDirection());
        workout.setTimeInTotalBodyPosition(realmWorkout.getTimeInTotalBodyPosition());
        workout.setTimeInUpperBodyPosition(realmWorkout.getTimeInUpperBodyPosition());
        workout.setTotalIntervals(realmWorkout.getTotalIntervals());
        workout.setAvgCalorieBurnRatePerMinute(realmWorkout.getAvgCalorieBurnPerMinute());
        workout.setCompletedIntervals(realmWorkout.isCompletedIntervals());
        workout.setHighestBurnRate(realmWorkout.getHighestBurnRate());
        workout.setFitnessTestError(realmWorkout.getFitnessTestError());
        workout.setIntervalAvgBurnRate(realmWorkout.getIntervalAvgBurnRate());
        workout.setIntervalDone(realmWorkout.getIntervalDone());
        workout.setMaxPower(realmWorkout.getMaxPower());
        workout.setMaxRpm(realmWorkout.getMaxRpm());
        workout.setAverageIntensity(realmWorkout.getAverageIntensity());
        workout.setAfterBurnAchieved(realmWorkout.getAfterBurnAchieved());
        workout.setAfterBurnTime(realmWorkout.getAfterBurnTime());
        workout.setConsoleResetFlag(realmWorkout.getConsoleResetFlag());
        workout.setMaxHeartRate(realmWorkout.getMaxHeartRate());
        return workout;
    }

    /**
     * Sets only the unique identifier. Every other Workout field keeps whatever value the Workout
     * constructor gives it.
     */
    @Override
    public Workout mapLight(RealmWorkout realmWorkout) {
        Workout workout = new Workout();
        workout.setUniqueIdentifier(realmWorkout.getUniqueIdentifier());
        return workout;
    }

    @Override
    public Workout map(RealmWorkout realmWorkout, Workout dto) {
        return null;
    }

    @Override
    public Workout mapTwoLevelsLight(RealmWorkout realmWorkout) {
        return null;
    }
}
