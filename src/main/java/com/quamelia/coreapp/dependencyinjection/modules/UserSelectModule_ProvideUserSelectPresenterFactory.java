/*
 * Supplies UserSelectContract.Presenter to Dagger by resolving six dependencies and passing them
 * to UserSelectModule.provideUserSelectPresenter: the Context, the view, BLEDataProviderUtil,
 * SyncProcessInteractor and the success and error sync observables. The providers are stored
 * unchanged at construction. get() resolves every one of them on each call before invoking the
 * module, and rejects a null result. create() is a static alias for the constructor.
 * proxyProvideUserSelectPresenter calls the module directly with values already resolved.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSelectModule_ProvideUserSelectPresenterFactory implements Factory<UserSelectContract.Presenter> {
  private final UserSelectModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserSelectContract.View> viewProvider;

  private final Provider<BLEDataProviderUtil> bleDataProviderUtilProvider;

  private final Provider<SyncProcessInteractor> syncProcessInteractorProvider;

  private final Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider;

  private final Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider;

  /**
   * The parameters follow the module method's order, with the success observable before the error
   * observable; the module itself reverses them when it calls the presenter constructor.
   */
  public UserSelectModule_ProvideUserSelectPresenterFactory(UserSelectModule module,
      Provider<Context> contextProvider, Provider<UserSelectContract.View> viewProvider,
      Provider<BLEDataProviderUtil> bleDataProviderUtilProvider,
      Provider<SyncProcessInteractor> syncProcessInteractorProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.bleDataProviderUtilProvider = bleDataProviderUtilProvider;
    this.syncProcessInteractorProvider = syncProcessInteractorProvider;
    this.syncSuccessfulBroadcastObservableProvider = syncSuccessfulBroadcastObservableProvider;
    this.syncErrorBroadcastObservableProvider = syncErrorBroadcastObservableProvider;
  }

  @Override
  public UserSelectContract.Presenter get() {
    // Each provider is called on every get(). When the component uses this module, the view, BLE
    // helper and interactor come from its activity-scoped bindings, so repeated calls within one
    // component see the same instances. A null presenter raises NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideUserSelectPresenter(contextProvider.get(), viewProvider.get(), bleDataProviderUtilProvider.get(), syncProcessInteractorProvider.get(), syncSuccessfulBroadcastObservableProvider.get(), syncErrorBroadcastObservableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSelectContract.Presenter> create(UserSelectModule module,
      Provider<Context> contextProvider, Provider<UserSelectContract.View> viewProvider,
      Provider<BLEDataProviderUtil> bleDataProviderUtilProvider,
      Provider<SyncProcessInteractor> syncProcessInteractorProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider) {
    // Equivalent to calling the constructor with the same seven arguments in the same order.
    return new UserSelectModule_ProvideUserSelectPresenterFactory(module, contextProvider, viewProvider, bleDataProviderUtilProvider, syncProcessInteractorProvider, syncSuccessfulBroadcastObservableProvider, syncErrorBroadcastObservableProvider);
  }

  public static UserSelectContract.Presenter proxyProvideUserSelectPresenter(UserSelectModule instance,
      Context context, UserSelectContract.View view, BLEDataProviderUtil bleDataProviderUtil,
      SyncProcessInteractor syncProcessInteractor,
      SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable,
      SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable) {
    // Skips the providers and the null check, so a null returned by the module reaches the caller
    // unchanged.
    return instance.provideUserSelectPresenter(context, view, bleDataProviderUtil, syncProcessInteractor, syncSuccessfulBroadcastObservable, syncErrorBroadcastObservable);
  }

}
