/*
 * Supplies a Repository of DeviceType by asking its provider for the RealmConfiguration and
 * passing it to DataModule.provideDeviceTypeRepository. Neither the configuration nor the
 * repository is cached here, so each get() repeats both steps.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideDeviceTypeRepositoryFactory implements Factory<Repository<DeviceType>> {
  private final DataModule module;
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideDeviceTypeRepositoryFactory(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * Preconditions.checkNotNull stops a null repository with a NullPointerException and the message
   * below.
   */
  @Override
  public Repository<DeviceType> get() {
    return Preconditions.checkNotNull(
        module.provideDeviceTypeRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<DeviceType>> create(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideDeviceTypeRepositoryFactory(module, realmConfigurationProvider);
  }

  /** Proxies {@link DataModule#provideDeviceTypeRepository(RealmConfiguration)} */
  public static Repository<DeviceType> proxyProvideDeviceTypeRepository(
      DataModule instance,
      RealmConfiguration realmConfiguration) {
    // Calls the module directly with a configuration the caller supplies, and does not check the
    // result for null.
    return instance.provideDeviceTypeRepository(realmConfiguration);
  }
}
