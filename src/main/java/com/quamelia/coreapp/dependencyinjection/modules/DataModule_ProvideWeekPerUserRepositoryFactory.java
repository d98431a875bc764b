/*
 * Adapts DataModule's per-user week repository method to Dagger's Factory interface. The factory
 * keeps the module and a Provider for the Realm configuration. Each get() resolves the
 * configuration and passes it to the module, and a null result raises an error.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideWeekPerUserRepositoryFactory implements Factory<Repository<WeekPerUser>> {
  private final DataModule module;
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideWeekPerUserRepositoryFactory(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Repository<WeekPerUser> get() {
    // Resolves the configuration on every call and constructs a new repository each time;
    // singleton reuse is not handled here. A null result makes checkNotNull throw a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideWeekPerUserRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<WeekPerUser>> create(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideWeekPerUserRepositoryFactory(module, realmConfigurationProvider);
  }

  /** Proxies {@link DataModule#provideWeekPerUserRepository(RealmConfiguration)} */
  public static Repository<WeekPerUser> proxyProvideWeekPerUserRepository(
      DataModule instance, RealmConfiguration realmConfiguration) {
    // Direct module call without the null check that get() applies.
    return instance.provideWeekPerUserRepository(realmConfiguration);
  }
}
