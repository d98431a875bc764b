/*
 * Exposes AppModule.provideSyncSuccessfulBroadcastObservable as a Factory. Its only input is the
 * module, and get() passes back the module's result after checking it for null.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSyncSuccessfulBroadcastObservableFactory implements Factory<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> {
  private final AppModule module;

  public AppModule_ProvideSyncSuccessfulBroadcastObservableFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable get() {
    // Each call yields a new observable because the module uses new; code that registers listeners
    // on one instance and publishes on another only works if both come from one kept result.
    return Preconditions.checkNotNull(
        module.provideSyncSuccessfulBroadcastObservable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> create(
      AppModule module) {
    // Static counterpart of the constructor.
    return new AppModule_ProvideSyncSuccessfulBroadcastObservableFactory(module);
  }

  /** Proxies {@link AppModule#provideSyncSuccessfulBroadcastObservable()} */
  public static SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable proxyProvideSyncSuccessfulBroadcastObservable(
      AppModule instance) {
    // Direct module call with no null check, for callers that already hold the module.
    return instance.provideSyncSuccessfulBroadcastObservable();
  }
}
