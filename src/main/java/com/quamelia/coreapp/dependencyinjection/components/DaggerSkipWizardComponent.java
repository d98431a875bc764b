/*
 * Assembles the dependencies for SkipWizardActivity from a SkipWizardModule and a parent
 * AppComponent. The module supplies the view, and SkipPresenter_Factory builds SkipPresenter from
 * that view and a context taken from AppComponent, without a presenter method on the module.
 * inject() sets the shared BaseActivity fields from AppComponent and then hands the activity the
 * cached presenter, so every activity injected by one component gets the same SkipPresenter.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.skip.SkipContract;
import com.quamelia.coreapp.appmodules.connection.skip.presenter.SkipPresenter;
import com.quamelia.coreapp.appmodules.connection.skip.presenter.SkipPresenter_Factory;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.SkipWizardModule;
import com.quamelia.coreapp.dependencyinjection.modules.SkipWizardModule_ProvideSkipViewFactory;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the object graph for SkipWizardActivity: the presenter is built once per component.
 */
public final class DaggerSkipWizardComponent implements SkipWizardComponent {
  private AppComponent appComponent;

  private Provider<Context> getContextProvider;

  /**
   * Cached, so one view object is used per component.
   */
  private Provider<SkipContract.View> provideSkipViewProvider;

  private Provider<SkipPresenter> skipPresenterProvider;

  private DaggerSkipWizardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.getContextProvider = new ContextProvider(builder.appComponent);
    this.provideSkipViewProvider =
        DoubleCheck.provider(
            SkipWizardModule_ProvideSkipViewFactory.create(builder.skipWizardModule));
    // Assigned after both providers it takes, since create captures their current values;
    // reversing the order would give the factory nulls.
    this.skipPresenterProvider =
        DoubleCheck.provider(
            SkipPresenter_Factory.create(getContextProvider, provideSkipViewProvider));
  }

  @Override
  public void inject(SkipWizardActivity skipWizardActivity) {
    injectSkipWizardActivity(skipWizardActivity);
  }

  /**
   * Same BaseActivity wiring as the connection-wizard and user-select components. Each call
   * creates a new BaseInteractor and LocationSettingsUtil and checks the AppComponent values for
   * null one by one. Any null stops injection with a NullPointerException before the presenter is
   * set.
   */
  private SkipWizardActivity injectSkipWizardActivity(SkipWizardActivity instance) {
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
    // The null check comes before unboxing, so a missing tablet flag fails with the message given
    // here.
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
    // Set last, so a failed null check above leaves the presenter field unassigned.
    SkipWizardActivity_MembersInjector.injectMSkipPresenter(instance, skipPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SkipWizardModule skipWizardModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before AppComponent; an unset value throws IllegalStateException with that
     * type's canonical name.
     */
    public SkipWizardComponent build() {
      if (skipWizardModule == null) {
        throw new IllegalStateException(SkipWizardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSkipWizardComponent(this);
    }

    public Builder skipWizardModule(SkipWizardModule skipWizardModule) {
      // Null fails here with a NullPointerException; a second call overwrites the first module.
      this.skipWizardModule = Preconditions.checkNotNull(skipWizardModule);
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
     * Asks AppComponent on each call. Because the presenter provider caches, this is reached once
     * per component, when the presenter is first built.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
