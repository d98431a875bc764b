/*
 * Supplies the Repository of Goal taken by both goal interactors in GoalsModule. It is built by
 * DataModule.provideGoalsRepository from the RealmConfiguration its provider returns. Each get()
 * repeats the lookup and the module call.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideGoalsRepositoryFactory implements Factory<Repository<Goal>> {
  private final DataModule module;
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideGoalsRepositoryFactory(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  @Override
  public Repository<Goal> get() {
    return Preconditions.checkNotNull(
        module.provideGoalsRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<Goal>> create(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideGoalsRepositoryFactory(module, realmConfigurationProvider);
  }

  /** Proxies {@link DataModule#provideGoalsRepository(RealmConfiguration)} */
  public static Repository<Goal> proxyProvideGoalsRepository(
      DataModule instance,
      RealmConfiguration realmConfiguration) {
    // Returns the result without a null check.
    return instance.provideGoalsRepository(realmConfiguration);
  }
}
