/*
 * Declares the only objects a dependent component can pull from the app graph. AwardTypesComponent
 * and ConnectionWizardComponent name this interface in their dependencies, so anything their
 * modules need from the app must appear here as an accessor. In DaggerAppComponent each accessor
 * returns one cached instance per built component, so repeated calls hand out the same object.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.settings.googlefit.helper.GoogleFitHelper;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.repository.DataBaseHelper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;
import com.quamelia.underarmourconnection.database.WorkoutTrackDaoHelper;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide graph: the application objects and the data layer, which the screens' components
 * read through these accessors.
 */
@Singleton
@Component(modules = {AppModule.class, DataModule.class})
public interface AppComponent {

    Context getContext();

    SharedPreferences getSharedPreferences();

    // Returns a boxed Boolean, the same type the activity injectors request through
    // Provider<Boolean>.
    Boolean isTablet();

    StartSyncObservable getStartSyncObservable();

    SyncResponseListenerHelper.SyncErrorBroadcastObservable getSyncErrorBroadcastObservable();

    SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable getSyncSuccessfulBroadcastObservable();

    UseCaseHandler getUseCaseHandler();

    WorkoutTrackDaoHelper getWorkoutTrackDaoHelper();

    GoogleFitHelper getGoogleFitHelper();

    // One mutable instance shared app-wide. WeekStartDayPresenter changes its type in place
    // instead of replacing it.
    InitialDay getInitialDay();

    // Built from the Realm configuration and the FitServiceWorkout repository, so it works on the
    // same repository object that getFitServiceWorkoutRepository returns.
    DataBaseHelper getDataBaseHelper();

    Repository<User> getUserRepository();

    Repository<DeviceInfo> getDeviceInfoRepository();

    Repository<Workout> getWorkoutRepository();

    Repository<Achievement> getAchievementRepository();

    Repository<Week> getWeekRepository();

    Repository<WeekPerUser> getWeekPerUserRepository();

    Repository<Award> getAwardRespository();

    Repository<AwardType> getAwardTypeRepository();

    // Holds the stored InitialDay rows. The shared InitialDay above is built from this repository
    // together with the preferences.
    Repository<InitialDay> getInitialDayRepository();

    Repository<Goal> getGoalRepository();

    Repository<GoalType> getGoalTypeRepository();

    Repository<Video> getVideoRepository();

    Repository<FitServiceWorkout> getFitServiceWorkoutRepository();
}
