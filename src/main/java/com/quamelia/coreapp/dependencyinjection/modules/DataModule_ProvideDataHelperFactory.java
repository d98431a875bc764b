/*
 * Supplies a DataBaseHelper by calling DataModule.provideDataHelper with a RealmConfiguration and
 * a FitServiceWorkout repository taken from two providers. get asks both providers and the module
 * again on every call, and rejects a null result. create builds the factory.
 * proxyProvideDataHelper calls the module directly with values the caller already has.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.repository.DataBaseHelper;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideDataHelperFactory implements Factory<DataBaseHelper> {
  private final DataModule module;
  /**
   * Stored as providers, so the configuration and the repository are fetched when get runs, not
   * when the factory is built.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;
  private final Provider<Repository<FitServiceWorkout>> fitServiceWorkoutRepositoryProvider;

  public DataModule_ProvideDataHelperFactory(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Repository<FitServiceWorkout>> fitServiceWorkoutRepositoryProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.fitServiceWorkoutRepositoryProvider = fitServiceWorkoutRepositoryProvider;
  }

  @Override
  public DataBaseHelper get() {
    // checkNotNull throws a NullPointerException with this message when provideDataHelper returns
    // null, so a null never reaches an injected field.
    return Preconditions.checkNotNull(
        module.provideDataHelper(realmConfigurationProvider.get(), fitServiceWorkoutRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataBaseHelper> create(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Repository<FitServiceWorkout>> fitServiceWorkoutRepositoryProvider) {
    return new DataModule_ProvideDataHelperFactory(module, realmConfigurationProvider, fitServiceWorkoutRepositoryProvider);
  }

  /** Proxies {@link DataModule#provideDataHelper(RealmConfiguration, Repository)} */
  public static DataBaseHelper proxyProvideDataHelper(
      DataModule instance,
      RealmConfiguration realmConfiguration,
      Repository<FitServiceWorkout> fitServiceWorkoutRepository) {
    // Unlike get, this uses no providers and does no null check.
    return instance.provideDataHelper(realmConfiguration, fitServiceWorkoutRepository);
  }
}
