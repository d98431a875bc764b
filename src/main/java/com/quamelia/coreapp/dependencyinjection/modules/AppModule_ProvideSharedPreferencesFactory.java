/*
 * Produces the app's SharedPreferences through AppModule.provideSharedPreferences. The factory
 * first resolves a Context from its provider and then hands it to the module method. Any null
 * result fails with a NullPointerException.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;
  /**
   * Looked up on every get(), not stored, so this factory holds no Context itself.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferencesFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call asks the Context for the preferences file again; keeping one instance is left to
    // whoever holds this factory.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideSharedPreferences(Context)} */
  public static SharedPreferences proxyProvideSharedPreferences(
      AppModule instance,
      Context context) {
    // Same lookup as get() but with the caller's Context and without rejecting null.
    return instance.provideSharedPreferences(context);
  }
}
