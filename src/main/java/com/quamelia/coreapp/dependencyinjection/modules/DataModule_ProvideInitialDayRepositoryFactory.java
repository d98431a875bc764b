/*
 * Supplies the Repository of InitialDay that DataModule.providesInitialDay reads from and that
 * SaveGoalsInteractor also takes. It is built through DataModule.provideInitialDayRepository with
 * the RealmConfiguration its provider returns. Each get() repeats the lookup and the module call,
 * keeping no repository between calls.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideInitialDayRepositoryFactory implements Factory<Repository<InitialDay>> {
  private final DataModule module;
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideInitialDayRepositoryFactory(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * A null repository becomes a NullPointerException with the message below.
   */
  @Override
  public Repository<InitialDay> get() {
    return Preconditions.checkNotNull(
        module.provideInitialDayRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<InitialDay>> create(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideInitialDayRepositoryFactory(module, realmConfigurationProvider);
  }

  /** Proxies {@link DataModule#provideInitialDayRepository(RealmConfiguration)} */
  public static Repository<InitialDay> proxyProvideInitialDayRepository(
      DataModule instance,
      RealmConfiguration realmConfiguration) {
    // Returns the module's result with no null check.
    return instance.provideInitialDayRepository(realmConfiguration);
  }
}
