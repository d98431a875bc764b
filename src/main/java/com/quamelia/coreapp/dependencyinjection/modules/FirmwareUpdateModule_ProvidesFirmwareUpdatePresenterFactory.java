/*
 * Supplies a FirmwareUpdatePresenter to Dagger from three dependencies: an Android Context and the
 * sync error and sync success broadcast observables from SyncResponseListenerHelper. Each provider
 * is stored unchanged at construction. get() resolves all three on every call and hands them to
 * FirmwareUpdateModule.providesFirmwareUpdatePresenter. A null result is turned into a
 * NullPointerException rather than passed on.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.settings.firmwareupdate.presenter.FirmwareUpdatePresenter;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/*
 * This class is used for providing FirmwareUpdatePresenter using dagger.
 */
public final class FirmwareUpdateModule_ProvidesFirmwareUpdatePresenterFactory implements Factory<FirmwareUpdatePresenter> {
  private final FirmwareUpdateModule module;

  private final Provider<Context> contextProvider;

  /**
   * The error and success observables are distinct nested types, so Dagger keys them as separate
   * bindings even though both come from the same helper class.
   */
  private final Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider;

  /**
   * Like the other providers, this one is asked for a value on each get(), so whether the
   * observable is shared depends on how its binding is scoped.
   */
  private final Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider;

  public FirmwareUpdateModule_ProvidesFirmwareUpdatePresenterFactory(FirmwareUpdateModule module,
      Provider<Context> contextProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.syncErrorBroadcastObservableProvider = syncErrorBroadcastObservableProvider;
    this.syncSuccessfulBroadcastObservableProvider = syncSuccessfulBroadcastObservableProvider;
  }

  @Override
  public FirmwareUpdatePresenter get() {
    // Java evaluates the arguments left to right, so the context is resolved first, then the error
    // observable, then the success observable, and only then is the module method called.
    return Preconditions.checkNotNull(
        module.providesFirmwareUpdatePresenter(contextProvider.get(),
            syncErrorBroadcastObservableProvider.get(),
            syncSuccessfulBroadcastObservableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirmwareUpdatePresenter> create(FirmwareUpdateModule module,
      Provider<Context> contextProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider) {
    return new FirmwareUpdateModule_ProvidesFirmwareUpdatePresenterFactory(module, contextProvider, syncErrorBroadcastObservableProvider, syncSuccessfulBroadcastObservableProvider);
  }
}
