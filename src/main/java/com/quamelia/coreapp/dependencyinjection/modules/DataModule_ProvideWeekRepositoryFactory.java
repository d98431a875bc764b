/*
 * Adapts DataModule's week repository method to Dagger's Factory interface. The factory keeps the
 * module plus Providers for the Realm configuration and shared preferences. Each get() resolves
 * both and calls the module, and a null result raises an error. A static proxy makes the same call
 * with values already in hand.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideWeekRepositoryFactory implements Factory<Repository<Week>> {
  private final DataModule module;
  private final Provider<RealmConfiguration> realmConfigurationProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataModule_ProvideWeekRepositoryFactory(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Repository<Week> get() {
    // Both Providers are resolved on each call in configuration, then preferences order; the
    // module returns a new repository every time. checkNotNull throws a NullPointerException
    // carrying the message if that result is null.
    return Preconditions.checkNotNull(
        module.provideWeekRepository(
            realmConfigurationProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only records the module and Providers; resolution waits for get().
   */
  public static Factory<Repository<Week>> create(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataModule_ProvideWeekRepositoryFactory(
        module, realmConfigurationProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link DataModule#provideWeekRepository(RealmConfiguration, SharedPreferences)} */
  public static Repository<Week> proxyProvideWeekRepository(
      DataModule instance,
      RealmConfiguration realmConfiguration,
      SharedPreferences prefs) {
    // Skips the null check that get() applies and passes the arguments straight to the module.
    return instance.provideWeekRepository(realmConfiguration, prefs);
  }
}
