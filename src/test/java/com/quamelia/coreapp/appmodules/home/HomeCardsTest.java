/*
 * Robolectric tests of two Home cards: the awards list and the calories chart, run against demo
 * workouts. setUp starts the test database, adds active user 1 and stores that user with console
 * key 3 in preferences. It then has SkipViewModel load and evaluate its workouts, waiting until
 * the returned LiveData holds a value. Each test builds its presenter by hand from the
 * AppComponent's repositories and attaches a view model or a stub view. It then starts a load and
 * polls with waitFor until the result appears.
 */
package com.quamelia.coreapp.appmodules.home;

import android.arch.lifecycle.LiveData;
import android.util.SparseIntArray;

import com.github.mikephil.charting.data.BarEntry;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.connection.skip.presenter.SkipViewModel;
import com.quamelia.coreapp.appmodules.home.achievements.adapter.RowItem;
import com.quamelia.coreapp.appmodules.home.achievements.interactor.AchievementsInteractor;
import com.quamelia.coreapp.appmodules.home.achievements.presenter.AchievementsListPresenter;
import com.quamelia.coreapp.appmodules.home.achievements.viewmodel.AchievementsAndGoalsViewModel;
import com.quamelia.coreapp.appmodules.home.graphics.HomeGraphicContract;
import com.quamelia.coreapp.appmodules.home.graphics.interactor.HomeGraphicInteractor;
import com.quamelia.coreapp.appmodules.home.graphics.presenter.HomeGraphicPresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.User;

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

@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    /**
     * Set in setUp and shared by both tests for building interactors and presenters.
     */
    private CoreApplication application;
    private AppComponent appComponent;

    /** The demo workouts of the skip screen, for user 1. */
    @Before
    public void setUp() throws Exception {
        start();
        application = (CoreApplication) RuntimeEnvironment.getApplication();
        appComponent = application.getApplicationComponent();
        User user = new User();
        user.setIndex(1);
        user.setIsActive(true);
        appComponent.getUserRepository().add(user);
        preferences().edit().putInt("USER_INDEX", 1).putInt("CURRENT_CONSOLE_PAIRED_KEY", 3).commit();
        // The LiveData stays null until loading and evaluation finish, so the tests do not start
        // before the demo data is stored.
        LiveData<Boolean> added = new SkipViewModel(application).loadAndEvaluateWorkoutData(preferences(), user);
        waitFor(() -> added.getValue() != null);
    }

    @Test
    public void theAwardsCardListsTheAwardsNewestFirst() throws Exception {
        // The interactor takes the preferences and repositories from the same AppComponent that
        // setUp filled, so it sees user 1's data.
        AchievementsListPresenter presenter = new AchievementsListPresenter(application,
                new AchievementsInteractor(preferences(), appComponent.getAwardRespository(), appComponent.getUserRepository(),
                        appComponent.getAchievementRepository(), application, appComponent.getWeekPerUserRepository(),
                        appComponent.getInitialDay()),
                appComponent.getUseCaseHandler(), new MainSectionEventsObservable());
        AchievementsAndGoalsViewModel viewModel = new AchievementsAndGoalsViewModel();
        // The rows arrive in this view model's recyclerViewValue, so it must be attached before
        // loading starts.
        presenter.setAchievementsAndGoalsViewModel(viewModel);

        presenter.loadAwardsAndAchievements();
        // Null until the presenter publishes its rows.
        waitFor(() -> viewModel.recyclerViewValue.getValue() != null);

        // a weekly award sorts by its week's first day, which may come before the first workout
        List<RowItem> rows = viewModel.recyclerViewValue.getValue();
        List<String> texts = new ArrayList<>();
        // Each row's date must be no later than the one before it, so the list is newest first.
        // Equal dates pass.
        for (int i = 0; i < rows.size(); i++) {
            texts.add(rows.get(i).getRowText());
            assertTrue(i == 0 || rows.get(i - 1).getLongDate() >= rows.get(i).getLongDate());
        }
        // The row texts are the failure message. The list needs more than one row, one of them
        // "First workout".
        assertTrue(texts.toString(), rows.size() > 1 && texts.contains("First workout"));
    }

    @Test
    public void theCaloriesCardShowsTheWeeksAndTheChart() throws Exception {
        HomeGraphicPresenter presenter = new HomeGraphicPresenter(application,
                new HomeGraphicInteractor(appComponent.getWorkoutRepository(), appComponent.getWeekRepository(),
                        appComponent.getUserRepository(), application, preferences()),
                appComponent.getUseCaseHandler(), null, new MainSectionEventsObservable());
        final List<String> header = new ArrayList<>();
        final List<BarEntry> bars = new ArrayList<>();
        // The stub view keeps only the bar entries and two of the header strings. The other
        // arguments are ignored.
        presenter.setHomeGraphicView(new HomeGraphicContract.HomeGraphicView() {
            @Override
            public void showChart(SparseIntArray xAxisValues, List<BarEntry> list, int lowestCalories, int highestCalories,
                                  int maxVal, boolean fixedMinMax, float averageCaloriesPerday) {
                bars.addAll(list);
            }

            @Override
            public void showHeaderData(String thisWeekCalories, String lastWeekCalories, String averageCalories, String lastWorkout) {
                header.add(averageCalories);
                header.add(lastWorkout);
            }
        });

        presenter.loadChartData();
        // Only the header is waited on, so the bar count below relies on showChart having run by
        // the time the header is shown.
        waitFor(() -> !header.isEmpty());

        // One bar more than the resource value. For example, a value of 7 means 8 bars.
        assertEquals(application.getResources().getInteger(R.integer.home_chart_bars_number) + 1, bars.size());
        // A positive whole number with no leading zero, such as "Average 250 Cal a workout day".
        // An average of 0 fails.
        assertTrue(header.get(0), header.get(0).matches("Average [1-9][0-9]* Cal a workout day"));
        assertTrue(header.get(1), header.get(1).startsWith("Last workout "));
    }
}
