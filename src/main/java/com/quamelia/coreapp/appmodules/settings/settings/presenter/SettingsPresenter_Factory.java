/*
 * Builds SettingsPresenter instances for Dagger from four providers. Each get() call asks every
 * provider for a value at that moment and constructs a new presenter. Whether the injected
 * dependencies are shared therefore depends on the providers, not on this class. create is a
 * static shortcut that returns the same factory as the constructor.
 */
package com.quamelia.coreapp.appmodules.settings.settings.presenter;

import android.content.Context;

import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Providers are stored rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<StartSyncObservable> startSyncObservableProvider;

  private final Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider;

  private final Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable>
      syncSuccessfulBroadcastObservableProvider;

  public SettingsPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<StartSyncObservable> startSyncObservableProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider) {
    this.contextProvider = contextProvider;
    this.startSyncObservableProvider = startSyncObservableProvider;
    this.syncErrorBroadcastObservableProvider = syncErrorBroadcastObservableProvider;
    this.syncSuccessfulBroadcastObservableProvider = syncSuccessfulBroadcastObservableProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Arguments follow the presenter constructor's order: context, sync-start observable, error
    // observable, then success observable.
    return new SettingsPresenter(
        contextProvider.get(),
        startSyncObservableProvider.get(),
        syncErrorBroadcastObservableProvider.get(),
        syncSuccessfulBroadcastObservableProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same four providers; it only widens the return
   * type to Factory.
   */
  public static Factory<SettingsPresenter> create(
      Provider<Context> contextProvider,
      Provider<StartSyncObservable> startSyncObservableProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider) {
    return new SettingsPresenter_Factory(
        contextProvider,
        startSyncObservableProvider,
        syncErrorBroadcastObservableProvider,
        syncSuccessfulBroadcastObservableProvider);
  }
}
