/*
 * Gives Dagger a Repository of Achievement by reading the RealmConfiguration from its provider and
 * handing it to DataModule.provideAchievementsRepository. The configuration lookup and the module
 * call are both repeated on every get(), so this class keeps no repository of its own.
 * GoalsModule.provideSaveGoalsInteractor takes a repository of this type.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideAchievementsRepositoryFactory implements Factory<Repository<Achievement>> {
  private final DataModule module;
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideAchievementsRepositoryFactory(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * If the module returns null, Preconditions.checkNotNull throws NullPointerException with the
   * message below.
   */
  @Override
  public Repository<Achievement> get() {
    return Preconditions.checkNotNull(
        module.provideAchievementsRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<Achievement>> create(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideAchievementsRepositoryFactory(module, realmConfigurationProvider);
  }

  /** Proxies {@link DataModule#provideAchievementsRepository(RealmConfiguration)} */
  public static Repository<Achievement> proxyProvideAchievementsRepository(
      DataModule instance,
      RealmConfiguration realmConfiguration) {
    // Passes the caller's configuration straight through and returns the result without a null
    // check.
    return instance.provideAchievementsRepository(realmConfiguration);
  }
}
