/*
 * Tests the goals presenter with its real load and save interactors over the test database, and
 * with a view that keeps what it was last told to show. setUp adds user 1 and three 20-minute
 * workouts of 300, 500 and 600 calories early this week, and every goal saved here is measured
 * against them. The tests check the stored goals, the progress, the week's achievements, and that
 * switching goals off is kept on the user.
 */
package com.quamelia.coreapp.appmodules.goals;

import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.goals.interactor.LoadGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.presenter.GoalsPresenter;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.achievements.specifications.AchievementsFromWeekSpecification;
import com.quamelia.coreapp.util.DateUtil;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoalsPresenterTest {

    private AppComponent app;
    private User user;
    private GoalsPresenter presenter;
    /**
     * ShownGoals keeps only the last call of each kind, and -1 marks goals that were never shown.
     */
    private final ShownGoals shown = new ShownGoals();

    /** What the Goals screen shows. */
    private static class ShownGoals implements GoalsContract.View {
        boolean enabled;
        int workoutsPerWeek = -1;
        int caloriesPerWorkout = -1;
        String progress;

        @Override
        public void showGoalsEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void showGoals(int workoutsPerWeek, int caloriesPerWorkout) {
            this.workoutsPerWeek = workoutsPerWeek;
            this.caloriesPerWorkout = caloriesPerWorkout;
        }

        @Override
        public void showProgress(int workoutsDone, int workoutsPerWeek, int workoutsOverCalorieGoal) {
            // Progress is flattened to done/goal and then the count over the calorie goal, e.g.
            // "3/2 2".
            progress = workoutsDone + "/" + workoutsPerWeek + " " + workoutsOverCalorieGoal;
        }
    }

    @Before
    public void setUp() throws Exception {
        start();
        app = ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        user = new User();
        user.setIndex(1);
        user.setIsActive(true);
        app.getUserRepository().add(user);
        // The workouts sit 30, 60 and 90 minutes after the first day of this week under the app's
        // week start, so they fall inside the week on whatever day the test runs.
        DateTime weekStart = DateUtil.getFirstDayOfWeek(new DateTime(), app.getInitialDay().getType());
        workout(weekStart.plusMinutes(30), 300);
        workout(weekStart.plusMinutes(60), 500);
        workout(weekStart.plusMinutes(90), 600);
        presenter = new GoalsPresenter(RuntimeEnvironment.getApplication(),
                new LoadGoalsInteractor(RuntimeEnvironment.getApplication(), app.getGoalRepository(), app.getInitialDay()),
                new SaveGoalsInteractor(app.getAchievementRepository(), app.getGoalRepository(), app.getWorkoutRepository(),
                        app.getGoalTypeRepository(), app.getInitialDayRepository(), app.getInitialDay()));
        // The view is set before any presenter call, so every result below reaches shown.
        presenter.setGoalsView(shown);
    }

    private void workout(DateTime date, int calories) {
        Workout workout = new Workout();
        workout.setUser(user);
        workout.setDate(date);
        workout.setFinishTime(date.plusMinutes(20));
        workout.setElapsedTime(1200);
        workout.setCalories(calories);
        app.getWorkoutRepository().add(workout);
    }

    private List<Achievement> weekAchievements() {
        return app.getAchievementRepository().query(new AchievementsFromWeekSpecification(new DateTime(), user, app.getInitialDay().getType()));
    }

    @Test
    public void goalsSetThisWeekAreStoredWithTheirProgressAndAchievements() {
        presenter.setGoalsEnabled(true);
        assertTrue(shown.enabled);
        // Turning goals on is also written to the GOALS_STATUS preference.
        assertTrue(preferences().getBoolean("GOALS_STATUS", false));

        presenter.saveGoals(2, 450);
        assertEquals(2, shown.workoutsPerWeek);
        assertEquals(450, shown.caloriesPerWorkout);
        // At 450 calories per workout, the 500 and 600 workouts pass and the 300 one does not, so
        // the line reads 3 done of 2 with 2 over the calorie goal.
        assertEquals("3/2 2", shown.progress);
        int calorieAchievements = 0;
        int weeklyAchievements = 0;
        for (Achievement achievement : weekAchievements()) {
            if (achievement.getGoalType().getType() == GoalTypeEnum.CALORIES_PER_WORKOUT.type()) {
                calorieAchievements++;
            } else if (achievement.getGoalType().getType() == GoalTypeEnum.WORKOUTS_PER_WEEK.type()) {
                weeklyAchievements++;
            }
        }
        // There are two calorie achievements, one for each workout above 450, and one weekly
        // achievement because 3 workouts meet a goal of 2.
        assertEquals(2, calorieAchievements);
        assertEquals(1, weeklyAchievements);

        // raising the goals replaces the week's goals and achievements instead of adding to them
        presenter.saveGoals(4, 550);
        // At 550 only the 600 workout passes, and 3 workouts fall short of 4, so one calorie
        // achievement of 600 remains and the week holds two goals, not four.
        assertEquals("3/4 1", shown.progress);
        assertEquals(1, weekAchievements().size());
        assertEquals(600, weekAchievements().get(0).getGoalAchievementValue());
        assertEquals(2, app.getGoalRepository().query(
                new com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekSpecification(new DateTime(), user)).size());
    }

    @Test
    public void disabledGoalsHideTheContentAndAreKeptPerUser() {
        presenter.setGoalsEnabled(true);
        presenter.saveGoals(2, 450);
        presenter.setGoalsEnabled(false);

        assertFalse(shown.enabled);
        // The switch is stored on the current user and read back through CurrentUserSpecification.
        assertFalse(app.getUserRepository().queryForFirst(
                new com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification()).areGoalsEnabled());
        // Progress is cleared so that a null after loadGoals proves disabled goals show no
        // progress.
        shown.progress = null;
        presenter.loadGoals();
        assertEquals(null, shown.progress);
    }
}
