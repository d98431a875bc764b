/*
 * Drives the Journal section through MainActivity's real views under Robolectric, as a returning
 * user reaches it from the bottom bar. setUp stores two workouts (300 and 200 calories) on one day
 * of last week. Each test opens Main, taps the journal tab and lets the main looper idle. It then
 * works with the week, month and year pager, the chart list, the graph settings pop-up, the
 * calendar and the week-start setting. The helpers find the pager page on screen by its left edge
 * and read rows by their title text, so views must be laid out (layOut) before they are read.
 */
package com.quamelia.coreapp.appmodules.journal;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.global.Constants;
import com.quamelia.coreapp.util.DateUtil;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.quamelia.coreapp.ScreenTestSupport.idle;
import static com.quamelia.coreapp.ScreenTestSupport.layOut;
import static com.quamelia.coreapp.ScreenTestSupport.openMainFromLauncher;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Journal section as a returning user opens it from the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class JournalScreenTest {

    private AppComponent app;
    /**
     * workoutDay is the Monday that starts last week plus two days, a Wednesday. If that Monday is
     * day D, a Sunday-based week starts on D-1, so the Wednesday at D+2 falls in the same week
     * under either setting, and only the week title changes.
     */
    private DateTime workoutDay;

    /** Two workouts on one day of last week: 300 and 200 Cal. */
    @Before
    public void setUp() throws Exception {
        start();
        app = ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        User user = new User();
        user.setIndex(1);
        user.setIsActive(true);
        app.getUserRepository().add(user);
        preferences().edit().putInt("USER_INDEX", 1).commit();
        workoutDay = DateUtil.getFirstDayOfWeek(new DateTime().minusWeeks(1), Constants.INITIAL_DAY_MONDAY).plusDays(2);
        workout(user, workoutDay.plusHours(10), 300);
        workout(user, workoutDay.plusHours(12), 200);
    }

    private void workout(User user, DateTime date, int calories) {
        Workout workout = new Workout();
        workout.setUser(user);
        workout.setDate(date);
        workout.setFinishTime(date.plusMinutes(30));
        workout.setElapsedTime(1800);
        workout.setCalories(calories);
        app.getWorkoutRepository().add(workout);
    }

    private MainActivity openJournal() throws Exception {
        // A convenience overload for tests that don't need the controller; the settings test keeps
        // it so it can pause and resume Main.
        return openJournal(openMainFromLauncher());
    }

    private MainActivity openJournal(ActivityController<MainActivity> main) throws Exception {
        MainActivity activity = main.get();
        activity.findViewById(R.id.nav_journal).performClick();
        // The idle lets the fragment switch and the asynchronous chart loads finish. layOut then
        // gives child views the positions that currentPage compares.
        idle(1000);
        layOut(activity);
        return activity;
    }

    @Test
    public void theArrowsMoveBetweenWeeksAndTheMonthAndYearPagesShowTheirWorkouts() throws Exception {
        MainActivity activity = openJournal();
        ViewPager weeks = activity.findViewById(R.id.pager);
        // Before any setting is changed, the week title is expected to use a Sunday start.
        assertEquals(weekTitle(Constants.INITIAL_DAY_SUNDAY), pageTitle(weeks));
        // The value text shows the float sum of the two workouts, 300 + 200 = 500.0.
        waitFor(() -> "Total 500.0 Cal".equals(graphValue(activity, R.string.journal_total_calories_burned_graph_title)));

        // Next goes to the current week, which has no workouts, so the empty layout must appear.
        // Prev returns to the workouts' week with its chart list visible again.
        currentPage(weeks).findViewById(R.id.journal_page_next).performClick();
        idle(1000);
        waitFor(() -> activity.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        currentPage(weeks).findViewById(R.id.journal_page_prev).performClick();
        idle(1000);
        layOut(activity);
        assertEquals(weekTitle(Constants.INITIAL_DAY_SUNDAY), pageTitle(weeks));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.graphs_recycler_view).getVisibility());

        activity.findViewById(R.id.journal_tab_month).performClick();
        idle(1000);
        layOut(activity);
        // The month page is titled with the month name and year of workoutDay in the default
        // locale.
        assertEquals(workoutDay.toString("MMMM yyyy", Locale.getDefault()), pageTitle(activity.findViewById(R.id.pager)));
        waitFor(() -> "Total 500.0 Cal".equals(graphValue(activity, R.string.journal_total_calories_burned_graph_title)));

        activity.findViewById(R.id.journal_tab_year).performClick();
        idle(1000);
        layOut(activity);
        assertEquals(String.valueOf(workoutDay.getYear()), pageTitle(activity.findViewById(R.id.pager)));
        waitFor(() -> "Total 500.0 Cal".equals(graphValue(activity, R.string.journal_total_calories_burned_graph_title)));
    }

    @Test
    public void theGraphSettingsHideAChartAndBackClosesThem() throws Exception {
        MainActivity activity = openJournal();
        // The menu item opens the chart-settings list inside the journal pop-up container.
        shadowOf(activity).clickMenuItem(R.id.journal_action_graph_config);
        idle(1000);
        layOut(activity);
        RecyclerView configs = activity.findViewById(R.id.recycler_view_graphs);
        assertEquals(14, configs.getAdapter().getItemCount());
        String calories = activity.getString(R.string.journal_total_calories_burned_graph_title);
        // Only laid-out children are searched, so the calories row must be on screen for its
        // switch to be clicked.
        for (int i = 0; i < configs.getChildCount(); i++) {
            View row = configs.getChildAt(i);
            if (calories.equals(((TextView) row.findViewById(R.id.config_row_title)).getText().toString())) {
                row.findViewById(R.id.config_row_switch).performClick();
            }
        }
        idle(500);

        // Back must close the pop-up without leaving Journal. The chart list then reloads with 13
        // rows and no calories row.
        activity.onBackPressed();
        idle(1000);
        layOut(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.journal_pop_up_container).getVisibility());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("JOURNAL"));
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.graphs_recycler_view)).getAdapter().getItemCount() == 13);
        assertEquals(null, graphValue(activity, R.string.journal_total_calories_burned_graph_title));
    }

    @Test
    public void aWeekStartDayChosenInSettingsMovesTheWeekPages() throws Exception {
        ActivityController<MainActivity> main = openMainFromLauncher();
        MainActivity activity = openJournal(main);
        assertEquals(weekTitle(Constants.INITIAL_DAY_SUNDAY), pageTitle(activity.findViewById(R.id.pager)));

        // Main is paused before Settings opens, as it would be when another screen covers it. It
        // resumes after the change so it picks up the new week start.
        main.pause();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle(100);
        settings.findViewById(R.id.week_start_day_layout).performClick();
        idle(100);
        // Tapping the week-start row starts SettingsDetailActivity. The test rebuilds that screen
        // from the recorded intent, because Robolectric does not launch it by itself.
        Intent section = shadowOf(settings).getNextStartedActivity();
        SettingsDetailActivity weekStart = Robolectric.buildActivity(SettingsDetailActivity.class, section).setup().get();
        idle(100);
        // The automatic switch is toggled before Monday is chosen.
        weekStart.findViewById(R.id.week_start_day_automatic_switch).performClick();
        idle(100);
        weekStart.findViewById(R.id.monday_day_container).performClick();
        idle(100);

        main.resume();
        // The pages rebuild asynchronously after resume, so each poll lays the views out again
        // before reading the title.
        waitFor(() -> {
            layOut(activity);
            return weekTitle(Constants.INITIAL_DAY_MONDAY).equals(pageTitle(activity.findViewById(R.id.pager)));
        });
    }

    @Test
    public void onAPhoneACalendarDayOpensItsWorkout() throws Exception {
        MainActivity activity = openJournal();
        tapWorkoutDayInTheCalendar(activity);

        // On a phone layout the day opens JournalWorkoutDetailActivity, which the test builds from
        // the recorded intent. Either of the day's workouts is accepted.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(JournalWorkoutDetailActivity.class.getName(), detail.getComponent().getClassName());
        JournalWorkoutDetailActivity screen = Robolectric.buildActivity(JournalWorkoutDetailActivity.class, detail).setup().get();
        idle(500);
        String calories = ((TextView) screen.findViewById(R.id.calories_value)).getText().toString();
        assertTrue(calories, calories.contains("200") || calories.contains("300"));
    }

    @Test
    @Config(qualifiers = "sw720dp-w1280dp-h800dp-land")
    public void onATabletACalendarDayShowsItsWorkoutBesideTheCalendar() throws Exception {
        MainActivity activity = openJournal();
        tapWorkoutDayInTheCalendar(activity);

        waitFor(() -> ((TextView) activity.findViewById(R.id.calendar_detail_container).findViewById(R.id.calories_value)).length() > 0);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        String calories = ((TextView) activity.findViewById(R.id.calendar_detail_container).findViewById(R.id.calories_value)).getText().toString();
        assertTrue(calories, calories.contains("200") || calories.contains("300"));
    }

    private void tapWorkoutDayInTheCalendar(MainActivity activity) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.journal_action_calendar);
        idle(1000);
        layOut(activity);
        // The calendar must not show its empty text, or there would be no marked day to tap.
        assertFalse(activity.findViewById(R.id.calendar_empty_text_view).isShown());
        dayView(activity.findViewById(R.id.calendar_view), String.valueOf(workoutDay.getDayOfMonth())).performClick();
        idle(1000);
        layOut(activity);
    }

    /** The day of the month on the calendar's page on screen. */
    private static View dayView(View view, String day) {
        if (view instanceof ViewPager) {
            view = currentPage((ViewPager) view);
        }
        if (view instanceof CheckedTextView && day.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = dayView(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String weekTitle(int initialDayType) {
        // Builds the expected title by putting the medium-format start date of workoutDay's week
        // into journal_week_of, for either week-start type.
        return RuntimeEnvironment.getApplication().getString(R.string.journal_week_of,
                DateUtil.getFirstDayOfWeek(workoutDay, initialDayType).toString(DateTimeFormat.mediumDate().withLocale(Locale.getDefault())));
    }

    /**
     * The page whose left edge equals the pager's scroll offset is the one on screen. This returns
     * null if the pager hasn't been laid out, which is why tests call layOut first.
     */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static String pageTitle(ViewPager pager) {
        return ((TextView) currentPage(pager).findViewById(R.id.journal_page_title)).getText().toString();
    }

    /** The value shown beside a chart's title in the list, or null when the chart is not listed. */
    private static String graphValue(MainActivity activity, int titleId) {
        // Laying out first turns freshly bound rows into children. Rows outside the laid-out area
        // are not searched.
        layOut(activity);
        RecyclerView graphs = activity.findViewById(R.id.graphs_recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < graphs.getChildCount(); i++) {
            View row = graphs.getChildAt(i);
            titles.add(((TextView) row.findViewById(R.id.text_view_graph_title)).getText().toString());
            // titles gets one entry for each child, so titles.get(i) is the title just read for
            // child i.
            if (activity.getString(titleId).equals(titles.get(i))) {
                return ((TextView) row.findViewById(R.id.text_view_graph_value)).getText().toString();
            }
        }
        return null;
    }
}
