/*
 * Assembles the dependencies for UserSelectActivity from a UserSelectModule and a parent
 * AppComponent. initialize() wraps four AppComponent getters in small uncached providers and
 * builds three cached module providers for the view, BLEDataProviderUtil and
 * SyncProcessInteractor. It feeds all of these, with the sync success and error observables, into
 * the cached user-select presenter provider. inject() fills the BaseActivity fields from
 * AppComponent and then the presenter field, so one component hands every activity it injects the
 * same presenter.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;
import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;
import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule_ProvideViewFactory;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule_BleDataProviderUtilFactory;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule_ProvideSyncProcessInteractorFactory;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule_ProvideUserSelectPresenterFactory;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the object graph for UserSelectActivity: its presenter and what the presenter listens to.
 */
public final class DaggerUserSelectComponent implements UserSelectComponent {
  /**
   * Held for injectUserSelectActivity, which queries it directly on every inject call.
   */
  private AppComponent appComponent;

  private Provider<Context> getContextProvider;

  private Provider<Repository<DeviceInfo>> getDeviceInfoRepositoryProvider;

  /**
   * Uncached wrapper. The value is read from AppComponent only when the cached presenter is first
   * built.
   */
  private Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> getSyncSuccessfulBroadcastObservableProvider;

  private Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> getSyncErrorBroadcastObservableProvider;

  private Provider<UserSelectContract.View> provideViewProvider;

  private Provider<BLEDataProviderUtil> bleDataProviderUtilProvider;

  private Provider<SyncProcessInteractor> provideSyncProcessInteractorProvider;

  /**
   * Top of the chain: later get() calls return the presenter built by the first one without
   * touching the providers above again.
   */
  private Provider<UserSelectContract.Presenter> provideUserSelectPresenterProvider;

  private DaggerUserSelectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignment order follows the dependencies: first the four AppComponent wrappers, then the
    // module providers that use them, then the presenter provider that uses all of them.
    this.appComponent = builder.appComponent;
    this.getContextProvider = new ContextProvider(builder.appComponent);
    this.getDeviceInfoRepositoryProvider = new DeviceInfoRepositoryProvider(builder.appComponent);
    this.getSyncSuccessfulBroadcastObservableProvider = new SyncSuccessfulBroadcastObservableProvider(builder.appComponent);
    this.getSyncErrorBroadcastObservableProvider = new SyncErrorBroadcastObservableProvider(builder.appComponent);
    this.provideViewProvider =
        DoubleCheck.provider(
            UserSelectModule_ProvideViewFactory.create(builder.userSelectModule));
    // Needs getContextProvider, which is already assigned above. create captures the provider
    // itself, so the context is fetched later rather than here.
    this.bleDataProviderUtilProvider =
        DoubleCheck.provider(
            UserSelectModule_BleDataProviderUtilFactory.create(builder.userSelectModule, getContextProvider));
    // Receives the device-info repository wrapper. Being cached, it yields one
    // SyncProcessInteractor per component.
    this.provideSyncProcessInteractorProvider =
        DoubleCheck.provider(
            UserSelectModule_ProvideSyncProcessInteractorFactory.create(builder.userSelectModule, getDeviceInfoRepositoryProvider));
    // Takes the module and six providers. If any of those fields were assigned after this line,
    // the factory would capture a null field.
    this.provideUserSelectPresenterProvider =
        DoubleCheck.provider(
            UserSelectModule_ProvideUserSelectPresenterFactory.create(
                builder.userSelectModule, getContextProvider, provideViewProvider, bleDataProviderUtilProvider,
                provideSyncProcessInteractorProvider, getSyncSuccessfulBroadcastObservableProvider,
                getSyncErrorBroadcastObservableProvider));
  }

  @Override
  public void inject(UserSelectActivity userSelectActivity) {
    injectUserSelectActivity(userSelectActivity);
  }

  /**
   * Example: a null from appComponent.getSharedPreferences() throws a NullPointerException with
   * the message below. By then the interactor, location helper, sync observable and tablet flag
   * are already set, and the presenter is not yet set.
   */
  private UserSelectActivity injectUserSelectActivity(UserSelectActivity instance) {
    BaseActivity_MembersInjector.injectMBaseInteractor(
        instance,
        new BaseInteractor(
            Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    // A fresh LocationSettingsUtil for each injected activity, not shared through a provider.
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance,
        Preconditions.checkNotNull(
            appComponent.getStartSyncObservable(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMIsTablet(
        instance,
        Preconditions.checkNotNull(
                appComponent.isTablet(), "Cannot return null from a non-@Nullable component method")
            .booleanValue());
    BaseActivity_MembersInjector.injectMPreferences(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    // Builds the presenter on the first call for this component; later activities injected here
    // get the same object.
    UserSelectActivity_MembersInjector.injectMUserSelectPresenter(instance, provideUserSelectPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserSelectModule userSelectModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * When both values are missing, reports the module before AppComponent, via an
     * IllegalStateException with the type's canonical name.
     */
    public UserSelectComponent build() {
      if (userSelectModule == null) {
        throw new IllegalStateException(UserSelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserSelectComponent(this);
    }

    public Builder userSelectModule(UserSelectModule userSelectModule) {
      // Null is refused immediately with a NullPointerException.
      this.userSelectModule = Preconditions.checkNotNull(userSelectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Read each time it is asked. Its consumers, the presenter and BLEDataProviderUtil providers,
     * are both cached.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeviceInfoRepositoryProvider implements Provider<Repository<DeviceInfo>> {
    private final AppComponent appComponent;

    DeviceInfoRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Returns whatever AppComponent holds at call time; this wrapper does no caching.
     */
    @Override
    public Repository<DeviceInfo> get() {
      return Preconditions.checkNotNull(
          appComponent.getDeviceInfoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SyncSuccessfulBroadcastObservableProvider implements Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> {
    private final AppComponent appComponent;

    SyncSuccessfulBroadcastObservableProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each get() asks AppComponent again. The presenter provider's caching limits this to one call
     * per component.
     */
    @Override
    public SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable get() {
      return Preconditions.checkNotNull(
          appComponent.getSyncSuccessfulBroadcastObservable(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SyncErrorBroadcastObservableProvider implements Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> {
    private final AppComponent appComponent;

    SyncErrorBroadcastObservableProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Same pattern as the success observable wrapper: a fresh lookup each time, with null rejected
     * using the message below.
     */
    @Override
    public SyncResponseListenerHelper.SyncErrorBroadcastObservable get() {
      return Preconditions.checkNotNull(
          appComponent.getSyncErrorBroadcastObservable(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
