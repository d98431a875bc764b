/*
 * Turns AppModule.provideIsTablet into a Factory<Boolean>. On each get() it takes a Context from
 * its provider and reads the tablet flag through the module.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIsTabletFactory implements Factory<Boolean> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideIsTabletFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    // The module boxes a primitive getBoolean result, so this null check cannot trip; a missing
    // resource throws from getBoolean before reaching it.
    return Preconditions.checkNotNull(
        module.provideIsTablet(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideIsTabletFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideIsTablet(Context)} */
  public static Boolean proxyProvideIsTablet(
      AppModule instance,
      Context context) {
    // Bypasses the provider and the null check, reading the flag from the given Context.
    return instance.provideIsTablet(context);
  }
}
