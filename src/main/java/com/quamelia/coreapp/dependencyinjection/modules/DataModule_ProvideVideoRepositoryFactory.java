/*
 * Adapts DataModule's video repository method to Dagger's Factory interface. The factory keeps the
 * module plus Providers for the Realm configuration and shared preferences. Each get() resolves
 * both, calls the module and rejects a null result. A static proxy offers the same call with
 * ready-made arguments.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideVideoRepositoryFactory implements Factory<Repository<Video>> {
  private final DataModule module;
  private final Provider<RealmConfiguration> realmConfigurationProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataModule_ProvideVideoRepositoryFactory(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Repository<Video> get() {
    // Both Providers are resolved on each call; because the module builds a new repository each
    // time, any singleton reuse must come from outside this factory. checkNotNull throws a
    // NullPointerException with the message if the result is null.
    return Preconditions.checkNotNull(
        module.provideVideoRepository(
            realmConfigurationProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores its arguments only; nothing is resolved until get().
   */
  public static Factory<Repository<Video>> create(
      DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataModule_ProvideVideoRepositoryFactory(
        module, realmConfigurationProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link DataModule#provideVideoRepository(RealmConfiguration, SharedPreferences)} */
  public static Repository<Video> proxyProvideVideoRepository(
      DataModule instance,
      RealmConfiguration realmConfiguration,
      SharedPreferences prefs) {
    // Calls the module directly and, unlike get(), does not check the result for null.
    return instance.provideVideoRepository(realmConfiguration, prefs);
  }
}
