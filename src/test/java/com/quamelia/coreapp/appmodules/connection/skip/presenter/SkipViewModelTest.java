/*
 * Loads the demo data for user 1 and checks the result: 12 workouts are stored, they are evaluated
 * into awards, the WON_AWARDS preference is set and the view model's evaluating flag is cleared. A
 * second call returns the same LiveData and stores nothing more.
 */
package com.quamelia.coreapp.appmodules.connection.skip.presenter;

import android.arch.lifecycle.LiveData;
import android.os.Looper;

import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.awards.specifications.GetAwardsByAwardTypeAndInitialDaySpecification;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SkipViewModelTest {

    @Test
    public void demoWorkoutsAreStoredAndEvaluatedOnce() throws Exception {
        start();
        CoreApplication application = (CoreApplication) RuntimeEnvironment.getApplication();
        AppComponent appComponent = application.getApplicationComponent();
        User demoUser = new User();
        demoUser.setIndex(1);
        demoUser.setIsActive(true);
        appComponent.getUserRepository().add(demoUser);
        // USER_INDEX is set to the demo user's index before loading, as returningUser also does.
        preferences().edit().putInt("USER_INDEX", 1).commit();
        SkipViewModel viewModel = new SkipViewModel(application);
        // The flag is set first, so the assertFalse below proves that the evaluation cleared it.
        viewModel.mAreWorkoutsBeingEvaluated = true;

        LiveData<Boolean> evaluated = viewModel.loadAndEvaluateWorkoutData(preferences(), demoUser);
        // The loop idles the main looper every 10 ms so that work posted to it runs, and stops
        // when the LiveData has a value or after 10 s. On timeout the null value makes assertTrue
        // fail while unboxing it.
        long deadline = System.currentTimeMillis() + 10000;
        while (evaluated.getValue() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(evaluated.getValue());
        assertFalse(viewModel.mAreWorkoutsBeingEvaluated);
        assertEquals(12, appComponent.getWorkoutRepository().getCount(new FindAllDescendingWorkoutsSpecification(demoUser)));
        // The first-workout award is looked up with initial day 1, the Sunday week start, and
        // exactly one must exist.
        assertEquals(1, appComponent.getAwardRespository().query(new GetAwardsByAwardTypeAndInitialDaySpecification(
                demoUser, AwardTypeEnum.FIRST_WORKOUT.getType(), 1)).size());
        assertTrue(preferences().getBoolean("WON_AWARDS", false));
        // a rotation asks again: the same result, and no second set of workouts
        assertSame(evaluated, viewModel.loadAndEvaluateWorkoutData(preferences(), demoUser));
        assertEquals(12, appComponent.getWorkoutRepository().getCount(new FindAllDescendingWorkoutsSpecification(demoUser)));
    }
}
