/*
 * Supplies a Repository of User by passing the RealmConfiguration from its provider to
 * DataModule.provideUserRepository. Each get() asks for the configuration and calls the module
 * again, so this class holds no repository between calls.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideUserRepositoryFactory implements Factory<Repository<User>> {
  private final DataModule module;
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideUserRepositoryFactory(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  @Override
  public Repository<User> get() {
    return Preconditions.checkNotNull(
        module.provideUserRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<User>> create(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideUserRepositoryFactory(module, realmConfigurationProvider);
  }

  /** Proxies {@link DataModule#provideUserRepository(RealmConfiguration)} */
  public static Repository<User> proxyProvideUserRepository(
      DataModule instance,
      RealmConfiguration realmConfiguration) {
    // The result is returned without a null check.
    return instance.provideUserRepository(realmConfiguration);
  }
}
