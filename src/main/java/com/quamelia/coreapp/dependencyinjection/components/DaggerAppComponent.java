/*
 * Creates the app-wide graph from the AppModule and DataModule given to the Builder. The
 * constructor only wires providers, so no object exists until an accessor first asks for it. From
 * then on, that accessor returns the cached instance. A factory that needs another object receives
 * that object's provider, not the object, so the first call to one accessor can create a chain of
 * dependencies. For example, the first getSharedPreferences call also creates the Context. All
 * state lives in the provider fields, which are set once in initialize and never reassigned.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.settings.googlefit.helper.GoogleFitHelper;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideContextFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideGoogleFitHelperFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideIsTabletFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideSharedPreferencesFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideStartSyncObservableFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideSyncErrorBroadcastObservableFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideSyncSuccessfulBroadcastObservableFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideUseCaseHandlerFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideWorkoutTrackDaoHelperFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideAchievementsRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideAwardRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideAwardTypeRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideDataHelperFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideDeviceInfoRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideFitServicesWorkoutRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideGoalTypeRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideGoalsRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideInitialDayRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideUserRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideVideoRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideWeekPerUserRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideWeekRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideWorkoutsRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvidesInitialDayFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvidesRealmConfigurationFactory;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.Goal;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Builds the app-wide graph. Every binding is a singleton of this component, memoized with
 * DoubleCheck, so the providers are assigned in the order their dependencies need.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of several bindings. The shared preferences, the tablet flag, the workout-track helper
   * and the GoogleFitHelper all take this provider.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Besides its own accessor, this provider feeds the Week and Video repositories and the shared
   * InitialDay.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Boolean> provideIsTabletProvider;

  private Provider<StartSyncObservable> provideStartSyncObservableProvider;

  private Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> provideSyncErrorBroadcastObservableProvider;

  private Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> provideSyncSuccessfulBroadcastObservableProvider;

  private Provider<UseCaseHandler> provideUseCaseHandlerProvider;

  private Provider<WorkoutTrackDaoHelper> provideWorkoutTrackDaoHelperProvider;

  private Provider<GoogleFitHelper> provideGoogleFitHelperProvider;

  /**
   * Not exposed through AppComponent. It only feeds the repository factories and the
   * DataBaseHelper, so all of them share one configuration instance.
   */
  private Provider<RealmConfiguration> providesRealmConfigurationProvider;

  private Provider<Repository<Workout>> provideWorkoutsRepositoryProvider;

  /**
   * The DataBaseHelper factory takes this same provider, so the helper and
   * getFitServiceWorkoutRepository share one repository object.
   */
  private Provider<Repository<FitServiceWorkout>> provideFitServicesWorkoutRepositoryProvider;

  private Provider<Repository<Week>> provideWeekRepositoryProvider;

  private Provider<Repository<WeekPerUser>> provideWeekPerUserRepositoryProvider;

  private Provider<Repository<Achievement>> provideAchievementsRepositoryProvider;

  private Provider<Repository<User>> provideUserRepositoryProvider;

  private Provider<Repository<Video>> provideVideoRepositoryProvider;

  private Provider<Repository<DeviceInfo>> provideDeviceInfoRepositoryProvider;

  private Provider<Repository<Goal>> provideGoalsRepositoryProvider;

  private Provider<Repository<GoalType>> provideGoalTypeRepositoryProvider;

  private Provider<Repository<Award>> provideAwardRepositoryProvider;

  private Provider<Repository<AwardType>> provideAwardTypeRepositoryProvider;

  /**
   * Feeds the shared InitialDay as well as getInitialDayRepository.
   */
  private Provider<Repository<InitialDay>> provideInitialDayRepositoryProvider;

  private Provider<DataBaseHelper> provideDataHelperProvider;

  /**
   * The one InitialDay that settings code changes in place. Every caller of getInitialDay sees
   * those changes because the instance is cached.
   */
  private Provider<InitialDay> providesInitialDayProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked that both modules are
   * set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each builder yields an independent graph. Two components built this way share no cached
   * instances, so each would have its own SharedPreferences, repositories and InitialDay.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Needs nothing but the module, so it comes first; four later bindings read it.
    this.provideContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, provideContextProvider));
    this.provideIsTabletProvider =
        DoubleCheck.provider(
            AppModule_ProvideIsTabletFactory.create(builder.appModule, provideContextProvider));
    // These observables and the use-case handler depend only on AppModule, and no other binding
    // here takes them, so their place in the sequence does not matter.
    this.provideStartSyncObservableProvider =
        DoubleCheck.provider(
            AppModule_ProvideStartSyncObservableFactory.create(builder.appModule));
    this.provideSyncErrorBroadcastObservableProvider =
        DoubleCheck.provider(
            AppModule_ProvideSyncErrorBroadcastObservableFactory.create(builder.appModule));
    this.provideSyncSuccessfulBroadcastObservableProvider =
        DoubleCheck.provider(
            AppModule_ProvideSyncSuccessfulBroadcastObservableFactory.create(builder.appModule));
    this.provideUseCaseHandlerProvider =
        DoubleCheck.provider(
            AppModule_ProvideUseCaseHandlerFactory.create(builder.appModule));
    this.provideWorkoutTrackDaoHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideWorkoutTrackDaoHelperFactory.create(builder.appModule, provideContextProvider));
    this.provideGoogleFitHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideGoogleFitHelperFactory.create(builder.appModule, provideContextProvider));
    // Must come before every repository assignment below, because each of them receives this
    // provider.
    this.providesRealmConfigurationProvider =
        DoubleCheck.provider(
            DataModule_ProvidesRealmConfigurationFactory.create(builder.dataModule));
    this.provideWorkoutsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideWorkoutsRepositoryFactory.create(builder.dataModule, providesRealmConfigurationProvider));
    this.provideFitServicesWorkoutRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideFitServicesWorkoutRepositoryFactory.create(builder.dataModule, providesRealmConfigurationProvider));
    // Unlike most repositories, Week and Video also receive SharedPreferences, which was assigned
    // near the top.
    this.provideWeekRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideWeekRepositoryFactory.create(builder.dataModule, providesRealmConfigurationProvider, provideSharedPreferencesProvider));
    this.provideWeekPerUserRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideWeekPerUserRepositoryFactory.create(builder.dataModule, providesRealmConfigurationProvider));
    this.provideAchievementsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideAchievementsRepositoryFactory.create(builder.dataModule, providesRealmConfigurationProvider));
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideUserRepositoryFactory.create(builder.dataModule, providesRealmConfigurationProvider));
    this.provideVideoRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideVideoRepositoryFactory.create(builder.dataModule, providesRealmConfigurationProvider, provideSharedPreferencesProvider));
    this.provideDeviceInfoRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideDeviceInfoRepositoryFactory.create(builder.dataModule, providesRealmConfigurationProvider));
    this.provideGoalsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideGoalsRepositoryFactory.create(builder.dataModule, providesRealmConfigurationProvider));
    this.provideGoalTypeRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideGoalTypeRepositoryFactory.create(builder.dataModule, providesRealmConfigurationProvider));
    this.provideAwardRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideAwardRepositoryFactory.create(builder.dataModule, providesRealmConfigurationProvider));
    this.provideAwardTypeRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideAwardTypeRepositoryFactory.create(builder.dataModule, providesRealmConfigurationProvider));
    this.provideInitialDayRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideInitialDayRepositoryFactory.create(builder.dataModule, providesRealmConfigurationProvider));
    // Takes the FitServiceWorkout repository provider assigned above, so the helper never gets a
    // second repository instance.
    this.provideDataHelperProvider =
        DoubleCheck.provider(
            DataModule_ProvideDataHelperFactory.create(builder.dataModule, providesRealmConfigurationProvider, provideFitServicesWorkoutRepositoryProvider));
    // Comes last because it reads two providers set earlier: the initial-day repository and the
    // shared preferences. Its first get() also creates those two if no earlier accessor did.
    this.providesInitialDayProvider =
        DoubleCheck.provider(
            DataModule_ProvidesInitialDayFactory.create(builder.dataModule, provideInitialDayRepositoryProvider, provideSharedPreferencesProvider));
  }

  @Override
  public Context getContext() {
    // Each accessor delegates to its cached provider. Two calls to getContext return the same
    // object, and later accessors that depend on it reuse that object.
    return provideContextProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    // The first call may also create the Context that the preferences factory needs.
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public Boolean isTablet() {
    return provideIsTabletProvider.get();
  }

  @Override
  public StartSyncObservable getStartSyncObservable() {
    return provideStartSyncObservableProvider.get();
  }

  @Override
  public SyncResponseListenerHelper.SyncErrorBroadcastObservable getSyncErrorBroadcastObservable() {
    return provideSyncErrorBroadcastObservableProvider.get();
  }

  @Override
  public SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable getSyncSuccessfulBroadcastObservable() {
    return provideSyncSuccessfulBroadcastObservableProvider.get();
  }

  @Override
  public UseCaseHandler getUseCaseHandler() {
    return provideUseCaseHandlerProvider.get();
  }

  @Override
  public WorkoutTrackDaoHelper getWorkoutTrackDaoHelper() {
    return provideWorkoutTrackDaoHelperProvider.get();
  }

  @Override
  public GoogleFitHelper getGoogleFitHelper() {
    return provideGoogleFitHelperProvider.get();
  }

  @Override
  public Repository<Workout> getWorkoutRepository() {
    return provideWorkoutsRepositoryProvider.get();
  }

  @Override
  public Repository<Week> getWeekRepository() {
    // The first call creates the Realm configuration and SharedPreferences as well, if they do not
    // exist yet.
    return provideWeekRepositoryProvider.get();
  }

  @Override
  public Repository<WeekPerUser> getWeekPerUserRepository() {
    return provideWeekPerUserRepositoryProvider.get();
  }

  @Override
  public Repository<Achievement> getAchievementRepository() {
    return provideAchievementsRepositoryProvider.get();
  }

  @Override
  public Repository<User> getUserRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public Repository<Video> getVideoRepository() {
    return provideVideoRepositoryProvider.get();
  }

  @Override
  public Repository<DeviceInfo> getDeviceInfoRepository() {
    return provideDeviceInfoRepositoryProvider.get();
  }

  @Override
  public Repository<Goal> getGoalRepository() {
    return provideGoalsRepositoryProvider.get();
  }

  @Override
  public Repository<GoalType> getGoalTypeRepository() {
    return provideGoalTypeRepositoryProvider.get();
  }

  @Override
  public Repository<FitServiceWorkout> getFitServiceWorkoutRepository() {
    return provideFitServicesWorkoutRepositoryProvider.get();
  }

  @Override
  public Repository<Award> getAwardRespository() {
    return provideAwardRepositoryProvider.get();
  }

  @Override
  public Repository<AwardType> getAwardTypeRepository() {
    return provideAwardTypeRepositoryProvider.get();
  }

  @Override
  public Repository<InitialDay> getInitialDayRepository() {
    return provideInitialDayRepositoryProvider.get();
  }

  @Override
  public DataBaseHelper getDataBaseHelper() {
    // The first call builds the helper, and also creates the Realm configuration and the
    // FitServiceWorkout repository if no earlier accessor did.
    return provideDataHelperProvider.get();
  }

  @Override
  public InitialDay getInitialDay() {
    // Returns the instance that WeekStartDayPresenter changes in place. Every later call returns
    // the same object.
    return providesInitialDayProvider.get();
  }

  /**
   * Collects the two modules. build refuses to run unless both are set.
   */
  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private Builder() {}

    /**
     * The checks run in a fixed order, so with both modules missing the IllegalStateException
     * names only AppModule. The message is the module's canonical class name followed by must be
     * set.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull. Calling it again replaces the
     * earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Follows the same rule as appModule: null is refused and the last value set wins.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
