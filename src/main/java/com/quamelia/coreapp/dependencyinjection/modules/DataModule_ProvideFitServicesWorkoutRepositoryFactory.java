/*
 * Supplies a Repository of FitServiceWorkout from DataModule.provideFitServicesWorkoutRepository,
 * using the RealmConfiguration its provider returns. Its output fits the second provider slot of
 * the DataBaseHelper factory. One DataBaseHelper get() can therefore reach the configuration
 * provider both directly and through this class. Each get() here repeats the lookup and the module
 * call.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideFitServicesWorkoutRepositoryFactory implements Factory<Repository<FitServiceWorkout>> {
  private final DataModule module;
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideFitServicesWorkoutRepositoryFactory(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * A null repository throws NullPointerException with the message below.
   */
  @Override
  public Repository<FitServiceWorkout> get() {
    return Preconditions.checkNotNull(
        module.provideFitServicesWorkoutRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<FitServiceWorkout>> create(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideFitServicesWorkoutRepositoryFactory(module, realmConfigurationProvider);
  }

  /** Proxies {@link DataModule#provideFitServicesWorkoutRepository(RealmConfiguration)} */
  public static Repository<FitServiceWorkout> proxyProvideFitServicesWorkoutRepository(
      DataModule instance,
      RealmConfiguration realmConfiguration) {
    // Returns the module's result as is, without a null check.
    return instance.provideFitServicesWorkoutRepository(realmConfiguration);
  }
}
