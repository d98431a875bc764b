/*
 * Supplies a Repository of Workout, one of the five repositories
 * GoalsModule.provideSaveGoalsInteractor takes. It does so by handing the RealmConfiguration from
 * its provider to DataModule.provideWorkoutsRepository. Each get() repeats the lookup and the
 * module call.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideWorkoutsRepositoryFactory implements Factory<Repository<Workout>> {
  private final DataModule module;
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideWorkoutsRepositoryFactory(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * A null repository from the module throws NullPointerException with the message below.
   */
  @Override
  public Repository<Workout> get() {
    return Preconditions.checkNotNull(
        module.provideWorkoutsRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<Workout>> create(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideWorkoutsRepositoryFactory(module, realmConfigurationProvider);
  }

  /** Proxies {@link DataModule#provideWorkoutsRepository(RealmConfiguration)} */
  public static Repository<Workout> proxyProvideWorkoutsRepository(
      DataModule instance,
      RealmConfiguration realmConfiguration) {
    // Returns the module's result without a null check.
    return instance.provideWorkoutsRepository(realmConfiguration);
  }
}
