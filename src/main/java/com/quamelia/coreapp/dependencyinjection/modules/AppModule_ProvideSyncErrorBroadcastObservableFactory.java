/*
 * Exposes AppModule.provideSyncErrorBroadcastObservable as a Factory with the module as its only
 * input. Every get() returns the module's result and refuses null.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSyncErrorBroadcastObservableFactory implements Factory<SyncResponseListenerHelper.SyncErrorBroadcastObservable> {
  private final AppModule module;

  public AppModule_ProvideSyncErrorBroadcastObservableFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public SyncResponseListenerHelper.SyncErrorBroadcastObservable get() {
    // The module constructs a fresh observable on each call, so two get() calls give two objects;
    // a single shared instance depends on the caller keeping the first result.
    return Preconditions.checkNotNull(
        module.provideSyncErrorBroadcastObservable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncResponseListenerHelper.SyncErrorBroadcastObservable> create(
      AppModule module) {
    // Static counterpart of the constructor, taking the same single module argument.
    return new AppModule_ProvideSyncErrorBroadcastObservableFactory(module);
  }

  /** Proxies {@link AppModule#provideSyncErrorBroadcastObservable()} */
  public static SyncResponseListenerHelper.SyncErrorBroadcastObservable proxyProvideSyncErrorBroadcastObservable(
      AppModule instance) {
    // Calls the module directly and skips the null check in get().
    return instance.provideSyncErrorBroadcastObservable();
  }
}
