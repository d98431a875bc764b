/*
 * Builds the app-wide data layer on one Realm configuration taken from the RealmHelper given to
 * the constructor. Each repository binding wraps that configuration, with shared preferences added
 * for the week and video repositories. All bindings are singletons, so one instance of each serves
 * the whole component. The database helper combines the configuration with the fit-service workout
 * repository. The initial day is looked up once through the initial-day repository. The lookup is
 * keyed by a type that DateUtil derives from preferences, and a default object is used when
 * nothing matches.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.DataBaseHelper;
import com.quamelia.coreapp.repository.RealmHelper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.achievements.AchievementRealmRepository;
import com.quamelia.coreapp.repository.awards.AwardsRealmRepository;
import com.quamelia.coreapp.repository.awardtypes.AwardTypeRealmRepository;
import com.quamelia.coreapp.repository.deviceinfo.DeviceInfoRealmRepository;
import com.quamelia.coreapp.repository.devicetype.DeviceTypeRealmRepository;
import com.quamelia.coreapp.repository.fitserviceworkouts.FitWorkoutRealmRepository;
import com.quamelia.coreapp.repository.goals.GoalsRealmRepository;
import com.quamelia.coreapp.repository.goaltype.GoalTypeRealmRepository;
import com.quamelia.coreapp.repository.initialday.InitialDayRealmRepository;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.users.UserRealmRepository;
import com.quamelia.coreapp.repository.video.VideoRealmRepository;
import com.quamelia.coreapp.repository.week.WeekRealmRepository;
import com.quamelia.coreapp.repository.weekperuser.WeekPerUserRealmRepository;
import com.quamelia.coreapp.repository.workouts.WorkoutRealmRepository;
import com.quamelia.coreapp.util.DateUtil;

import dagger.Provides;

import io.realm.RealmConfiguration;

import javax.inject.Singleton;

@dagger.Module
public class DataModule {

    @Singleton
    @Provides
    RealmConfiguration providesRealmConfiguration() {
        // The helper is asked for its configuration only when this binding is first resolved; the
        // singleton scope keeps that one object for every repository below.
        return mRealmHelper.getConfiguration();
    }

    /**
     * Package-private and not final; assigned only by the constructor and read only by
     * providesRealmConfiguration.
     */
    RealmHelper mRealmHelper;

    public DataModule(RealmHelper realmHelper) {
        mRealmHelper = realmHelper;
    }

    @Singleton
    @Provides
    Repository<Workout> provideWorkoutsRepository(RealmConfiguration configuration) {
        // This and every following repository binding receive the same RealmConfiguration
        // instance, so they all work against one configuration.
        return new WorkoutRealmRepository(configuration);
    }

    @Singleton
    @Provides
    Repository<FitServiceWorkout> provideFitServicesWorkoutRepository(RealmConfiguration configuration) {
        return new FitWorkoutRealmRepository(configuration);
    }

    @Singleton
    @Provides
    Repository<Week> provideWeekRepository(RealmConfiguration realmConfiguration, SharedPreferences prefs) {
        // Only the week and video repositories also take shared preferences; the rest are built
        // from the configuration alone.
        return new WeekRealmRepository(realmConfiguration, prefs);
    }

    @Singleton
    @Provides
    Repository<WeekPerUser> provideWeekPerUserRepository(RealmConfiguration realmConfiguration) {
        return new WeekPerUserRealmRepository(realmConfiguration);
    }

    @Singleton
    @Provides
    Repository<Achievement> provideAchievementsRepository(RealmConfiguration realmConfiguration) {
        return new AchievementRealmRepository(realmConfiguration);
    }

    @Singleton
    @Provides
    Repository<User> provideUserRepository(RealmConfiguration realmConfiguration){
        return new UserRealmRepository(realmConfiguration);
    }

    @Singleton
    @Provides
    Repository<Video> provideVideoRepository(RealmConfiguration realmConfiguration, SharedPreferences prefs) {
        return new VideoRealmRepository(realmConfiguration, prefs);
    }

    @Singleton
    @Provides
    Repository<DeviceInfo> provideDeviceInfoRepository(RealmConfiguration realmConfiguration){
        return new DeviceInfoRealmRepository(realmConfiguration);
    }

    @Singleton
    @Provides
    Repository<Goal> provideGoalsRepository(RealmConfiguration realmConfiguration){
        return new GoalsRealmRepository(realmConfiguration);
    }

    @Singleton
    @Provides
    Repository<GoalType> provideGoalTypeRepository(RealmConfiguration realmConfiguration){
        return new GoalTypeRealmRepository(realmConfiguration);
    }

    @Singleton
    @Provides
    Repository<Award> provideAwardRepository(RealmConfiguration config){
        return new AwardsRealmRepository(config);
    }

    @Singleton
    @Provides
    Repository<AwardType> provideAwardTypeRepository(RealmConfiguration config){
        return new AwardTypeRealmRepository(config);
    }

    @Singleton
    @Provides
    Repository<DeviceType> provideDeviceTypeRepository(RealmConfiguration config) {
        return new DeviceTypeRealmRepository(config);
    }

    @Singleton
    @Provides
    Repository<InitialDay> provideInitialDayRepository(RealmConfiguration realmConfiguration) {
        return new InitialDayRealmRepository(realmConfiguration);
    }

    @Singleton
    @Provides
    DataBaseHelper provideDataHelper(RealmConfiguration realmConfiguration, Repository<FitServiceWorkout> fitServiceWorkoutRepository) {
        // Depends on the fit-service workout repository binding, so requesting this helper first
        // brings that repository into being, and both share the same instance with other
        // injectors.
        return new DataBaseHelper(realmConfiguration, fitServiceWorkoutRepository);
    }

    @Provides
    @Singleton
    InitialDay providesInitialDay(Repository<InitialDay> repository, SharedPreferences preferences) {
        // The specification is built from the initial-day type DateUtil reads from preferences.
        // queryForFirst returns the first match, and a null result means no stored initial day has
        // that type.
        InitialDay initialDay = repository.queryForFirst(new InitialDayByTypeSpecification(DateUtil.getCurrentInitialDay(preferences)));
        if (initialDay == null) {
            // Fall back to the default initial day type when none is stored
            initialDay = new InitialDay();
            // Only the type is set on the default; all other fields keep InitialDay's constructor
            // defaults, and the object is not written back to the repository.
            initialDay.setType(1);
        }
        // Being a singleton, this lookup runs once per component; a later change to the preference
        // does not alter the InitialDay already injected into the awards interactors.
        return initialDay;
    }
}
