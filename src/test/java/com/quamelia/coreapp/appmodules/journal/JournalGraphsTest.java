/*
 * Tests the journal's week, month, chart-settings and calendar presenters directly against the
 * app's repositories under Robolectric, with each screen replaced by an object that only records
 * what it is given. setUp adds one active user with index 1, stores that index in preferences, and
 * adds two workouts on the first day of last week: 300 calories at average power 100 at 10:00, and
 * 200 calories at power 200 at 12:00. Each test gives a presenter a recording view and starts a
 * load. Results arrive through the use-case handler, so the test polls with waitFor on a recorded
 * field before asserting on it.
 */
package com.quamelia.coreapp.appmodules.journal;

import android.os.Looper;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.interactor.JournalCalendarInteractor;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.presenter.JournalCalendarPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.JournalGraphsConfigContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.ChartConfigPojo;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.JournalGraphsConfigPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.JournalMonthContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor.JournalMonthGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor.JournalMonthTimeLineInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.presenter.JournalMonthPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.JournalWeekContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor.JournalWeekGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor.JournalWeekTimeLineInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.presenter.JournalWeekPresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.util.DateUtil;
import com.quamelia.coreapp.util.GraphsEnum;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JournalGraphsTest {

    private CoreApplication application;
    private AppComponent app;
    /**
     * First day of last week under the injected initial-day setting. The workouts and every date
     * passed to the presenters and calendar derive from it, so pages and calendar days line up
     * with the seeded data.
     */
    private DateTime weekStart;

    /** What a week or month page shows. */
    private static class Page implements JournalWeekContract.View, JournalMonthContract.View {
        /**
         * periods and position start at -1 so a wait on periods > 0 passes only after
         * renderTimeLine has run. graphs stays null and empty stays false until their own
         * callbacks fire, which lets each wait target one callback.
         */
        int periods = -1;
        int position = -1;
        List<GraphRowItem> graphs;
        boolean empty;

        @Override
        public void renderTimeLine(DateTime startDate, int currentPosition, int count) {
            // count is the number of pages the timeline offers and currentPosition is the page it
            // starts on.
            periods = count;
            position = currentPosition;
        }

        @Override
        public void renderGraphsList(List<GraphRowItem> items) {
            graphs = items;
        }

        @Override
        public void spookyLayout() {
            // spookyLayout is the callback for a period with no workouts; the flag lets a test
            // wait for it.
            empty = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The DatabaseTestSupport start() call runs before the component is read or any repository
        // is used.
        start();
        application = (CoreApplication) RuntimeEnvironment.getApplication();
        app = application.getApplicationComponent();
        User user = new User();
        user.setIndex(1);
        user.setIsActive(true);
        app.getUserRepository().add(user);
        // USER_INDEX matches the index of the user just added. MainScreenTest reads the same key
        // after a user switch.
        preferences().edit().putInt("USER_INDEX", 1).commit();
        // minusWeeks(1) puts both workouts in last week, so the timeline covers last week and the
        // current week, and the week after weekStart has no data.
        weekStart = DateUtil.getFirstDayOfWeek(new DateTime().minusWeeks(1), app.getInitialDay().getType());
        workout(user, weekStart.plusHours(10), 300, 100);
        workout(user, weekStart.plusHours(12), 200, 200);
    }

    /**
     * Each workout lasts 30 minutes, and the elapsed time of 1800 seconds agrees with finish time
     * minus start.
     */
    private void workout(User user, DateTime date, int calories, int power) {
        Workout workout = new Workout();
        workout.setUser(user);
        workout.setDate(date);
        workout.setFinishTime(date.plusMinutes(30));
        workout.setElapsedTime(1800);
        workout.setCalories(calories);
        workout.setAvgPower(power);
        app.getWorkoutRepository().add(workout);
    }

    /**
     * Matches on the localized title, not on position, because chart order depends on settings.
     * Returns null when no chart has that title, which lets a test assert that a chart was
     * removed.
     */
    private GraphRowItem graph(List<GraphRowItem> graphs, int titleId) {
        for (GraphRowItem graph : graphs) {
            if (graph.getGraphTitle().equals(application.getString(titleId))) {
                return graph;
            }
        }
        return null;
    }

    @Test
    public void aWeekPageShowsItsChartsAndAnEmptyWeekTheEmptyLayout() throws Exception {
        JournalWeekPresenter presenter = new JournalWeekPresenter(application,
                new JournalWeekTimeLineInteractor(app.getWorkoutRepository(), app.getUserRepository(), app.getInitialDay()),
                new JournalWeekGraphsInteractor(app.getWorkoutRepository(), app.getUserRepository(), app.getInitialDay(), application, preferences()),
                app.getUseCaseHandler());
        Page page = new Page();
        presenter.setView(page);

        presenter.loadTimelineData();
        // Two periods are expected, the workouts' week and the current week.
        waitFor(() -> page.periods > 0);
        assertEquals(2, page.periods);

        presenter.loadCharts(weekStart);
        waitFor(() -> page.graphs != null);
        // The week page lists 14 charts, the same count the settings list starts with in the next
        // test.
        assertEquals(14, page.graphs.size());
        GraphRowItem calories = graph(page.graphs, R.string.journal_total_calories_burned_graph_title);
        GraphRowItem power = graph(page.graphs, R.string.journal_avg_power_graph_title);
        // Only one day has workouts, so the largest daily value across the entries is that day's
        // value. Calories are summed: 300 + 200 = 500.
        float dayCalories = 0;
        float dayPower = 0;
        for (int i = 0; i < calories.getGraphEntries().size(); i++) {
            dayCalories = Math.max(dayCalories, calories.getGraphEntries().get(i).getY());
            dayPower = Math.max(dayPower, power.getGraphEntries().get(i).getY());
        }
        assertEquals(500f, dayCalories, 0.01f);
        // the day's power is the average of its two workouts', not their sum
        float first = (float) WorkoutUtil.getAvgPowerByConsoleType(preferences(), 100);
        float second = (float) WorkoutUtil.getAvgPowerByConsoleType(preferences(), 200);
        // The expected value is the mean after the console-type conversion from preferences. For
        // example, if the conversion leaves 100 and 200 unchanged, the day shows 150, not 300.
        assertEquals((first + second) / 2, dayPower, 0.01f);

        // The week after weekStart is the current week, which has no workouts, so the presenter
        // reports it through spookyLayout.
        presenter.loadCharts(weekStart.plusWeeks(1));
        waitFor(() -> page.empty);
    }

    @Test
    public void theChartSettingsHideAndReorderTheChartsOfThePages() throws Exception {
        // The view model is shared with the config presenter so the test can read the change
        // trigger that visibility changes set.
        JournalGraphsViewModel viewModel = new JournalGraphsViewModel();
        JournalGraphsConfigPresenter config = new JournalGraphsConfigPresenter(application);
        config.setJournalGraphsViewModel(viewModel);
        final List<ChartConfigPojo> shown = new ArrayList<>();
        config.setView(new JournalGraphsConfigContract.View() {
            @Override
            public void renderConfigsList(List<ChartConfigPojo> configs) {
                // Clearing first makes the list mirror only the latest render.
                shown.clear();
                shown.addAll(configs);
            }
        });
        config.loadDisableAndEnable();
        assertEquals(14, shown.size());

        // the time chart is moved to the top and the calories chart is switched off
        ChartConfigPojo time = shown.remove(GraphsEnum.TOTAL_TIME.getIndex());
        // Removing by the GraphsEnum index assumes the list is in enum order at this point.
        // Inserting at 0 shifts every chart that came before TOTAL_TIME down by one place.
        shown.add(0, time);
        config.updateChartPosition(shown);
        // After the move, index 1 holds the chart that was first before it. The month assertions
        // below show this is the calories chart.
        ChartConfigPojo calories = shown.get(1);
        calories.setEnable(false);
        config.changeGraphVisibilityState(calories);
        // Turning a chart off must set the trigger that tells the graph pages to reload.
        assertTrue(viewModel.getGraphsChangesTrigger().getValue());

        // The month presenter is built after the settings change. The assertions below show that
        // its page applies both the new order and the disabled chart.
        JournalMonthPresenter month = new JournalMonthPresenter(application,
                new JournalMonthTimeLineInteractor(app.getWorkoutRepository(), app.getUserRepository()),
                new JournalMonthGraphsInteractor(application, app.getUserRepository(), app.getWorkoutRepository(), preferences()),
                app.getUseCaseHandler());
        Page page = new Page();
        month.setView(page);
        // Midnight on the first of weekStart's month, so the month page includes both workouts.
        month.loadCharts(weekStart.withDayOfMonth(1).withTimeAtStartOfDay());
        waitFor(() -> page.graphs != null);

        // 14 charts minus the one switched off leaves 13, with the time chart now first.
        assertEquals(13, page.graphs.size());
        assertEquals(application.getString(R.string.journal_total_workout_time_in_min_graph_title), page.graphs.get(0).getGraphTitle());
        assertEquals(null, graph(page.graphs, R.string.journal_total_calories_burned_graph_title));
    }

    @Test
    public void theCalendarMarksWorkoutDaysAndATapOpensTheNearestWorkout() throws Exception {
        JournalCalendarPresenter presenter = new JournalCalendarPresenter(application, app.getUseCaseHandler(),
                new JournalCalendarInteractor(app.getWorkoutRepository(), app.getUserRepository()), app.getInitialDay(),
                new MainSectionEventsObservable());
        final List<CalendarDay> marked = new ArrayList<>();
        final List<Workout> opened = new ArrayList<>();
        presenter.setView(new JournalCalendarPresenter.JournalCalendarView() {
            @Override
            public void showWorkoutDays(List<CalendarDay> calendarDays, CalendarDay lastWorkoutDay) {
                marked.addAll(calendarDays);
            }

            @Override
            public void showEmptyState() {
            }

            @Override
            public void showWorkout(Workout workout) {
                opened.add(workout);
            }
        });

        presenter.loadCalendar();
        waitFor(() -> !marked.isEmpty());
        // CalendarDay months are zero-based and Joda months start at 1, hence the -1. The same
        // conversion is used for the tapped day below.
        assertTrue(marked.contains(CalendarDay.from(weekStart.getYear(), weekStart.getMonthOfYear() - 1, weekStart.getDayOfMonth())));

        DateTime twoDaysLater = weekStart.plusDays(2);
        // Two days after weekStart has no workout. The presenter must still open the nearest
        // workout, and showWorkout is expected to run synchronously because no wait follows.
        presenter.daySelected(CalendarDay.from(twoDaysLater.getYear(), twoDaysLater.getMonthOfYear() - 1, twoDaysLater.getDayOfMonth()));
        assertEquals(1, opened.size());
        // Comparing the day of year checks which day's workout was opened without depending on
        // which of its two workouts it was.
        assertEquals(weekStart.getDayOfYear(), opened.get(0).getDate().getDayOfYear());
    }
}
