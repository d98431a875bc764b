/*
 * Produces the Repository of DeviceInfo that the connection wizard presenter factory takes as its
 * second dependency. It does this by passing the RealmConfiguration from its provider to
 * DataModule.provideDeviceInfoRepository. Every get() fetches the configuration and calls the
 * module method anew, keeping nothing between calls.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideDeviceInfoRepositoryFactory implements Factory<Repository<DeviceInfo>> {
  private final DataModule module;
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideDeviceInfoRepositoryFactory(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * The configuration is fetched first. A null repository from the module then throws
   * NullPointerException with the message below.
   */
  @Override
  public Repository<DeviceInfo> get() {
    return Preconditions.checkNotNull(
        module.provideDeviceInfoRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<DeviceInfo>> create(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideDeviceInfoRepositoryFactory(module, realmConfigurationProvider);
  }

  /** Proxies {@link DataModule#provideDeviceInfoRepository(RealmConfiguration)} */
  public static Repository<DeviceInfo> proxyProvideDeviceInfoRepository(
      DataModule instance,
      RealmConfiguration realmConfiguration) {
    // Returns the result unchecked, so a null from the module reaches the caller.
    return instance.provideDeviceInfoRepository(realmConfiguration);
  }
}
