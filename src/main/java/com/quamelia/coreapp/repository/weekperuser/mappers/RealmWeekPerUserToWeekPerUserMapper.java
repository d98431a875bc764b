/*
 * Converts a stored RealmWeekPerUser into a plain WeekPerUser at two depths. Both map(source) and
 * mapOneLevel copy the two identifiers, the four totals and both award flags, convert the initial
 * day through the initial-day mapper and rebuild the user by hand. map also converts every linked
 * workout with the workout mapper's one-level conversion. mapOneLevel leaves the workout list
 * empty.
 */
package com.quamelia.coreapp.repository.weekperuser.mappers;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.initialday.mappers.RealmInitialDayToInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.repository.workouts.mappers.RealmWorkoutToWorkoutMapper;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class RealmWeekPerUserToWeekPerUserMapper implements Mapper<RealmWeekPerUser, WeekPerUser>{
    @Override
    public WeekPerUser map(RealmWeekPerUser source, WeekPerUser uniqueResult) {
        return null;
    }

    @Override
    public WeekPerUser map(RealmWeekPerUser source) {
        // Fills a fresh WeekPerUser field by field. The user and the workout list are new objects
        // built here on each call.
        WeekPerUser result = new WeekPerUser();

        result.setWeekUniqueIdentifier(source.getWeekUniqueIdentifier());
        result.setUniqueIdentifier(source.getUniqueIdentifier());

        result.setTotalTime(source.getTotalTime());
        result.setTotalResistance(source.getTotalResistance());
        result.setTotalWorkouts(source.getTotalWorkouts());
        result.setTotalCalories(source.getTotalCalories());

        result.setIsAwardedWithMostWorkoutsPerWeek(source.isIsAwardedWithMostWorkoutsPerWeek());
        result.setIsAwardedWithThreeOrMoreWorkoutsPerWeek(source.isIsAwardedWithThreeOrMoreWorkoutsPerWeek());

        result.setInitialday(mapInitialDay(source.getInitialday()));
        // mapUser is given the whole week record and reads its user six times, so the source must
        // have a user set.
        result.setUser(mapUser(source));
        // The workouts are converted one at a time in stored list order. An empty stored list
        // gives an empty list, not null.
        result.setWorkouts(getWeekWorkouts(source.getWorkouts()));

        return result;
    }

    @Override
    public WeekPerUser mapLight(RealmWeekPerUser source) {
        return null;
    }

    @Override
    public WeekPerUser mapOneLevel(RealmWeekPerUser source) {
        WeekPerUser result = new WeekPerUser();

        result.setWeekUniqueIdentifier(source.getWeekUniqueIdentifier());
        result.setUniqueIdentifier(source.getUniqueIdentifier());

        result.setTotalTime(source.getTotalTime());
        result.setTotalResistance(source.getTotalResistance());
        result.setTotalWorkouts(source.getTotalWorkouts());
        result.setTotalCalories(source.getTotalCalories());

        result.setIsAwardedWithMostWorkoutsPerWeek(source.isIsAwardedWithMostWorkoutsPerWeek());
        result.setIsAwardedWithThreeOrMoreWorkoutsPerWeek(source.isIsAwardedWithThreeOrMoreWorkoutsPerWeek());

        result.setInitialday(mapInitialDay(source.getInitialday()));
        result.setUser(mapUser(source));
        // The list is empty rather than null, so callers can iterate it. When such an object is
        // written back, the reverse mapper adds the workouts already stored for that record, so
        // the empty list does not unlink them.
        result.setWorkouts(new ArrayList<>());

        return result;
    }

    @Override
    public WeekPerUser mapTwoLevelsLight(RealmWeekPerUser source) {
        return null;
    }

    /**
     * Copies age, gender, index, record count, active flag and weight onto a new User. The index
     * is the key the reverse mapper uses to find the stored user again.
     */
    private User mapUser(RealmWeekPerUser source) {
        User user = new User();

        user.setAge(source.getUser().getAge());
        user.setGender(source.getUser().getGender());
        user.setIndex(source.getUser().getIndex());
        user.setNumberOfRecords(source.getUser().getNumberOfRecords());
        user.setIsActive(source.getUser().isIsActive());
        user.setWeight(source.getUser().getWeight());

        return  user;

    }

    private InitialDay mapInitialDay(RealmInitialDay source) {

        // A new initial-day mapper is built on each call. Its constructor takes no Realm, since
        // this direction only reads the source.
        RealmInitialDayToInitialDayMapper mapper = new RealmInitialDayToInitialDayMapper();
        return mapper.map(source);

    }

    /**
     * Each workout gets the one-level conversion from a single mapper instance created for the
     * loop.
     */
    private List<Workout> getWeekWorkouts(RealmList<RealmWorkout> realmWorkouts) {
        List<Workout> result = new ArrayList<>();
        RealmWorkoutToWorkoutMapper mapper = new RealmWorkoutToWorkoutMapper();

        for (RealmWorkout realmWorkout : realmWorkouts){
            result.add(mapper.mapOneLevel(realmWorkout));

        }

        return result;
    }

    private List<Workout> getWeekWorkoutsLight(RealmList<RealmWorkout> realmWorkouts) {
        List<Workout> result = new ArrayList<>();
        RealmWorkoutToWorkoutMapper mapper = new RealmWorkoutToWorkoutMapper();

        for (RealmWorkout realmWorkout : realmWorkouts){
            result.add(mapper.mapLight(realmWorkout));

        }

        return result;
    }
}
