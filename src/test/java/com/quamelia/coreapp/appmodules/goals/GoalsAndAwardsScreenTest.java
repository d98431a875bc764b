/*
 * Drives the Goals and Awards sections of the main screen for a returning user, opened from the
 * launcher. The goals test switches goals on, saves them, checks the stored calorie goal and the
 * weekly progress shown, checks that an overlong number is cut to the field's length, and switches
 * goals off. The awards test opens the list, goes into two award types and back out of each, and
 * ends on Home.
 */
package com.quamelia.coreapp.appmodules.goals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsFromWeekSpecification;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quamelia.coreapp.ScreenTestSupport.idle;
import static com.quamelia.coreapp.ScreenTestSupport.layOut;
import static com.quamelia.coreapp.ScreenTestSupport.openMainFromLauncher;
import static com.quamelia.coreapp.ScreenTestSupport.returningUser;
import static com.quamelia.coreapp.ScreenTestSupport.showsText;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Goals and Awards sections of a returning user with the demo workouts. */
@RunWith(RobolectricTestRunner.class)
public class GoalsAndAwardsScreenTest {

    @Test
    public void goalsSetInTheSectionAreKeptForTheUserWithThisWeeksProgressAndCanBeTurnedOff() throws Exception {
        User user = returningUser();
        AppComponent app = ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // The main screen opens only after returningUser has stored the demo workouts, so the
        // sections can read them.
        MainActivity activity = openMainFromLauncher().get();
        activity.findViewById(R.id.nav_goals).performClick();
        idle(500);
        // Goals start switched off, and their content stays gone until the switch is tapped.
        assertEquals(View.GONE, activity.findViewById(R.id.goals_content_layout).getVisibility());

        activity.findViewById(R.id.goals_switch).performClick();
        ((EditText) activity.findViewById(R.id.edit_text_workouts_per_week)).setText("3");
        ((EditText) activity.findViewById(R.id.edit_text_calories_per_workout)).setText("300");
        activity.findViewById(R.id.button_save_goals).performClick();
        idle(500);

        // The expected progress counts this week's workouts with the week start the app uses, so
        // the check holds on whatever day the test runs.
        int thisWeek = app.getWorkoutRepository().query(
                new WorkoutsFromWeekSpecification(user, new DateTime(), app.getInitialDay().getType())).size();
        assertEquals(activity.getString(R.string.goals_fragment_workouts_progress, thisWeek, 3),
                ((TextView) activity.findViewById(R.id.text_view_workouts_progress)).getText().toString());
        int caloriesGoal = 0;
        // Only the calories-per-workout goal is kept. If none was saved, 0 stays and the check
        // fails.
        for (Goal goal : app.getGoalRepository().query(new GoalsFromWeekSpecification(new DateTime(), user))) {
            if (goal.getType().getType() == GoalTypeEnum.CALORIES_PER_WORKOUT.type()) {
                caloriesGoal = goal.getValue();
            }
        }
        assertEquals(300, caloriesGoal);

        // the field takes no more digits than a goal holds
        ((EditText) activity.findViewById(R.id.edit_text_workouts_per_week)).setText("12345678901");
        activity.findViewById(R.id.button_save_goals).performClick();
        idle(500);
        // Eleven digits are typed and nine are kept, so 123456789 is the weekly goal the progress
        // line shows.
        assertEquals(activity.getString(R.string.goals_fragment_workouts_progress, thisWeek, 123456789),
                ((TextView) activity.findViewById(R.id.text_view_workouts_progress)).getText().toString());

        activity.findViewById(R.id.goals_switch).performClick();
        idle(500);
        assertEquals(View.GONE, activity.findViewById(R.id.goals_content_layout).getVisibility());
    }

    /** Taps the awards list's row of this award type and waits for its awards. */
    private static void openType(MainActivity activity, RecyclerView awards, String type) throws InterruptedException {
        // Only bound rows are searched, so the row must already be laid out. With no match nothing
        // is clicked and the detail title never shows.
        for (int i = 0; i < awards.getChildCount(); i++) {
            if (showsText(awards.getChildAt(i), type)) {
                awards.getChildAt(i).performClick();
                break;
            }
        }
        waitFor(() -> activity.findViewById(R.id.award_detail_title_text_view).getVisibility() == View.VISIBLE);
        // The detail rows are laid out again so that getChildAt(0) in the callers finds a bound
        // row.
        layOut(activity);
    }

    @Test
    public void theAwardsListShowsEachTypeAndATypesAwardsUntilBack() throws Exception {
        returningUser();
        MainActivity activity = openMainFromLauncher().get();
        activity.findViewById(R.id.nav_awards).performClick();
        RecyclerView awards = activity.findViewById(R.id.awards_recycler_view);
        // Laying out inside the wait lets the recycler bind rows once the awards have loaded.
        waitFor(() -> {
            layOut(activity);
            return awards.getChildCount() > 0;
        });
        String firstWorkout = activity.getString(R.string.award_type_first_workout);
        assertTrue(showsText(awards, firstWorkout));
        assertTrue(showsText(awards, activity.getString(R.string.awards_fragment_times_won, 1)));

        openType(activity, awards, firstWorkout);
        assertEquals(firstWorkout, ((TextView) activity.findViewById(R.id.award_detail_title_text_view)).getText().toString());
        // Inside a type, the same recycler lists that type's awards, and here that is the one
        // first-workout award.
        assertEquals(1, awards.getAdapter().getItemCount());
        // the first workout's award reads as its date
        String value = ((TextView) awards.getChildAt(0).findViewById(R.id.row_award_value_text_view)).getText().toString();
        // The value must be a capitalised three-letter month, a one- or two-digit day, a comma and
        // a four-digit year.
        assertTrue(value, value.matches("[A-Z][a-z]{2} \\d{1,2}, \\d{4}"));

        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.award_detail_title_text_view).getVisibility() == View.GONE);
        assertTrue(awards.getAdapter().getItemCount() > 1);
        // a best workout's award reads as its award count
        openType(activity, awards, activity.getString(R.string.award_type_best_workout));
        value = ((TextView) awards.getChildAt(0).findViewById(R.id.row_award_value_text_view)).getText().toString();
        assertTrue(value, value.matches("\\d+ awards in one workout · .*"));
        activity.onBackPressed();
        idle(500);
        // The first back leaves the best-workout detail and the second leaves the awards section,
        // after which the HOME fragment must be found.
        activity.onBackPressed();
        idle(500);
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("HOME") == null);
    }
}
