/*
 * Produces a Repository of Award from DataModule.provideAwardRepository, feeding it the
 * RealmConfiguration obtained from the stored provider. Each get() repeats both the lookup and the
 * module call. The static create method builds the same object as the constructor.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideAwardRepositoryFactory implements Factory<Repository<Award>> {
  private final DataModule module;
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideAwardRepositoryFactory(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * A null repository from the module is rejected with a NullPointerException carrying the message
   * below.
   */
  @Override
  public Repository<Award> get() {
    return Preconditions.checkNotNull(
        module.provideAwardRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<Award>> create(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideAwardRepositoryFactory(module, realmConfigurationProvider);
  }

  /** Proxies {@link DataModule#provideAwardRepository(RealmConfiguration)} */
  public static Repository<Award> proxyProvideAwardRepository(
      DataModule instance,
      RealmConfiguration realmConfiguration) {
    // No null check is applied on this path, so a null from the module reaches the caller.
    return instance.provideAwardRepository(realmConfiguration);
  }
}
