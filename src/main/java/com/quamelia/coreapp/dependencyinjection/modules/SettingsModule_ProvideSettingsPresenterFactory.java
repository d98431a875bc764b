/*
 * Supplies SettingsPresenter to Dagger by resolving four dependencies, namely the Context,
 * StartSyncObservable and the sync error and success observables, and passing them to
 * SettingsModule.provideSettingsPresenter. The module and all four providers are fixed at
 * construction. get() resolves every provider on each call and rejects a null result. create() is
 * a static alias for the constructor, and proxyProvideSettingsPresenter calls the module method
 * directly with values already resolved, skipping both the providers and the null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.settings.settings.presenter.SettingsPresenter;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final SettingsModule module;

  /**
   * Each provider field is asked for a value on every get(), so whether instances are shared
   * between calls depends on how the matching binding is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<StartSyncObservable> startSyncObservableProvider;

  private final Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider;

  private final Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider;

  public SettingsModule_ProvideSettingsPresenterFactory(SettingsModule module,
      Provider<Context> contextProvider,
      Provider<StartSyncObservable> startSyncObservableProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.startSyncObservableProvider = startSyncObservableProvider;
    this.syncErrorBroadcastObservableProvider = syncErrorBroadcastObservableProvider;
    this.syncSuccessfulBroadcastObservableProvider = syncSuccessfulBroadcastObservableProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The arguments are evaluated left to right: context first, then the start-sync, error and
    // success observables, and only then is the module called. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(contextProvider.get(), startSyncObservableProvider.get(), syncErrorBroadcastObservableProvider.get(), syncSuccessfulBroadcastObservableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPresenter> create(SettingsModule module,
      Provider<Context> contextProvider,
      Provider<StartSyncObservable> startSyncObservableProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider) {
    return new SettingsModule_ProvideSettingsPresenterFactory(module, contextProvider, startSyncObservableProvider, syncErrorBroadcastObservableProvider, syncSuccessfulBroadcastObservableProvider);
  }

  public static SettingsPresenter proxyProvideSettingsPresenter(SettingsModule instance,
      Context context,
      StartSyncObservable startSyncObservable,
      SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable,
      SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable) {
    // Unlike get(), this returns the module's result unchecked, so a null from the module reaches
    // the caller.
    return instance.provideSettingsPresenter(context, startSyncObservable, syncErrorBroadcastObservable, syncSuccessfulBroadcastObservable);
  }
}
