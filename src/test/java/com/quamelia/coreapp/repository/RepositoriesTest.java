/*
 * Exercises each Realm repository and many query specifications on a freshly imported database
 * holding two users: user 1 active and user 2 inactive. Helpers build workouts with a fixed 600 s
 * length, look up seeded initial days and build awards. Each test adds records through a
 * repository and queries them back by specification, and where the repository supports it, updates
 * or removes them. The dates span the first week of 2019, so the Sunday-start week (initial day
 * type 1) and the Monday-start week (type 2) hold different workouts.
 */
package com.quamelia.coreapp.repository;

import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.achievements.AchievementRealmRepository;
import com.quamelia.coreapp.repository.achievements.specifications.AchievementsFromGoalAndWeekSpecification;
import com.quamelia.coreapp.repository.achievements.specifications.AchievementsFromSpecificDateSpecification;
import com.quamelia.coreapp.repository.achievements.specifications.AchievementsFromWeekSpecification;
import com.quamelia.coreapp.repository.achievements.specifications.AllAchievementsSpecification;
import com.quamelia.coreapp.repository.awards.AwardsRealmRepository;
import com.quamelia.coreapp.repository.awards.specifications.AllAwardsSpecification;
import com.quamelia.coreapp.repository.awards.specifications.GetAwardsByAwardTypeAndInitialDaySpecification;
import com.quamelia.coreapp.repository.awards.specifications.MostRecentAwardByTypeSpecification;
import com.quamelia.coreapp.repository.deviceinfo.DeviceInfoRealmRepository;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.goals.GoalsRealmRepository;
import com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekAndInitialDaySpecification;
import com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekSpecification;
import com.quamelia.coreapp.repository.goals.specifications.GoalsGreaterThanDateSpecification;
import com.quamelia.coreapp.repository.initialday.InitialDayRealmRepository;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.users.UserRealmRepository;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.video.VideoRealmRepository;
import com.quamelia.coreapp.repository.video.specifications.AllVideosByVideoOrderAndSubscriptionTypeSpecification;
import com.quamelia.coreapp.repository.week.WeekHelper;
import com.quamelia.coreapp.repository.week.WeekRealmRepository;
import com.quamelia.coreapp.repository.week.specifications.WeekByDateAndInitialDayTypeSpecification;
import com.quamelia.coreapp.repository.weekperuser.WeekPerUserRealmRepository;
import com.quamelia.coreapp.repository.weekperuser.specifications.CountByUserAndInitialDay;
import com.quamelia.coreapp.repository.weekperuser.specifications.IsNotFirstWeekSpecification;
import com.quamelia.coreapp.repository.weekperuser.specifications.WeekPerUserMaxValueSpecification;
import com.quamelia.coreapp.repository.weekperuser.specifications.WeekPerUserTotalWorkoutByInitialDaySpecification;
import com.quamelia.coreapp.repository.weekperuser.specifications.WeekPerUserWithHigherValueSpecification;
import com.quamelia.coreapp.repository.workouts.WorkoutRealmRepository;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.GetLastWorkoutSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutByIdSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMaxValueSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMinDateMillisValueSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsFromMonthSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsFromWeekSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsWithIdHigherThan;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.realm.RealmConfiguration;

import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    /**
     * 2 January 2019 is a Wednesday, inside both the Sunday week of 30 December to 5 January and
     * the Monday week of 31 December to 6 January.
     */
    private static final DateTime WEDNESDAY = new DateTime(2019, 1, 2, 10, 0);
    private static final DateTime SATURDAY = new DateTime(2019, 1, 5, 10, 0);
    /**
     * The 6th ends the Monday week but starts a new Sunday week, which is what splits the two week
     * types in these tests.
     */
    private static final DateTime SUNDAY = new DateTime(2019, 1, 6, 10, 0);

    private RealmConfiguration configuration;
    /**
     * Shared by the workout helper and the tests, all on the same configuration.
     */
    private Repository<Workout> workouts;
    private User user;
    private User otherUser;

    @Before
    public void setUp() throws Exception {
        configuration = start();
        workouts = new WorkoutRealmRepository(configuration);
        // Only user 1 starts active, so CurrentUserSpecification should find user 1 first.
        user = user(1, true);
        otherUser = user(2, false);
    }

    private User user(int index, boolean active) {
        User user = new User();
        user.setIndex(index);
        user.setIsActive(active);
        new UserRealmRepository(configuration).add(user);
        return user;
    }

    /**
     * The finish time is the date plus the 600 s elapsed time. recordId comes from the caller and
     * is separate from the unique identifier the repository is expected to assign.
     */
    private Workout workout(User owner, DateTime date, int calories, int recordId) {
        Workout workout = new Workout();
        workout.setUser(owner);
        workout.setDate(date);
        workout.setCalories(calories);
        workout.setElapsedTime(600);
        workout.setFinishTime(date.plusSeconds(600));
        workout.setRecordId(recordId);
        workouts.add(workout);
        return workout;
    }

    /**
     * Returns the seeded initial day record of the given type; no new record is created.
     */
    private InitialDay initialDay(int type) {
        return new InitialDayRealmRepository(configuration).queryForFirst(new InitialDayByTypeSpecification(type));
    }

    @Test
    public void theCurrentUserIsTheActiveOne() {
        Repository<User> users = new UserRealmRepository(configuration);
        assertEquals(1, users.queryForFirst(new CurrentUserSpecification()).getIndex());

        user.setIsActive(false);
        otherUser.setIsActive(true);
        // Both users are written back, so after this only user 2 is active.
        users.update(user);
        users.update(otherUser);

        assertEquals(2, users.queryForFirst(new CurrentUserSpecification()).getIndex());
        // Updating existing users must not add new ones.
        assertEquals(2, users.getCount());
    }

    @Test
    public void workoutsAreFoundByEachSpecificationOfTheirUser() {
        Workout wednesday = workout(user, WEDNESDAY, 300, 5);
        Workout saturday = workout(user, SATURDAY, 500, 6);
        // Belongs to the other user, so none of the user-scoped queries below should count it.
        workout(otherUser, WEDNESDAY.plusDays(1), 999, 1);
        workout(user, SUNDAY, 200, 7);
        // In February: outside the January week and month queries, but the newest, so it comes
        // first in descending order.
        workout(user, new DateTime(2019, 2, 10, 9, 0), 100, 8);

        // Identifiers are expected to follow insertion order from 0: Wednesday gets 0 and Saturday
        // gets 1, whatever their recordIds.
        assertEquals(1, saturday.getUniqueIdentifier());
        List<Workout> all = workouts.query(new FindAllDescendingWorkoutsSpecification(user));
        assertEquals(4, all.size());
        assertEquals(8, all.get(0).getRecordId());
        assertEquals(8, workouts.queryForFirst(new GetLastWorkoutSpecification(user)).getRecordId());
        assertEquals(500, workouts.queryForFirst(new WorkoutByIdSpecification(user, 1)).getCalories());
        // Identifier 2 is the other user's workout, so a lookup scoped to this user finds nothing.
        assertNull(workouts.queryForFirst(new WorkoutByIdSpecification(user, 2)));
        // With -1 the maximum covers all four of the user's workouts, giving Saturday's 500; with
        // 1 the test expects 300, Wednesday's value.
        assertEquals(500L, workouts.queryMaxValue(new WorkoutMaxValueSpecification(user, "total_calories", -1)));
        assertEquals(300L, workouts.queryMaxValue(new WorkoutMaxValueSpecification(user, "total_calories", 1)).longValue());
        // The earliest date among the user's workouts is Wednesday's.
        assertEquals(WEDNESDAY.getMillis(), workouts.queryMaxValue(new WorkoutMinDateMillisValueSpecification(user)).longValue());
        // the Monday week of 2 January runs to Sunday the 6th, the Sunday week to Saturday the 5th
        assertEquals(3, workouts.getCount(new WorkoutsFromWeekSpecification(user, WEDNESDAY, 2)));
        // The Sunday week of 2 January holds Wednesday and Saturday, listed oldest first, so 300
        // comes first.
        List<Workout> sundayWeek = workouts.query(new WorkoutsFromWeekSpecification(user, WEDNESDAY, 1));
        assertEquals(2, sundayWeek.size());
        assertEquals(300, sundayWeek.get(0).getCalories());
        // The user's January workouts are Wednesday, Saturday and Sunday; the February workout is
        // excluded.
        assertEquals(3, workouts.getCount(new WorkoutsFromMonthSpecification(user, SUNDAY)));
        // Record ids above 6 are 7 and 8, and 7 is expected first.
        List<Workout> afterRecord6 = workouts.query(new WorkoutsWithIdHigherThan(user, 6));
        assertEquals(7, afterRecord6.get(0).getRecordId());
        assertEquals(2, afterRecord6.size());

        wednesday.setCalories(350);
        workouts.update(wednesday);
        // Identifier 0 is the Wednesday workout, so the update replaced its calories instead of
        // adding a record.
        assertEquals(350, workouts.queryForFirst(new WorkoutByIdSpecification(user, 0)).getCalories());
        // The unscoped count covers both users: 4 workouts plus 1 gives 5.
        assertEquals(5, workouts.getCount());
    }

    @Test
    public void everyWorkoutIsCountedInTheSundayAndMondayWeeksOfItsUser() {
        // WeekHelper writes through its own repositories on the same configuration that weeks and
        // weeksPerUser read.
        WeekHelper weekHelper = new WeekHelper(new WeekRealmRepository(configuration, preferences()),
                new WeekPerUserRealmRepository(configuration), new InitialDayRealmRepository(configuration));
        Repository<Week> weeks = new WeekRealmRepository(configuration, preferences());
        Repository<WeekPerUser> weeksPerUser = new WeekPerUserRealmRepository(configuration);
        for (Workout workout : new Workout[]{workout(user, WEDNESDAY, 300, 1),
                workout(user, SATURDAY, 500, 2), workout(user, SUNDAY, 200, 3)}) {
            // Each workout is stored first and then counted into its Sunday-start and Monday-start
            // weeks.
            weekHelper.createOrUpdateRecord(user, workout);
        }

        Week sundayWeek = weeks.queryForFirst(new WeekByDateAndInitialDayTypeSpecification(WEDNESDAY, 1));
        Week mondayWeek = weeks.queryForFirst(new WeekByDateAndInitialDayTypeSpecification(WEDNESDAY, 2));
        // The Sunday week holds Wednesday 300 and Saturday 500, 800 over 2 workouts; Sunday the
        // 6th falls into the next Sunday week.
        assertEquals(800, sundayWeek.getTotalCalories());
        assertEquals(2, sundayWeek.getTotalWorkouts());
        // The Monday week holds all three workouts, 300 + 500 + 200 = 1000, and starts at midnight
        // on Monday 31 December.
        assertEquals(1000, mondayWeek.getTotalCalories());
        assertEquals(new DateTime(2018, 12, 31, 0, 0), mondayWeek.getStartDate());
        // The user's best type 2 week by workout count is the only one, holding all three
        // workouts.
        WeekPerUser best = weeksPerUser.queryForFirst(new WeekPerUserWithHigherValueSpecification(user, WeekPerUser.TOTAL_WORKOUTS, 2));
        assertEquals(3, best.getTotalWorkouts());
        assertEquals(3, best.getWorkouts().size());
        assertEquals(1000, weeksPerUser.queryMaxValue(new WeekPerUserMaxValueSpecification(user, WeekPerUser.TOTAL_CALORIES, 2)).intValue());
        assertEquals(2, weeksPerUser.queryMaxValue(new WeekPerUserTotalWorkoutByInitialDaySpecification(user, WEDNESDAY, 1)).intValue());
        // The user has two type 1 per-user weeks: the one ending on the 5th and the one starting
        // on the 6th.
        assertEquals(2, weeksPerUser.getCount(new CountByUserAndInitialDay(user, initialDay(1))));
        // The first Sunday week is the user's first, so the result is false; the week starting on
        // the 6th comes after it, so the result is true.
        assertFalse(weeksPerUser.getBooleanValue(new IsNotFirstWeekSpecification(sundayWeek, 1, user)));
        Week lastSundayWeek = weeks.queryForFirst(new WeekByDateAndInitialDayTypeSpecification(SUNDAY, 1));
        assertTrue(weeksPerUser.getBooleanValue(new IsNotFirstWeekSpecification(lastSundayWeek, 1, user)));

        // Writing back an unchanged week must keep its totals.
        weeks.update(mondayWeek);
        assertEquals(1000, weeks.queryForFirst(new WeekByDateAndInitialDayTypeSpecification(WEDNESDAY, 2)).getTotalCalories());
    }

    @Test
    public void awardsAreFoundByTypeAndInitialDayAndListedByTheirWorkout() {
        Workout first = workout(user, WEDNESDAY, 300, 1);
        Workout second = workout(user, SATURDAY, 500, 2);
        Repository<Award> awards = new AwardsRealmRepository(configuration);
        // The queries below expect this type 3 award to be found for type 1 and for type 2, while
        // the type 1 award is found only for type 1.
        Award firstWorkout = award(first, AwardTypeEnum.FIRST_WORKOUT, 3);
        awards.add(firstWorkout);
        awards.add(award(second, AwardTypeEnum.MOST_WORKOUTS_WEEK, 1));

        List<Award> forSundayWeeks = awards.query(new AllAwardsSpecification(user, 1));
        assertEquals(2, forSundayWeeks.size());
        // The test expects the Saturday award to be listed first.
        assertEquals(AwardTypeEnum.MOST_WORKOUTS_WEEK.getType(), forSundayWeeks.get(0).getType().getType());
        assertEquals(1, awards.getCount(new AllAwardsSpecification(user, 2)));
        assertEquals(1, awards.query(new GetAwardsByAwardTypeAndInitialDaySpecification(user, AwardTypeEnum.FIRST_WORKOUT.getType(), 2)).size());
        Award found = awards.queryForFirst(new MostRecentAwardByTypeSpecification(user, AwardTypeEnum.FIRST_WORKOUT.getType(), 1));
        // The award is expected to appear in its workout's awards list once it is added.
        assertEquals(1, found.getWorkout().getAwardsList().size());

        found.setWorkout(second);
        // Moving the award to the second workout gives that workout two awards.
        awards.update(found);
        assertEquals(2, workouts.queryForFirst(new WorkoutByIdSpecification(user, second.getUniqueIdentifier())).getAwardsList().size());

        // Removal takes the award out of both the award queries and the second workout's list.
        awards.remove(found);
        assertEquals(1, awards.getCount(new AllAwardsSpecification(user, 1)));
        assertEquals(1, workouts.queryForFirst(new WorkoutByIdSpecification(user, second.getUniqueIdentifier())).getAwardsList().size());
    }

    /**
     * Only the type code is set on the new AwardType; each award is dated on its workout's date
     * and belongs to user 1.
     */
    private Award award(Workout workout, AwardTypeEnum typeEnum, int initialDayType) {
        AwardType type = new AwardType();
        type.setType(typeEnum.getType());
        Award award = new Award();
        award.setUser(user);
        award.setWorkout(workout);
        award.setType(type);
        award.setAwardDate(workout.getDate());
        award.setInitialDay(initialDay(initialDayType));
        return award;
    }

    @Test
    public void goalsAndAchievementsAreFoundByWeekAndInitialDay() {
        GoalType workoutsPerWeek = new GoalType();
        // A workouts-per-week goal of 3 on the type 2 week that runs from 31 December to the end
        // of 6 January.
        workoutsPerWeek.setType(GoalTypeEnum.WORKOUTS_PER_WEEK.type());
        Goal goal = new Goal();
        goal.setUser(user);
        goal.setType(workoutsPerWeek);
        goal.setInitialDay(initialDay(2));
        goal.setValue(3);
        goal.setStartDate(new DateTime(2018, 12, 31, 0, 0));
        goal.setEndDate(new DateTime(2019, 1, 6, 23, 59, 59));
        Repository<Goal> goals = new GoalsRealmRepository(configuration);
        goals.add(goal);

        // Wednesday lies inside the goal's date range, so the query finds it.
        assertEquals(3, goals.query(new GoalsFromWeekSpecification(WEDNESDAY, user)).get(0).getValue());
        assertEquals(1, goals.query(new GoalsGreaterThanDateSpecification(new DateTime(2018, 12, 1, 0, 0), user)).size());
        assertEquals(0, goals.query(new GoalsFromWeekSpecification(WEDNESDAY, otherUser)).size());
        // The goal's initial day is type 2, so a type 1 query finds nothing.
        assertEquals(0, goals.query(new GoalsFromWeekAndInitialDaySpecification(user, WEDNESDAY, 1)).size());

        Achievement achievement = new Achievement();
        achievement.setUser(user);
        achievement.setGoalType(workoutsPerWeek);
        achievement.setInitialDay(initialDay(2));
        // Reached on Saturday, inside the goal's week, so the date, week and goal queries below
        // all find it.
        achievement.setGoalAchievementDate(SATURDAY);
        achievement.setGoalAchievementValue(3);
        Repository<Achievement> achievements = new AchievementRealmRepository(configuration);
        achievements.add(achievement);

        assertEquals(GoalTypeEnum.WORKOUTS_PER_WEEK.type(), achievements.query(
                new AchievementsFromSpecificDateSpecification(SATURDAY.getMillis(), user, 2)).get(0).getGoalType().getType());
        assertEquals(1, achievements.getCount(new AllAchievementsSpecification(user, 2)));
        assertEquals(1, achievements.query(new AchievementsFromWeekSpecification(WEDNESDAY, user, 2)).size());
        assertEquals(1, achievements.query(new AchievementsFromGoalAndWeekSpecification(user, goal)).size());
        // Only user 1 owns the achievement.
        assertEquals(0, achievements.query(new AllAchievementsSpecification(otherUser, 2)).size());
    }

    @Test
    public void theConsoleIsStoredOnceAndForgotten() {
        Repository<DeviceInfo> devices = new DeviceInfoRealmRepository(configuration);
        DeviceType l5 = new DeviceType();
        l5.setType(DeviceTypeEnum.L5.getType());
        DeviceInfo device = new DeviceInfo();
        device.setUniqueIdentifier("00:11:22:33:44:55");
        device.setDeviceType(l5);
        device.setManufacturer("Maker");
        device.setLastSyncStatusDate(SUNDAY);
        devices.add(device);

        // The update sets an empty identifier, yet the stored record is expected to keep the
        // original one while taking the new firmware.
        device.setUniqueIdentifier("");
        device.setMcuFirmware("H55_R4");
        devices.update(device);

        DeviceInfo stored = devices.queryForFirst(new GetDeviceInfoSpecification());
        assertEquals("00:11:22:33:44:55", stored.getUniqueIdentifier());
        assertEquals("H55_R4", stored.getMcuFirmware());
        assertEquals(DeviceTypeEnum.L5.getType(), stored.getDeviceType().getType());
        assertEquals(SUNDAY, stored.getLastSyncStatusDate());

        // Removing with a blank DeviceInfo is expected to delete the stored record, so the lookup
        // then returns null.
        devices.remove(new DeviceInfo());
        assertNull(devices.queryForFirst(new GetDeviceInfoSpecification()));
    }

    @Test
    public void eachUserKeepsTheVideosTheyWatched() {
        Repository<Video> videos = new VideoRealmRepository(configuration, preferences());
        // Added out of order; the query is expected to sort by videoOrder, putting "a" first.
        Video second = video("b", 2);
        Video first = video("a", 1);
        videos.add(second);
        first.setIsWatched(true);
        // Marked watched while user 1 is the current user.
        videos.add(first);

        // the other user becomes the current one and watches the same video
        Repository<User> users = new UserRealmRepository(configuration);
        user.setIsActive(false);
        otherUser.setIsActive(true);
        users.update(user);
        users.update(otherUser);
        // Updating the same video while user 2 is current is expected to record it as watched for
        // user 2 as well.
        videos.update(first);

        // USER_INDEX chooses whose watched state the video query reports.
        preferences().edit().putInt("USER_INDEX", 1).commit();
        List<Video> watchedByFirstUser = videos.query(new AllVideosByVideoOrderAndSubscriptionTypeSpecification("Free"));
        assertEquals("a", watchedByFirstUser.get(0).getId());
        assertTrue(watchedByFirstUser.get(0).isIsWatched());
        // Video "b" was never watched by user 1.
        assertFalse(watchedByFirstUser.get(1).isIsWatched());
        preferences().edit().putInt("USER_INDEX", 2).commit();
        assertTrue(videos.query(new AllVideosByVideoOrderAndSubscriptionTypeSpecification("Free")).get(0).isIsWatched());
    }

    /**
     * Every test video is Free, so the Free query lists all of them.
     */
    private Video video(String id, int order) {
        Video video = new Video();
        video.setId(id);
        video.setVideoOrder(order);
        video.setSubscriptionType("Free");
        video.setThumbName("thumb_" + id);
        return video;
    }
}
