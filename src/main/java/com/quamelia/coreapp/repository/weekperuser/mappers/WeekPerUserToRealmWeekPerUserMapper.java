/*
 * Writes a WeekPerUser into a RealmWeekPerUser supplied by the caller, using the Realm given at
 * construction for every lookup. map(source, uniqueResult) copies the scalar fields and converts
 * the initial day. It finds or creates the user by index and links only workouts that are already
 * stored, merged with the ones the stored record already had. Last, it attaches the record to the
 * RealmWeek with the matching identifier. createObject needs an open write transaction on that
 * Realm, so map must run inside one.
 */
package com.quamelia.coreapp.repository.weekperuser.mappers;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.initialday.mappers.InitialDayToRealmInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;
import com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class WeekPerUserToRealmWeekPerUserMapper implements Mapper<WeekPerUser, RealmWeekPerUser>{

    /**
     * Shared by the week, user and workout queries and by createObject. It is also passed on to
     * the initial-day mapper.
     */
    private Realm mRealm;

    public WeekPerUserToRealmWeekPerUserMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmWeekPerUser map(WeekPerUser source) {
        return null;
    }

    @Override
    public RealmWeekPerUser map(WeekPerUser source, RealmWeekPerUser uniqueResult) {

        // map WeekPerUser values
        uniqueResult.setInitialday(mapInitialDay(source.getInitialday()));
        uniqueResult.setIsAwardedWithMostWorkoutsPerWeek(source.isAwardedWithMostWorkoutsPerWeek());
        uniqueResult.setIsAwardedWithThreeOrMoreWorkoutsPerWeek(source.isAwardedWithThreeOrMoreWorkoutsPerWeek());
        uniqueResult.setTotalCalories(source.getTotalCalories());
        uniqueResult.setTotalResistance(source.getTotalResistance());
        uniqueResult.setTotalTime(source.getTotalTime());
        uniqueResult.setTotalWorkouts(source.getTotalWorkouts());
        // The user is looked up by index, so repeated saves for the same index reuse one
        // RealmUser.
        uniqueResult.setUser(mapUser(source));
        uniqueResult.setWeekUniqueIdentifier(source.getWeekUniqueIdentifier());
        uniqueResult.setUniqueIdentifier(source.getUniqueIdentifier());
        // Workouts are only linked, never created, so they must already be stored. A week read one
        // level deep carries none of its workouts: the stored ones stay, the new ones are added.
        RealmWeekPerUser storedWeekPerUser = mRealm.where(RealmWeekPerUser.class)
                .equalTo("uniqueIdentifier", source.getUniqueIdentifier()).findFirst();
        // Merges the stored links with the new ones. For example, stored [A, B] and source [B, C]
        // give [A, B, C].
        RealmList<RealmWorkout> workouts = new RealmList<>();
        if (storedWeekPerUser != null) workouts.addAll(storedWeekPerUser.getWorkouts());
        for (RealmWorkout workout : mapWorkoutsList(source.getWorkouts())) {
            // Without this check, a workout that is both stored and in the source would be linked
            // twice.
            if (!workouts.contains(workout)) workouts.add(workout);
        }
        uniqueResult.setWorkouts(workouts);

        // add WeekPerUser to its owner RealmWeek
        addWeekPerUserToWeek(source, uniqueResult);

        return uniqueResult;
    }

    @Override
    public RealmWeekPerUser mapOneLevel(WeekPerUser source) {
        return null;
    }

    @Override
    public RealmWeekPerUser mapLight(WeekPerUser source) {
        return null;
    }

    @Override
    public RealmWeekPerUser mapTwoLevelsLight(WeekPerUser source) {
        return null;
    }

    private void addWeekPerUserToWeek(WeekPerUser source, RealmWeekPerUser result) {

        // The week is matched on the source's week identifier. If no week matches, the record is
        // simply not attached anywhere.
        RealmWeek realmWeek = mRealm.where(RealmWeek.class)
                .equalTo("uniqueIdentifier", source.getWeekUniqueIdentifier()).findFirst();

        if (realmWeek != null){
            // Duplicates are judged by user index, not by object. A week that already holds any
            // record for the same user index gets no second one, even if that record is a
            // different object.
            if (realmWeek.getWeeksPerUser() == null || realmWeek.getWeeksPerUser().size() == 0 || isWeekPerUserNotInTheList(result, realmWeek)) {         //avoid duplicates
                realmWeek.getWeeksPerUser().add(result);
            }
        }
    }

    /**
     * Returns true only when no record in the week has this user's index. Each listed record must
     * have a user, because its index is read.
     */
    private boolean isWeekPerUserNotInTheList(RealmWeekPerUser weekPerUser, RealmWeek realmWeek) {

        for (RealmWeekPerUser weekPerUserFromList : realmWeek.getWeeksPerUser()) {
            if (weekPerUserFromList.getUser().getIndex() == weekPerUser.getUser().getIndex()){
                return false;
            }
        }
        return true;
    }

    public RealmInitialDay mapInitialDay(InitialDay source) {

        // The same Realm is handed on, so the initial-day mapper works against the same database.
        InitialDayToRealmInitialDayMapper mapper = new InitialDayToRealmInitialDayMapper(mRealm);

        return mapper.map(source);


    }

    private RealmUser mapUser(WeekPerUser source) {
        RealmUser result = mRealm.where(RealmUser.class)
                .equalTo("index", source.getUser().getIndex()).findFirst();

        // When no user has this index, a new managed RealmUser is created and then filled.
        // Otherwise the stored user is overwritten with the source values.
        if (result == null) result = mRealm.createObject(RealmUser.class);

        result.setAge(source.getUser().getAge());
        result.setGender(source.getUser().getGender());
        result.setIndex(source.getUser().getIndex());
        result.setNumberOfRecords(source.getUser().getNumberOfRecords());
        result.setIsActive(source.getUser().isIsActive());
        result.setWeight(source.getUser().getWeight());

        return  result;
    }

    public RealmList<RealmWorkout> mapWorkoutsList(List<Workout> source) {

        RealmList<RealmWorkout> result = new RealmList<>();

        for (Workout workout : source) {
            RealmWorkout realmObject = mRealm.where(RealmWorkout.class)
                    .equalTo("uniqueIdentifier", workout.getUniqueIdentifier()).findFirst();
            // A workout with no stored match is skipped without error. Matches keep the source
            // order, and source duplicates stay here until map filters them.
            if (realmObject != null) result.add(realmObject);
        }

        return result;
    }
}
