/*
 * Builds and injects the object graph for the award types screen. The Builder collects an
 * AwardTypesModule and an AppComponent, and initialize then links per-screen providers to app-wide
 * values that are pulled through small AppComponent adapters. Every module-backed provider is
 * wrapped in DoubleCheck, so each builds its value once per component instance. inject fills the
 * BaseActivity members first and the AwardTypesActivity members after them.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;
import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule_ProvideAwardTypesActivityFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule_ProvideAwardTypesInteractorFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule_ProvideAwardTypesPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule_ProvideAwardTypesViewFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule_ProvideAwardValueBuilderFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule_ProvidePermissionActionFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule_ProvidePermissionPresenterFactory;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAwardTypesComponent implements AwardTypesComponent {
  /**
   * Read directly during injection for the BaseActivity members. The nested adapter providers keep
   * their own reference to the same object.
   */
  private AppComponent appComponent;

  /**
   * The adapter providers in this group do not cache. Each get() asks the AppComponent again and
   * throws NullPointerException if it returns null.
   */
  private Provider<Context> getContextProvider;

  private Provider<Repository<Award>> getAwardRespositoryProvider;

  private Provider<Repository<AwardType>> getAwardTypeRepositoryProvider;

  private Provider<Repository<User>> getUserRepositoryProvider;

  private Provider<InitialDay> getInitialDayProvider;

  /**
   * The DoubleCheck-wrapped providers from here on build their value on the first get(). They
   * return that same instance for the life of this component.
   */
  private Provider<AwardTypesContract.AwardTypesInteractor> provideAwardTypesInteractorProvider;

  private Provider<AwardTypesContract.AwardTypesView> provideAwardTypesViewProvider;

  private Provider<AwardTypesContract.AwardTypesPresenter> provideAwardTypesPresenterProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private Provider<Repository<Week>> getWeekRepositoryProvider;

  private Provider<AwardValueBuilder> provideAwardValueBuilderProvider;

  private Provider<AwardTypesActivity> provideAwardTypesActivityProvider;

  private Provider<PermissionAction> providePermissionActionProvider;

  private Provider<PermissionPresenter> providePermissionPresenterProvider;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerAwardTypesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory receives the provider fields as they stand at
   * that moment. A provider assigned after the factory that uses it would reach that factory as
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.getContextProvider = new ContextProvider(builder.appComponent);
    this.getAwardRespositoryProvider = new AwardRespositoryProvider(builder.appComponent);
    this.getAwardTypeRepositoryProvider = new AwardTypeRepositoryProvider(builder.appComponent);
    this.getUserRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
    this.getInitialDayProvider = new InitialDayProvider(builder.appComponent);
    // The factory gets the four repository and day providers, not their values. The AppComponent
    // is therefore first queried when the interactor is built, not here.
    this.provideAwardTypesInteractorProvider =
        DoubleCheck.provider(
            AwardTypesModule_ProvideAwardTypesInteractorFactory.create(
                builder.awardTypesModule,
                getAwardRespositoryProvider,
                getAwardTypeRepositoryProvider,
                getUserRepositoryProvider,
                getInitialDayProvider));
    this.provideAwardTypesViewProvider =
        DoubleCheck.provider(
            AwardTypesModule_ProvideAwardTypesViewFactory.create(builder.awardTypesModule));
    // Depends on the interactor and view providers assigned just above. Because those are cached,
    // the presenter and any other user of them share one interactor and one view.
    this.provideAwardTypesPresenterProvider =
        DoubleCheck.provider(
            AwardTypesModule_ProvideAwardTypesPresenterFactory.create(
                builder.awardTypesModule,
                getContextProvider,
                provideAwardTypesInteractorProvider,
                provideAwardTypesViewProvider));
    // These two adapters are used only by the award value builder, so they are assigned just
    // before its factory.
    this.getSharedPreferencesProvider = new SharedPreferencesProvider(builder.appComponent);
    this.getWeekRepositoryProvider = new WeekRepositoryProvider(builder.appComponent);
    this.provideAwardValueBuilderProvider =
        DoubleCheck.provider(
            AwardTypesModule_ProvideAwardValueBuilderFactory.create(
                builder.awardTypesModule,
                getContextProvider,
                getSharedPreferencesProvider,
                getWeekRepositoryProvider));
    // Cached, so the permission action and the permission presenter both receive the same activity
    // object from the module.
    this.provideAwardTypesActivityProvider =
        DoubleCheck.provider(
            AwardTypesModule_ProvideAwardTypesActivityFactory.create(builder.awardTypesModule));
    this.providePermissionActionProvider =
        DoubleCheck.provider(
            AwardTypesModule_ProvidePermissionActionFactory.create(
                builder.awardTypesModule, provideAwardTypesActivityProvider));
    // Must follow the permission action provider, since it takes that provider as its first
    // dependency.
    this.providePermissionPresenterProvider =
        DoubleCheck.provider(
            AwardTypesModule_ProvidePermissionPresenterFactory.create(
                builder.awardTypesModule,
                providePermissionActionProvider,
                provideAwardTypesActivityProvider));
  }

  /**
   * The instance returned by the helper is not used; the activity passed in is changed in place.
   */
  @Override
  public void inject(AwardTypesActivity awardTypesActivity) {
    injectAwardTypesActivity(awardTypesActivity);
  }

  /**
   * BaseInteractor and LocationSettingsUtil are created anew on every call. The three
   * AwardTypesActivity members come from cached providers, so a second inject on the same
   * component hands over the same presenter, value builder and permission presenter.
   */
  private AwardTypesActivity injectAwardTypesActivity(AwardTypesActivity instance) {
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
    // isTablet() returns a boxed value. It is null-checked before booleanValue(), so a null fails
    // with the component message instead of a bare unboxing error.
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
    AwardTypesActivity_MembersInjector.injectMAwardTypesPresenter(
        instance, provideAwardTypesPresenterProvider.get());
    AwardTypesActivity_MembersInjector.injectMAwardValueBuilder(
        instance, provideAwardValueBuilderProvider.get());
    AwardTypesActivity_MembersInjector.injectMPermissionPresenter(
        instance, providePermissionPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build(); the order of the calls does not matter.
   */
  public static final class Builder {
    private AwardTypesModule awardTypesModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. For example, builder().appComponent(app).build() throws
     * IllegalStateException naming AwardTypesModule, and if neither setter ran, the message also
     * names the module.
     */
    public AwardTypesComponent build() {
      if (awardTypesModule == null) {
        throw new IllegalStateException(
            AwardTypesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAwardTypesComponent(this);
    }

    public Builder awardTypesModule(AwardTypesModule awardTypesModule) {
      // A null argument fails here at once with NullPointerException, not later at build().
      this.awardTypesModule = Preconditions.checkNotNull(awardTypesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every get() calls getContext() on the AppComponent. Nothing is stored, so any caching depends
   * on what the AppComponent returns.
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
   * Same pass-through pattern as ContextProvider, null check included. The same holds for each
   * adapter below.
   */
  private static class AwardRespositoryProvider implements Provider<Repository<Award>> {
    private final AppComponent appComponent;

    AwardRespositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Award> get() {
      return Preconditions.checkNotNull(
          appComponent.getAwardRespository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AwardTypeRepositoryProvider implements Provider<Repository<AwardType>> {
    private final AppComponent appComponent;

    AwardTypeRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<AwardType> get() {
      return Preconditions.checkNotNull(
          appComponent.getAwardTypeRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepositoryProvider implements Provider<Repository<User>> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<User> get() {
      return Preconditions.checkNotNull(
          appComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() fetches the value again. The interactor factory's only read of it happens when the
   * cached interactor is built.
   */
  private static class InitialDayProvider implements Provider<InitialDay> {
    private final AppComponent appComponent;

    InitialDayProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InitialDay get() {
      return Preconditions.checkNotNull(
          appComponent.getInitialDay(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fed only to the award value builder. The injection method reads shared preferences straight
   * from the AppComponent.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    SharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.getSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WeekRepositoryProvider implements Provider<Repository<Week>> {
    private final AppComponent appComponent;

    WeekRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Week> get() {
      return Preconditions.checkNotNull(
          appComponent.getWeekRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
