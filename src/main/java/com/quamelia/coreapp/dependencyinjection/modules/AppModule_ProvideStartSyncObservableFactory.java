/*
 * Wraps AppModule.provideStartSyncObservable as a Factory with no inputs besides the module. It
 * hands back whatever the module returns and rejects null.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.global.StartSyncObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideStartSyncObservableFactory implements Factory<StartSyncObservable> {
  private final AppModule module;

  public AppModule_ProvideStartSyncObservableFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public StartSyncObservable get() {
    // The module builds a new StartSyncObservable per call, so every get() yields a separate
    // object unless the caller keeps the first one.
    return Preconditions.checkNotNull(
        module.provideStartSyncObservable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartSyncObservable> create(
      AppModule module) {
    // Equivalent to the constructor; takes only the module because the provider method needs no
    // arguments.
    return new AppModule_ProvideStartSyncObservableFactory(module);
  }

  /** Proxies {@link AppModule#provideStartSyncObservable()} */
  public static StartSyncObservable proxyProvideStartSyncObservable(
      AppModule instance) {
    // Direct call without the null check.
    return instance.provideStartSyncObservable();
  }
}
