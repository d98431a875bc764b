/*
 * Supplies a Repository of GoalType by passing the RealmConfiguration from its provider to
 * DataModule.provideGoalTypeRepository. GoalsModule.provideSaveGoalsInteractor takes a repository
 * of this type. Each get() looks up the configuration and calls the module method again, keeping
 * nothing between calls.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideGoalTypeRepositoryFactory implements Factory<Repository<GoalType>> {
  private final DataModule module;
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideGoalTypeRepositoryFactory(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * A null from the module is turned into a NullPointerException with the message below.
   */
  @Override
  public Repository<GoalType> get() {
    return Preconditions.checkNotNull(
        module.provideGoalTypeRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<GoalType>> create(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideGoalTypeRepositoryFactory(module, realmConfigurationProvider);
  }

  /** Proxies {@link DataModule#provideGoalTypeRepository(RealmConfiguration)} */
  public static Repository<GoalType> proxyProvideGoalTypeRepository(
      DataModule instance,
      RealmConfiguration realmConfiguration) {
    // No null check is applied here, so a null from the module is returned unchanged.
    return instance.provideGoalTypeRepository(realmConfiguration);
  }
}
