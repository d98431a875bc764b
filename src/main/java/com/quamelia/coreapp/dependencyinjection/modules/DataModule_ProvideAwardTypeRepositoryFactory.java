/*
 * Produces a Repository of AwardType by passing the RealmConfiguration from its provider to
 * DataModule.provideAwardTypeRepository. The configuration is requested again on each get(), and
 * the module method runs again each time. Two get() calls therefore give two results from the
 * module rather than one shared object held here.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideAwardTypeRepositoryFactory implements Factory<Repository<AwardType>> {
  private final DataModule module;
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideAwardTypeRepositoryFactory(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * A null result throws NullPointerException with the message below.
   */
  @Override
  public Repository<AwardType> get() {
    return Preconditions.checkNotNull(
        module.provideAwardTypeRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<AwardType>> create(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideAwardTypeRepositoryFactory(module, realmConfigurationProvider);
  }

  /** Proxies {@link DataModule#provideAwardTypeRepository(RealmConfiguration)} */
  public static Repository<AwardType> proxyProvideAwardTypeRepository(
      DataModule instance,
      RealmConfiguration realmConfiguration) {
    // Returns the module's result without checking for null.
    return instance.provideAwardTypeRepository(realmConfiguration);
  }
}
