/*
 * Builds ChangeAppUserInteractor instances for Dagger from three providers. Each get() call pulls
 * values from the user repository, device-info repository and preferences providers and passes
 * them to the constructor in that order. Whether those values are shared instances depends on how
 * the providers are bound, not on this class. create() is a static shorthand for the constructor.
 */
package com.quamelia.coreapp.appmodules.home.userselection.interactor;

import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeAppUserInteractor_Factory implements Factory<ChangeAppUserInteractor> {
  private final Provider<Repository<User>> userRepositoryProvider;

  private final Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ChangeAppUserInteractor_Factory(
      Provider<Repository<User>> userRepositoryProvider,
      Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChangeAppUserInteractor get() {
    // A new interactor is constructed on every call; nothing is cached here, so any reuse must
    // come from the scoping of whoever holds this factory.
    return new ChangeAppUserInteractor(
        userRepositoryProvider.get(), deviceInfoRepositoryProvider.get(), preferencesProvider.get());
  }

  public static Factory<ChangeAppUserInteractor> create(
      Provider<Repository<User>> userRepositoryProvider,
      Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ChangeAppUserInteractor_Factory(
        userRepositoryProvider, deviceInfoRepositoryProvider, preferencesProvider);
  }
}
