/*
 * Checks the two ways DataBaseHelper removes data from a database started by
 * DatabaseTestSupport.start. Setup stores two users, each with one workout on the same date and a
 * week record built by WeekHelper, so each test can see what an operation removes and what it
 * keeps. dropDatabaseData is expected to clear users, workouts and weeks while keeping the seeded
 * initial days and the 13 award types. clearWorkoutData is expected to remove one user's workouts
 * and week totals and leave the other user and all user records in place.
 */
package com.quamelia.coreapp.repository;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.awardtypes.AwardTypeRealmRepository;
import com.quamelia.coreapp.repository.awardtypes.specifications.GetAllAwardTypesSpecification;
import com.quamelia.coreapp.repository.fitserviceworkouts.FitWorkoutRealmRepository;
import com.quamelia.coreapp.repository.initialday.InitialDayRealmRepository;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.users.UserRealmRepository;
import com.quamelia.coreapp.repository.week.WeekHelper;
import com.quamelia.coreapp.repository.week.WeekRealmRepository;
import com.quamelia.coreapp.repository.week.specifications.WeekByDateAndInitialDayTypeSpecification;
import com.quamelia.coreapp.repository.weekperuser.WeekPerUserRealmRepository;
import com.quamelia.coreapp.repository.workouts.WorkoutRealmRepository;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.RealmConfiguration;

import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    /**
     * A Wednesday; both users' workouts fall on it, so both land in the same Sunday-start week.
     */
    private static final DateTime DATE = new DateTime(2019, 1, 2, 10, 0);

    private RealmConfiguration configuration;
    private DataBaseHelper dataBaseHelper;
    private User firstUser;
    private User secondUser;

    @Before
    public void setUp() throws Exception {
        // start resets cached state and waits for the seed import, so each test begins on a
        // freshly imported database.
        configuration = start();
        dataBaseHelper = new DataBaseHelper(configuration, new FitWorkoutRealmRepository(configuration));
        firstUser = userWithAWorkout(1);
        secondUser = userWithAWorkout(2);
    }

    private User userWithAWorkout(int index) {
        User user = new User();
        // clearWorkoutData and the USER_INDEX preference both identify the user by this index.
        user.setIndex(index);
        new UserRealmRepository(configuration).add(user);
        Workout workout = new Workout();
        workout.setUser(user);
        workout.setDate(DATE);
        workout.setFinishTime(DATE.plusMinutes(10));
        // Gives 100 calories for user 1 and 200 for user 2, so the remaining week total shows
        // whose workout survived.
        workout.setCalories(100 * index);
        new WorkoutRealmRepository(configuration).add(workout);
        // the weeks are kept for the user the app has selected
        preferences().edit().putInt("USER_INDEX", index).commit();
        // Runs after the preference write, so the week totals are recorded for the user just
        // selected.
        new WeekHelper(new WeekRealmRepository(configuration, preferences()),
                new WeekPerUserRealmRepository(configuration), new InitialDayRealmRepository(configuration))
                .createOrUpdateRecord(user, workout);
        return user;
    }

    /**
     * Reads the week of type 1 (Sunday start) that contains DATE; the tests set USER_INDEX before
     * calling it to choose whose week they read.
     */
    private Week week() {
        return new WeekRealmRepository(configuration, preferences())
                .queryForFirst(new WeekByDateAndInitialDayTypeSpecification(DATE, 1));
    }

    @Test
    public void droppingTheDataKeepsTheReferenceData() {
        dataBaseHelper.dropDatabaseData();

        assertEquals(0, new UserRealmRepository(configuration).getCount());
        assertEquals(0, new WorkoutRealmRepository(configuration).getCount());
        assertNull(week());
        // Initial day type 1 is seed data and must survive the drop.
        InitialDay sunday = new InitialDayRealmRepository(configuration).queryForFirst(new InitialDayByTypeSpecification(1));
        assertNotNull(sunday);
        // 13 is the number of award types in the seed database, the same count RealmHelperTest
        // asserts after import.
        assertEquals(13, new AwardTypeRealmRepository(configuration).query(new GetAllAwardTypesSpecification()).size());
    }

    @Test
    public void clearingAUsersWorkoutsKeepsTheOtherUsersAndTheirWeeks() {
        dataBaseHelper.clearWorkoutData(1);

        Repository<Workout> workouts = new WorkoutRealmRepository(configuration);
        assertEquals(0, workouts.getCount(new FindAllDescendingWorkoutsSpecification(firstUser)));
        assertEquals(1, workouts.getCount(new FindAllDescendingWorkoutsSpecification(secondUser)));
        // Selecting user 2 makes the week read below come from that user.
        preferences().edit().putInt("USER_INDEX", 2).commit();
        // 200 is user 2's only workout, so clearing user 1 left this week untouched.
        assertEquals(200, week().getTotalCalories());

        dataBaseHelper.clearWorkoutData(2);
        // With both users' workouts cleared, no week for DATE remains.
        assertNull(week());
        // The users themselves are kept; only workout data was removed.
        assertEquals(2, new UserRealmRepository(configuration).getCount());
    }
}
