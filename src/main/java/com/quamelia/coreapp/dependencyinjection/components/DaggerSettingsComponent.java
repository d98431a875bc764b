/*
 * Builds the dependencies for the settings screens, two activities and nine fragments, from a
 * SettingsModule and an AppComponent. Each public inject overload forwards to a private method
 * that sets that screen's fields. initialize() assigns providers in dependency order: the
 * permission action comes before the permission presenter, and four AppComponent adapters come
 * before the settings presenter. DoubleCheck keeps one permission presenter and one settings
 * presenter per component, shared by every screen that receives them. The GoogleFit, MyFitnessPal,
 * week-start, clear-data, user-mode and connected-equipment presenters are built fresh on every
 * inject call.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.home.userselection.interactor.ChangeAppUserInteractor;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.presenter.ClearWorkoutDataPresenter;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view.ClearWorkoutDataFragment;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view.ClearWorkoutDataFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.presenter.ConnectedEquipmentPresenter;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.view.ConnectedEquipmentFragment;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.view.ConnectedEquipmentFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.googlefit.presenter.GoogleFitPresenter;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConfigGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConfigGoogleFitFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConnectGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConnectGoogleFitFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter.MyFitnessPalConnectPresenter;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter.MyFitnessPalDisconnectPresenter;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.ConnectMyFitnessPalFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.ConnectMyFitnessPalFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.DisconnectMyFitnessPalFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.DisconnectMyFitnessPalFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.settings.presenter.SettingsPresenter;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsFragment;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.usermode.presenter.UserModePresenter;
import com.quamelia.coreapp.appmodules.settings.usermode.view.UserModeFragment;
import com.quamelia.coreapp.appmodules.settings.usermode.view.UserModeFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.presenter.WeekStartDayPresenter;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.view.WeekStartDayFragment;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.view.WeekStartDayFragment_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.SettingsModule;
import com.quamelia.coreapp.dependencyinjection.modules.SettingsModule_ProvidePermissionActionFactory;
import com.quamelia.coreapp.dependencyinjection.modules.SettingsModule_ProvidePermissionPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.SettingsModule_ProvideSettingsPresenterFactory;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * Kept for inject-time lookups: most presenters here are built directly from AppComponent
   * getters rather than through the provider fields.
   */
  private AppComponent appComponent;

  /**
   * Memoized through DoubleCheck; it feeds only the permission presenter provider.
   */
  private Provider<PermissionAction> providePermissionActionProvider;

  /**
   * One memoized instance is handed to SettingsActivity, SettingsDetailActivity, UserModeFragment
   * and ConnectedEquipmentFragment, so these four share the same presenter.
   */
  private Provider<PermissionPresenter> providePermissionPresenterProvider;

  /**
   * Non-caching adapter; its only use is as an input to the settings presenter factory.
   */
  private Provider<Context> getContextProvider;

  /**
   * Non-caching adapter; inject methods call appComponent.getStartSyncObservable() directly
   * instead of using this field.
   */
  private Provider<StartSyncObservable> getStartSyncObservableProvider;

  private Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable>
      getSyncErrorBroadcastObservableProvider;

  private Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable>
      getSyncSuccessfulBroadcastObservableProvider;

  /**
   * Memoized; only SettingsFragment receives it.
   */
  private Provider<SettingsPresenter> provideSettingsPresenterProvider;

  private DaggerSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // Must be assigned before the permission presenter line, because that factory is created with
    // this provider as an argument and would otherwise receive null.
    this.providePermissionActionProvider =
        DoubleCheck.provider(SettingsModule_ProvidePermissionActionFactory.create(builder.settingsModule));
    // The factory is given the action provider, not an action, so the action is created only when
    // the presenter is first requested.
    this.providePermissionPresenterProvider =
        DoubleCheck.provider(
            SettingsModule_ProvidePermissionPresenterFactory.create(
                builder.settingsModule, providePermissionActionProvider));
    // These four adapters pass each get() straight through to AppComponent with a null check. They
    // must exist before the settings presenter factory below captures them.
    this.getContextProvider = new com_quamelia_coreapp_dependencyinjection_components_AppComponent_getContext(
        builder.appComponent);
    this.getStartSyncObservableProvider = new com_quamelia_coreapp_dependencyinjection_components_AppComponent_getStartSyncObservable(
        builder.appComponent);
    this.getSyncErrorBroadcastObservableProvider = new com_quamelia_coreapp_dependencyinjection_components_AppComponent_getSyncErrorBroadcastObservable(
        builder.appComponent);
    this.getSyncSuccessfulBroadcastObservableProvider = new com_quamelia_coreapp_dependencyinjection_components_AppComponent_getSyncSuccessfulBroadcastObservable(
        builder.appComponent);
    // No AppComponent getter runs here. They run on the first
    // provideSettingsPresenterProvider.get(), and DoubleCheck then keeps the result for the
    // component's lifetime.
    this.provideSettingsPresenterProvider =
        DoubleCheck.provider(
            SettingsModule_ProvideSettingsPresenterFactory.create(
                builder.settingsModule,
                getContextProvider,
                getStartSyncObservableProvider,
                getSyncErrorBroadcastObservableProvider,
                getSyncSuccessfulBroadcastObservableProvider));
  }

  /**
   * Each overload differs only in its parameter type. The private injector it calls returns the
   * same instance it was given, and that return value is ignored.
   */
  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(SettingsDetailActivity settingsDetailActivity) {
    injectSettingsDetailActivity(settingsDetailActivity);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(ConnectGoogleFitFragment connectGoogleFitFragment) {
    injectConnectGoogleFitFragment(connectGoogleFitFragment);
  }

  @Override
  public void inject(ConfigGoogleFitFragment configGoogleFitFragment) {
    injectConfigGoogleFitFragment(configGoogleFitFragment);
  }

  @Override
  public void inject(ConnectMyFitnessPalFragment connectMyFitnessPalFragment) {
    injectConnectMyFitnessPalFragment(connectMyFitnessPalFragment);
  }

  @Override
  public void inject(DisconnectMyFitnessPalFragment disconnectMyFitnessPalFragment) {
    injectDisconnectMyFitnessPalFragment(disconnectMyFitnessPalFragment);
  }

  @Override
  public void inject(WeekStartDayFragment weekStartDayFragment) {
    injectWeekStartDayFragment(weekStartDayFragment);
  }

  @Override
  public void inject(ClearWorkoutDataFragment clearWorkoutDataFragment) {
    injectClearWorkoutDataFragment(clearWorkoutDataFragment);
  }

  @Override
  public void inject(UserModeFragment userModeFragment) {
    injectUserModeFragment(userModeFragment);
  }

  @Override
  public void inject(ConnectedEquipmentFragment connectedEquipmentFragment) {
    injectConnectedEquipmentFragment(connectedEquipmentFragment);
  }

  /**
   * Fills the base-activity fields the same way as injectSettingsDetailActivity, then sets the
   * shared permission presenter. Every getter result is null-checked, so a null from AppComponent
   * fails here with a NullPointerException.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity settingsActivity) {
    // A new BaseInteractor per activity. The repositories inside it are whatever AppComponent
    // returns on this call.
    BaseActivity_MembersInjector.injectMBaseInteractor(
        settingsActivity,
        new BaseInteractor(
            checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"),
            checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    // Each activity gets its own LocationSettingsUtil.
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        settingsActivity, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        settingsActivity,
        checkNotNull(
            appComponent.getStartSyncObservable(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMIsTablet(
        settingsActivity,
        checkNotNull(
            appComponent.isTablet(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPreferences(
        settingsActivity,
        checkNotNull(
            appComponent.getSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    // Goes through the DoubleCheck provider, so this is the same object the other three
    // permission-presenter consumers receive.
    SettingsActivity_MembersInjector.injectMPermissionPresenter(
        settingsActivity, providePermissionPresenterProvider.get());
    return settingsActivity;
  }

  /**
   * Identical sequence to injectSettingsActivity. It needs its own injector class only because the
   * presenter field belongs to SettingsDetailActivity.
   */
  private SettingsDetailActivity injectSettingsDetailActivity(
      SettingsDetailActivity settingsDetailActivity) {
    BaseActivity_MembersInjector.injectMBaseInteractor(
        settingsDetailActivity,
        new BaseInteractor(
            checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"),
            checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        settingsDetailActivity, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        settingsDetailActivity,
        checkNotNull(
            appComponent.getStartSyncObservable(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMIsTablet(
        settingsDetailActivity,
        checkNotNull(
            appComponent.isTablet(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPreferences(
        settingsDetailActivity,
        checkNotNull(
            appComponent.getSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    // Same shared permission presenter as the settings activity.
    SettingsDetailActivity_MembersInjector.injectMPermissionPresenter(
        settingsDetailActivity, providePermissionPresenterProvider.get());
    return settingsDetailActivity;
  }

  /**
   * Only the settings presenter is injected. Because it is memoized, a recreated SettingsFragment
   * injected by the same component gets the earlier presenter back.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
    SettingsFragment_MembersInjector.injectMSettingsPresenter(
        settingsFragment, provideSettingsPresenterProvider.get());
    return settingsFragment;
  }

  private ConnectGoogleFitFragment injectConnectGoogleFitFragment(
      ConnectGoogleFitFragment connectGoogleFitFragment) {
    // Builds a new GoogleFitPresenter from the Context. The connect and config fragments never
    // share one, even within one component.
    ConnectGoogleFitFragment_MembersInjector.injectMGoogleFitPresenter(
        connectGoogleFitFragment,
        new GoogleFitPresenter(
            checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method")));
    return connectGoogleFitFragment;
  }

  private ConfigGoogleFitFragment injectConfigGoogleFitFragment(
      ConfigGoogleFitFragment configGoogleFitFragment) {
    // Separate GoogleFitPresenter instance from the one given to ConnectGoogleFitFragment.
    ConfigGoogleFitFragment_MembersInjector.injectMGoogleFitPresenter(
        configGoogleFitFragment,
        new GoogleFitPresenter(
            checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method")));
    return configGoogleFitFragment;
  }

  private ConnectMyFitnessPalFragment injectConnectMyFitnessPalFragment(
      ConnectMyFitnessPalFragment connectMyFitnessPalFragment) {
    // New connect presenter per injection, built from the Context only.
    ConnectMyFitnessPalFragment_MembersInjector.injectMMyFitnessPalConnectPresenter(
        connectMyFitnessPalFragment,
        new MyFitnessPalConnectPresenter(
            checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method")));
    return connectMyFitnessPalFragment;
  }

  private DisconnectMyFitnessPalFragment injectDisconnectMyFitnessPalFragment(
      DisconnectMyFitnessPalFragment disconnectMyFitnessPalFragment) {
    // New disconnect presenter per injection. It is a different type from the connect presenter,
    // and the two fragments share no state through this component.
    DisconnectMyFitnessPalFragment_MembersInjector.injectMMyFitnessPalDisconnectPresenter(
        disconnectMyFitnessPalFragment,
        new MyFitnessPalDisconnectPresenter(
            checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method")));
    return disconnectMyFitnessPalFragment;
  }

  private WeekStartDayFragment injectWeekStartDayFragment(
      WeekStartDayFragment weekStartDayFragment) {
    // Arguments are evaluated left to right, so a null Context throws before the initial-day
    // repository is fetched.
    WeekStartDayFragment_MembersInjector.injectMWeekStartDayPresenter(
        weekStartDayFragment,
        new WeekStartDayPresenter(
            checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            checkNotNull(
                appComponent.getInitialDayRepository(),
                "Cannot return null from a non-@Nullable component method")));
    return weekStartDayFragment;
  }

  private ClearWorkoutDataFragment injectClearWorkoutDataFragment(
      ClearWorkoutDataFragment clearWorkoutDataFragment) {
    // New presenter per injection, built from the Context only.
    ClearWorkoutDataFragment_MembersInjector.injectMClearWorkoutDataPresenter(
        clearWorkoutDataFragment,
        new ClearWorkoutDataPresenter(
            checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method")));
    return clearWorkoutDataFragment;
  }

  /**
   * Fields are set in this order: preferences, then the user-mode presenter, then the shared
   * permission presenter.
   */
  private UserModeFragment injectUserModeFragment(UserModeFragment userModeFragment) {
    // The fragment's preferences and those given to ChangeAppUserInteractor come from two separate
    // getSharedPreferences() calls on AppComponent.
    UserModeFragment_MembersInjector.injectMPreferences(
        userModeFragment,
        checkNotNull(
            appComponent.getSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    // The interactor is built inside the presenter's argument list. Left-to-right evaluation means
    // getContext() is checked first, then the user repository, device-info repository and
    // preferences.
    UserModeFragment_MembersInjector.injectMUserModePresenter(
        userModeFragment,
        new UserModePresenter(
            checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            new ChangeAppUserInteractor(
                checkNotNull(
                    appComponent.getUserRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                checkNotNull(
                    appComponent.getDeviceInfoRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                checkNotNull(
                    appComponent.getSharedPreferences(),
                    "Cannot return null from a non-@Nullable component method"))));
    // Memoized permission presenter, the same instance the settings activities receive.
    UserModeFragment_MembersInjector.injectMPermissionPresenter(
        userModeFragment, providePermissionPresenterProvider.get());
    return userModeFragment;
  }

  private ConnectedEquipmentFragment injectConnectedEquipmentFragment(
      ConnectedEquipmentFragment connectedEquipmentFragment) {
    // The three sync observables are read here from AppComponent directly, not through the
    // provider fields used by the settings presenter. Argument order is Context, error observable,
    // success observable, start observable.
    ConnectedEquipmentFragment_MembersInjector.injectMConnectedEquipmentPresenter(
        connectedEquipmentFragment,
        new ConnectedEquipmentPresenter(
            checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            checkNotNull(
                appComponent.getSyncErrorBroadcastObservable(),
                "Cannot return null from a non-@Nullable component method"),
            checkNotNull(
                appComponent.getSyncSuccessfulBroadcastObservable(),
                "Cannot return null from a non-@Nullable component method"),
            checkNotNull(
                appComponent.getStartSyncObservable(),
                "Cannot return null from a non-@Nullable component method")));
    // Shared permission presenter, set after the equipment presenter is built.
    ConnectedEquipmentFragment_MembersInjector.injectMPermissionPresenter(
        connectedEquipmentFragment, providePermissionPresenterProvider.get());
    return connectedEquipmentFragment;
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type when a setter was skipped. The module
     * is checked first, so if both are missing the message names SettingsModule.
     */
    public SettingsComponent build() {
      if (settingsModule == null) {
        throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    /**
     * checkNotNull rejects a null module here, so build() only sees null when this setter was
     * never called.
     */
    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = checkNotNull(settingsModule);
      return this;
    }

    /**
     * Same null rule as the module setter. A later call replaces the earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.getContext() as a Provider. It is created once in initialize() but does not
   * cache.
   */
  private static class com_quamelia_coreapp_dependencyinjection_components_AppComponent_getContext
      implements Provider<Context> {
    private final AppComponent appComponent;

    com_quamelia_coreapp_dependencyinjection_components_AppComponent_getContext(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls AppComponent on every invocation and throws NullPointerException if it returns null.
     */
    @Override
    public Context get() {
      return checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through Provider used only as an input to the settings presenter factory.
   */
  private static class com_quamelia_coreapp_dependencyinjection_components_AppComponent_getStartSyncObservable
      implements Provider<StartSyncObservable> {
    private final AppComponent appComponent;

    com_quamelia_coreapp_dependencyinjection_components_AppComponent_getStartSyncObservable(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StartSyncObservable get() {
      return checkNotNull(
          appComponent.getStartSyncObservable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the sync-error observable. Like the others, it reads AppComponent on each get()
   * and never stores the result.
   */
  private static class
      com_quamelia_coreapp_dependencyinjection_components_AppComponent_getSyncErrorBroadcastObservable
      implements Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> {
    private final AppComponent appComponent;

    com_quamelia_coreapp_dependencyinjection_components_AppComponent_getSyncErrorBroadcastObservable(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SyncResponseListenerHelper.SyncErrorBroadcastObservable get() {
      return checkNotNull(
          appComponent.getSyncErrorBroadcastObservable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the sync-success observable, given to the settings presenter factory after the
   * error adapter, matching the factory's parameter order.
   */
  private static class
      com_quamelia_coreapp_dependencyinjection_components_AppComponent_getSyncSuccessfulBroadcastObservable
      implements Provider<
          SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> {
    private final AppComponent appComponent;

    com_quamelia_coreapp_dependencyinjection_components_AppComponent_getSyncSuccessfulBroadcastObservable(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable get() {
      return checkNotNull(
          appComponent.getSyncSuccessfulBroadcastObservable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
