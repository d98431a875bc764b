/*
 * Converts a stored RealmAward into an Award DTO at several depths, handing the user, award type,
 * initial day and workout to their own mappers. map converts the workout fully, mapTwoLevelsLight
 * uses the workout mapper's light variant, mapOneLevel leaves the workout null, and mapLight
 * copies only the identifier. The three deeper variants then derive a sort date from fields
 * already placed on the DTO.
 */
package com.quamelia.coreapp.repository.awards.mappers;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.AwardsUtil;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.awardtypes.mappers.RealmAwardTypeToAwardTypeMapper;
import com.quamelia.coreapp.repository.initialday.mappers.RealmInitialDayToInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;
import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.repository.users.mappers.RealmUserToUserMapper;
import com.quamelia.coreapp.repository.workouts.mappers.RealmWorkoutToWorkoutMapper;
import com.quamelia.coreapp.util.DateUtil;

public class RealmAwardToAwardMapper implements Mapper<RealmAward, Award> {

    @Override
    public Award map(RealmAward realmAward) {
        Award award = new Award();

        award.setUniqueIdentifier(realmAward.getUniqueIdentifier());
        award.setUser(mapUser(realmAward.getUser()));
        award.setWorkout(mapWorkout(realmAward.getWorkout()));
        award.setType(mapAwardType(realmAward.getType()));
        award.setAwardDate(realmAward.getAwardDate());
        award.setInitialDay(mapInitialDay(realmAward.getInitialDay()));
        // setAwardSortDate reads the award date, type and initial day back from the DTO, so it
        // must stay after those setters. Moving it earlier would compute the sort date from unset
        // fields.
        setAwardSortDate(award);

        return award;
    }

    @Override
    public Award mapOneLevel(RealmAward realmAward) {
        Award award = new Award();

        award.setUniqueIdentifier(realmAward.getUniqueIdentifier());
        award.setUser(mapUser(realmAward.getUser()));
        award.setType(mapAwardType(realmAward.getType()));
        award.setAwardDate(realmAward.getAwardDate());
        award.setInitialDay(mapInitialDay(realmAward.getInitialDay()));
        setAwardSortDate(award);
        // The workout is never set before the sort date is computed here, so clearing it does not
        // change the sort date. One-level results carry no nested workout graph.
        award.setWorkout(null);

        return award;
    }

    @Override
    public Award mapTwoLevelsLight(RealmAward realmAward) {
        Award award = new Award();

        award.setUniqueIdentifier(realmAward.getUniqueIdentifier());
        award.setUser(mapUser(realmAward.getUser()));
        // Only the workout is mapped lightly here; the user, type and initial day still go through
        // the full map of their mappers.
        award.setWorkout(mapWorkoutLight(realmAward.getWorkout()));
        award.setType(mapAwardType(realmAward.getType()));
        award.setAwardDate(realmAward.getAwardDate());
        award.setInitialDay(mapInitialDay(realmAward.getInitialDay()));
        setAwardSortDate(award);

        return award;
    }

    @Override
    public Award mapLight(RealmAward realmEntity) {
        Award award = new Award();

        // Only the identifier is copied: no nested mapper runs and no sort date is set.
        award.setUniqueIdentifier(realmEntity.getUniqueIdentifier());

        return award;
    }

    @Override
    public Award map(RealmAward realmEntity, Award targetEntity) {
        return null;
    }

    /**
     * Each helper creates a new delegate mapper on every call. All use the delegate's full map
     * except mapWorkoutLight, which uses its mapLight.
     */
    private User mapUser(RealmUser user) {
        return new RealmUserToUserMapper().map(user);
    }

    private Workout mapWorkout(RealmWorkout workout) {
        return new RealmWorkoutToWorkoutMapper().map(workout);
    }

    private Workout mapWorkoutLight(RealmWorkout workout) {
        return new RealmWorkoutToWorkoutMapper().mapLight(workout);
    }

    private AwardType mapAwardType(RealmAwardType type) {
        return new RealmAwardTypeToAwardTypeMapper().map(type);
    }

    private InitialDay mapInitialDay(RealmInitialDay initialDay) {
        return new RealmInitialDayToInitialDayMapper().map(initialDay);
    }

    /**
     * Weekly awards are sorted by the first day of their week (according to the award's initial day),
     * all other awards by their award date.
     */
    private void setAwardSortDate(Award award) {
        if (AwardsUtil.isWeeklyAward(award)) {
            // getInitialDay() is dereferenced here, so a weekly award must have an initial day.
            // Its type is passed to DateUtil, which picks the first day of the week that contains
            // the award date.
            award.setSortDateTime(DateUtil.getFirstDayOfWeek(award.getAwardDate(), award.getInitialDay().getType()));
        } else {
            award.setSortDateTime(award.getAwardDate());
        }
    }
}
