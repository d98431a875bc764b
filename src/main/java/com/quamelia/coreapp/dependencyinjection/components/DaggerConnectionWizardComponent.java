/*
 * Assembles the dependency graph for ConnectionWizardActivity from a ConnectionWizardModule and a
 * parent AppComponent. Builder collects both, build() checks that both are present, and the
 * constructor runs initialize(), which chains the providers so that each one feeds the next.
 * inject() then fills the activity's BaseActivity fields straight from AppComponent and its two
 * presenter fields from cached providers. Because the providers are cached per component instance,
 * every activity injected by the same component receives the same presenter objects, while a new
 * component yields new ones.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter.ConnectionWizardPresenter;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule_ProvideConnectionWizardPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule_ProvidePermissionActionFactory;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule_ProvidePermissionPresenterFactory;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the object graph for ConnectionWizardActivity: its presenter and its permission presenter.
 */
public final class DaggerConnectionWizardComponent implements ConnectionWizardComponent {
  /**
   * Kept so that injectConnectionWizardActivity can query the parent component on every inject
   * call.
   */
  private AppComponent appComponent;

  private Provider<Context> getContextProvider;

  private Provider<Repository<DeviceInfo>> getDeviceInfoRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and every later get() on this
   * component returns that same object.
   */
  private Provider<ConnectionWizardPresenter> provideConnectionWizardPresenterProvider;

  private Provider<PermissionAction> providePermissionActionProvider;

  private Provider<PermissionPresenter> providePermissionPresenterProvider;

  /**
   * Only reachable through Builder.build(), which has already rejected a missing module or parent
   * component.
   */
  private DaggerConnectionWizardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.getContextProvider = new ContextProvider(builder.appComponent);
    this.getDeviceInfoRepositoryProvider = new DeviceInfoRepositoryProvider(builder.appComponent);
    // Order matters here: each create call captures the provider fields as they are at that
    // moment. The context and repository providers must therefore be assigned above; moving this
    // earlier would hand the factory null providers.
    this.provideConnectionWizardPresenterProvider =
        DoubleCheck.provider(
            ConnectionWizardModule_ProvideConnectionWizardPresenterFactory.create(
                builder.connectionWizardModule, getContextProvider, getDeviceInfoRepositoryProvider));
    this.providePermissionActionProvider =
        DoubleCheck.provider(
            ConnectionWizardModule_ProvidePermissionActionFactory.create(builder.connectionWizardModule));
    // Takes providePermissionActionProvider, which is why it is assigned after the action
    // provider. Both are cached, so the permission presenter is built with a single
    // PermissionAction.
    this.providePermissionPresenterProvider =
        DoubleCheck.provider(
            ConnectionWizardModule_ProvidePermissionPresenterFactory.create(
                builder.connectionWizardModule, providePermissionActionProvider));
  }

  @Override
  public void inject(ConnectionWizardActivity connectionWizardActivity) {
    injectConnectionWizardActivity(connectionWizardActivity);
  }

  /**
   * Sets the BaseActivity fields first and the wizard fields last. Each call asks AppComponent
   * again, so nothing is cached here except the two presenters.
   */
  private ConnectionWizardActivity injectConnectionWizardActivity(ConnectionWizardActivity instance) {
    // A new BaseInteractor is created for each injected activity. A null user or device-info
    // repository from AppComponent fails here with a NullPointerException carrying the message
    // below.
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
    // isTablet() returns a boxed value. The null check runs before booleanValue(), so a null
    // result fails with the explicit message rather than a bare unboxing error.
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
    ConnectionWizardActivity_MembersInjector.injectMConnectionWizardPresenter(instance, provideConnectionWizardPresenterProvider.get());
    ConnectionWizardActivity_MembersInjector.injectMPermissionPresenter(instance, providePermissionPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ConnectionWizardModule connectionWizardModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if neither value was set the exception names
     * ConnectionWizardModule.
     */
    public ConnectionWizardComponent build() {
      if (connectionWizardModule == null) {
        throw new IllegalStateException(ConnectionWizardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConnectionWizardComponent(this);
    }

    public Builder connectionWizardModule(ConnectionWizardModule connectionWizardModule) {
      // Rejects null at once with a NullPointerException; calling this again replaces the earlier
      // module.
      this.connectionWizardModule = Preconditions.checkNotNull(connectionWizardModule);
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
     * Asks AppComponent on every call without caching. The cached presenter provider calls it only
     * once, when the presenter is first built.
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

    @Override
    public Repository<DeviceInfo> get() {
      return Preconditions.checkNotNull(
          appComponent.getDeviceInfoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
