/*
 * Builds UserSelectPresenter instances for dependency injection by pulling each of the six
 * constructor dependencies from its own Provider at build time. Providers are stored at
 * construction and queried only when get() runs, so every get() returns a new presenter made from
 * whatever the providers return at that moment. The static create method is an alternative way to
 * obtain the same factory.
 */
package com.quamelia.coreapp.appmodules.connection.userselection.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSelectPresenter_Factory implements Factory<UserSelectPresenter> {
  /**
   * Each provider is kept unresolved; nothing is fetched until get() is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserSelectContract.View> viewProvider;

  private final Provider<BLEDataProviderUtil> bleDataProviderUtilProvider;

  private final Provider<SyncProcessInteractor> syncProcessInteractorProvider;

  private final Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider;

  private final Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable>
      syncSuccessfulBroadcastObservableProvider;

  public UserSelectPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserSelectContract.View> viewProvider,
      Provider<BLEDataProviderUtil> bleDataProviderUtilProvider,
      Provider<SyncProcessInteractor> syncProcessInteractorProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.bleDataProviderUtilProvider = bleDataProviderUtilProvider;
    this.syncProcessInteractorProvider = syncProcessInteractorProvider;
    this.syncErrorBroadcastObservableProvider = syncErrorBroadcastObservableProvider;
    this.syncSuccessfulBroadcastObservableProvider = syncSuccessfulBroadcastObservableProvider;
  }

  @Override
  public UserSelectPresenter get() {
    return new UserSelectPresenter(
        contextProvider.get(),
        viewProvider.get(),
        bleDataProviderUtilProvider.get(),
        syncProcessInteractorProvider.get(),
        syncErrorBroadcastObservableProvider.get(),
        syncSuccessfulBroadcastObservableProvider.get());
  }

  /**
   * Same as calling the constructor, typed as the Factory interface.
   */
  public static Factory<UserSelectPresenter> create(
      Provider<Context> contextProvider,
      Provider<UserSelectContract.View> viewProvider,
      Provider<BLEDataProviderUtil> bleDataProviderUtilProvider,
      Provider<SyncProcessInteractor> syncProcessInteractorProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider) {
    return new UserSelectPresenter_Factory(
        contextProvider,
        viewProvider,
        bleDataProviderUtilProvider,
        syncProcessInteractorProvider,
        syncErrorBroadcastObservableProvider,
        syncSuccessfulBroadcastObservableProvider);
  }
}
