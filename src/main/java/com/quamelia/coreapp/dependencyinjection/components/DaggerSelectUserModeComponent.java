/*
 * Builds the objects the select-user-mode screen needs from a SelectUserModeModule and an
 * AppComponent, then fills a SelectUserModeActivity's fields with them. The Builder must receive
 * both inputs before build() will create the component. initialize() then wires two providers: one
 * reads the Context from AppComponent on every call, and one builds the presenter through the
 * module and keeps that instance. inject() first fills the fields the activity takes from its base
 * activity, then sets the presenter.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.selectusermode.presenter.SelectUserModePresenter;
import com.quamelia.coreapp.appmodules.connection.selectusermode.view.SelectUserModeActivity;
import com.quamelia.coreapp.appmodules.connection.selectusermode.view.SelectUserModeActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.SelectUserModeModule;
import com.quamelia.coreapp.dependencyinjection.modules.SelectUserModeModule_ProvidesSelectUserModePresenterFactory;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerSelectUserModeComponent implements SelectUserModeComponent {
  /**
   * Kept so inject() can read repositories, preferences and the tablet flag from AppComponent each
   * time an activity is injected, not once when the component is built.
   */
  private AppComponent appComponent;

  /**
   * Has no cache: each get() calls appComponent.getContext() again.
   */
  private Provider<Context> getContextProvider;

  /**
   * DoubleCheck calls the module factory on the first get() and hands back that same presenter
   * afterwards, so every activity injected by one component instance shares one presenter.
   */
  private Provider<SelectUserModePresenter> providesSelectUserModePresenterProvider;

  private DaggerSelectUserModeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // The presenter factory below takes this provider as an argument, so it must be assigned
    // first.
    this.getContextProvider = new com_quamelia_coreapp_dependencyinjection_components_AppComponent_getContext(
        builder.appComponent);
    // The module factory gets the Context provider, not a Context, so AppComponent.getContext() is
    // not called until the presenter is first requested.
    this.providesSelectUserModePresenterProvider =
        DoubleCheck.provider(
            SelectUserModeModule_ProvidesSelectUserModePresenterFactory.create(
                builder.selectUserModeModule, getContextProvider));
  }

  @Override
  public void inject(SelectUserModeActivity selectUserModeActivity) {
    injectSelectUserModeActivity(selectUserModeActivity);
  }

  private SelectUserModeActivity injectSelectUserModeActivity(
      SelectUserModeActivity selectUserModeActivity) {
    // Each injection gets a new BaseInteractor built from the user and device-info repositories.
    // If AppComponent returns null for either, checkNotNull throws a NullPointerException with the
    // given message.
    BaseActivity_MembersInjector.injectMBaseInteractor(
        selectUserModeActivity,
        new BaseInteractor(
            checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"),
            checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    // Each injection creates a new LocationSettingsUtil; it is not shared between activities.
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        selectUserModeActivity, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        selectUserModeActivity,
        checkNotNull(
            appComponent.getStartSyncObservable(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMIsTablet(
        selectUserModeActivity,
        checkNotNull(
            appComponent.isTablet(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPreferences(
        selectUserModeActivity,
        checkNotNull(
            appComponent.getSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    // The first call here creates the presenter, and later injections receive that same instance.
    SelectUserModeActivity_MembersInjector.injectMSelectUserModePresenter(
        selectUserModeActivity, providesSelectUserModePresenterProvider.get());
    return selectUserModeActivity;
  }

  public static final class Builder {
    private SelectUserModeModule selectUserModeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called. The
     * setters use checkNotNull, so passing null fails at the setter instead.
     */
    public SelectUserModeComponent build() {
      if (selectUserModeModule == null) {
        throw new IllegalStateException(
            SelectUserModeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectUserModeComponent(this);
    }

    public Builder selectUserModeModule(SelectUserModeModule selectUserModeModule) {
      this.selectUserModeModule = checkNotNull(selectUserModeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getContext() to the Provider interface the presenter factory expects,
   * adding the same null check used in inject().
   */
  private static class com_quamelia_coreapp_dependencyinjection_components_AppComponent_getContext
      implements Provider<Context> {
    private final AppComponent appComponent;

    com_quamelia_coreapp_dependencyinjection_components_AppComponent_getContext(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
