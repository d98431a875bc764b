/*
 * Builds and injects the object graph for the firmware update screen. It pairs a
 * FirmwareUpdateModule with an AppComponent and feeds the presenter the context plus the sync
 * error and sync success observables, which are fetched through AppComponent adapters. The
 * presenter and the permission providers are DoubleCheck-cached per component instance. inject
 * fills the BaseActivity members, then the presenter and the permission presenter.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.firmwareupdate.presenter.FirmwareUpdatePresenter;
import com.quamelia.coreapp.appmodules.settings.firmwareupdate.view.FirmwareUpdateActivity;
import com.quamelia.coreapp.appmodules.settings.firmwareupdate.view.FirmwareUpdateActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.FirmwareUpdateModule;
import com.quamelia.coreapp.dependencyinjection.modules.FirmwareUpdateModule_ProvidePermissionActionFactory;
import com.quamelia.coreapp.dependencyinjection.modules.FirmwareUpdateModule_ProvidePermissionPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.FirmwareUpdateModule_ProvidesFirmwareUpdatePresenterFactory;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFirmwareUpdateComponent implements FirmwareUpdateComponent {
  /**
   * Used directly for the BaseActivity members. Each adapter provider holds its own reference.
   */
  private AppComponent appComponent;

  private Provider<Context> getContextProvider;

  /**
   * Uncached adapters: each get() calls the AppComponent and rejects a null result with
   * NullPointerException.
   */
  private Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable>
      getSyncErrorBroadcastObservableProvider;

  private Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable>
      getSyncSuccessfulBroadcastObservableProvider;

  /**
   * The three module-backed providers here build their value on the first get() and return it
   * afterward.
   */
  private Provider<FirmwareUpdatePresenter> providesFirmwareUpdatePresenterProvider;

  private Provider<PermissionAction> providePermissionActionProvider;

  private Provider<PermissionPresenter> providePermissionPresenterProvider;

  private DaggerFirmwareUpdateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.getContextProvider = new ContextProvider(builder.appComponent);
    this.getSyncErrorBroadcastObservableProvider =
        new SyncErrorBroadcastObservableProvider(builder.appComponent);
    this.getSyncSuccessfulBroadcastObservableProvider =
        new SyncSuccessfulBroadcastObservableProvider(builder.appComponent);
    // The presenter factory receives the three adapter providers. The observables are therefore
    // looked up when the presenter is first built, not during initialize.
    this.providesFirmwareUpdatePresenterProvider =
        DoubleCheck.provider(
            FirmwareUpdateModule_ProvidesFirmwareUpdatePresenterFactory.create(
                builder.firmwareUpdateModule,
                getContextProvider,
                getSyncErrorBroadcastObservableProvider,
                getSyncSuccessfulBroadcastObservableProvider));
    // This factory takes only the module, with no activity provider.
    this.providePermissionActionProvider =
        DoubleCheck.provider(
            FirmwareUpdateModule_ProvidePermissionActionFactory.create(
                builder.firmwareUpdateModule));
    // Must come after the permission action provider, since it is passed the field as assigned
    // above.
    this.providePermissionPresenterProvider =
        DoubleCheck.provider(
            FirmwareUpdateModule_ProvidePermissionPresenterFactory.create(
                builder.firmwareUpdateModule, providePermissionActionProvider));
  }

  @Override
  public void inject(FirmwareUpdateActivity firmwareUpdateActivity) {
    injectFirmwareUpdateActivity(firmwareUpdateActivity);
  }

  /**
   * BaseInteractor and LocationSettingsUtil are new on each call. The presenter and the permission
   * presenter come from cached providers and are shared across repeated inject calls on one
   * component.
   */
  private FirmwareUpdateActivity injectFirmwareUpdateActivity(FirmwareUpdateActivity instance) {
    BaseActivity_MembersInjector.injectMBaseInteractor(
        instance,
        new BaseInteractor(
            Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance,
        Preconditions.checkNotNull(
            appComponent.getStartSyncObservable(),
            "Cannot return null from a non-@Nullable component method"));
    // The boxed result is null-checked before booleanValue() so a null reports the component
    // message.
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
    FirmwareUpdateActivity_MembersInjector.injectMFirmwareUpdatePresenter(
        instance, providesFirmwareUpdatePresenterProvider.get());
    FirmwareUpdateActivity_MembersInjector.injectMPermissionPresenter(
        instance, providePermissionPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FirmwareUpdateModule firmwareUpdateModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first. For example, calling only appComponent(app) and then build() throws
     * IllegalStateException naming FirmwareUpdateModule.
     */
    public FirmwareUpdateComponent build() {
      if (firmwareUpdateModule == null) {
        throw new IllegalStateException(
            FirmwareUpdateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFirmwareUpdateComponent(this);
    }

    public Builder firmwareUpdateModule(FirmwareUpdateModule firmwareUpdateModule) {
      // Rejects null immediately with NullPointerException.
      this.firmwareUpdateModule = Preconditions.checkNotNull(firmwareUpdateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every get() asks the AppComponent for the context; nothing is stored here.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through to getSyncErrorBroadcastObservable() with the same null check. Only the presenter
   * factory uses it.
   */
  private static class SyncErrorBroadcastObservableProvider
      implements Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> {
    private final AppComponent appComponent;

    SyncErrorBroadcastObservableProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SyncResponseListenerHelper.SyncErrorBroadcastObservable get() {
      return Preconditions.checkNotNull(
          appComponent.getSyncErrorBroadcastObservable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the success observable. It is read once, when the cached presenter is first
   * built.
   */
  private static class SyncSuccessfulBroadcastObservableProvider
      implements Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> {
    private final AppComponent appComponent;

    SyncSuccessfulBroadcastObservableProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable get() {
      return Preconditions.checkNotNull(
          appComponent.getSyncSuccessfulBroadcastObservable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
