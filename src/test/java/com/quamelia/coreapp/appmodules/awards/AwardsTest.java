package com.quamelia.coreapp.appmodules.awards;

import android.arch.lifecycle.LiveData;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsBasePresenterInterface;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsInteractor;
import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.appmodules.connection.skip.presenter.SkipViewModel;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AwardsTest {

    private CoreApplication application;
    private AppComponent appComponent;

    /** The demo workouts of the skip screen for user 1, with the awards the evaluator gives them. */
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
        LiveData<Boolean> added = new SkipViewModel(application).loadAndEvaluateWorkoutData(preferences(), user);
        waitFor(() -> added.getValue() != null);
    }

    @Test
    public void theAwardsWonAreListedAndEachTypeHasItsDetail() throws Exception {
        AwardsBasePresenterInterface presenter = new AwardsBasePresenterInterface(application,
                new AwardsInteractor(appComponent.getAwardRespository(), appComponent.getWeekPerUserRepository(),
                        appComponent.getUserRepository(), appComponent.getInitialDay(), preferences()),
                new MainSectionEventsObservable(), appComponent.getUseCaseHandler());
        final List<Award> all = new ArrayList<>();
        final List<Award> ofType = new ArrayList<>();
        presenter.setAwardsView(new AwardsBasePresenterInterface.AwardsView() {
            @Override
            public void showAwards(List<Award> awards) {
                all.addAll(awards);
            }

            @Override
            public void showAwardsOfType(List<Award> awards) {
                ofType.clear();
                ofType.addAll(awards);
            }
        });

        presenter.loadAwards();
        waitFor(() -> !all.isEmpty());
        int firstWorkoutAwards = 0;
        for (Award award : all) {
            if (award.getType().getType() == AwardTypeEnum.FIRST_WORKOUT.getType()) {
                firstWorkoutAwards++;
            }
        }
        assertEquals(1, firstWorkoutAwards);

        presenter.loadAwardsOfType(AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType());
        waitFor(() -> !ofType.isEmpty());
        for (Award award : ofType) {
            assertEquals(AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType(), award.getType().getType());
        }
    }

    @Test
    public void theAwardTypesScreenListsEveryTypeWithItsLastAward() {
        AwardTypesActivity activity = Robolectric.buildActivity(AwardTypesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.award_types_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);

        assertEquals(13, list.getAdapter().getItemCount());
        String won = null;
        int notWon = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.row_award_title_text_view);
            TextView value = list.getChildAt(i).findViewById(R.id.row_award_value_text_view);
            if (title.getText().toString().equals(activity.getString(R.string.award_type_first_workout))) {
                won = value.getText().toString();
            } else if (value.getText().toString().equals(activity.getString(R.string.award_types_not_won))) {
                notWon++;
            }
        }
        assertTrue(won, won != null && won.startsWith("Won 1 times"));
        assertTrue(notWon > 0);
    }
}
