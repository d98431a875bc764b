/*
 * Dagger factory that builds the SyncProcessInteractor via
 * UserSelectModule.provideSyncProcessInteractor from a DeviceInfo Repository. The component
 * supplies the module and the repository provider once, through create or the constructor. Each
 * get() then draws a repository and calls the module method again.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSelectModule_ProvideSyncProcessInteractorFactory implements Factory<SyncProcessInteractor> {
  private final UserSelectModule module;
  /**
   * Asked once per get(), so whether interactors share one repository depends on how this provider
   * is scoped.
   */
  private final Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider;

  public UserSelectModule_ProvideSyncProcessInteractorFactory(
      UserSelectModule module,
      Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider) {
    this.module = module;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public SyncProcessInteractor get() {
    // A null interactor raises a NullPointerException with the message below instead of being
    // handed out.
    return Preconditions.checkNotNull(
        module.provideSyncProcessInteractor(deviceInfoRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncProcessInteractor> create(
      UserSelectModule module,
      Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider) {
    return new UserSelectModule_ProvideSyncProcessInteractorFactory(module, deviceInfoRepositoryProvider);
  }

  /** Proxies {@link UserSelectModule#provideSyncProcessInteractor(Repository)} */
  public static SyncProcessInteractor proxyProvideSyncProcessInteractor(
      UserSelectModule instance,
      Repository<DeviceInfo> deviceInfoRepository) {
    // Returns the module's result without a null check.
    return instance.provideSyncProcessInteractor(deviceInfoRepository);
  }
}
