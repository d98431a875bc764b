/*
 * Fills ConnectionWizardActivity's seven injected fields. The five it inherits are set through
 * BaseActivity_MembersInjector's static setters, and the pairing presenter and permission
 * presenter through this class's own. One provider is kept per field, and each value is fetched
 * once per injectMembers call. The inherited fields are set first, then the screen's own two
 * presenters.
 */
package com.quamelia.coreapp.appmodules.connection.connectionwizard.view;

import android.content.SharedPreferences;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter.ConnectionWizardPresenter;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionWizardActivity_MembersInjector implements MembersInjector<ConnectionWizardActivity> {
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<ConnectionWizardPresenter> mConnectionWizardPresenterProvider;

  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  /**
   * Only stores the seven providers. No value is fetched here.
   */
  public ConnectionWizardActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<ConnectionWizardPresenter> mConnectionWizardPresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mConnectionWizardPresenterProvider = mConnectionWizardPresenterProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the providers in the same order.
   */
  public static MembersInjector<ConnectionWizardActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<ConnectionWizardPresenter> mConnectionWizardPresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new ConnectionWizardActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider,
        mConnectionWizardPresenterProvider,
        mPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectionWizardActivity instance) {
    // The inherited fields are set through BaseActivity_MembersInjector because mBaseInteractor,
    // mLocationSettingsUtil and mStartSyncObservable are package-private in BaseActivity's
    // package. This class, in another package, cannot assign them directly.
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(instance, mStartSyncObservableProvider.get());
    // The provider's Boolean is unboxed into the primitive setter parameter, so a null would throw
    // NullPointerException here.
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    // The screen's own presenters are set last, each from a new get(). Whether the activity shares
    // a ConnectionWizardPresenter with anything else depends on the scope the graph gives it.
    injectMConnectionWizardPresenter(instance, mConnectionWizardPresenterProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mConnectionWizardPresenter must be visible to this class inside
   * ConnectionWizardActivity's package.
   */
  public static void injectMConnectionWizardPresenter(ConnectionWizardActivity instance, ConnectionWizardPresenter mConnectionWizardPresenter) {
    instance.mConnectionWizardPresenter = mConnectionWizardPresenter;
  }

  /**
   * Assigns the field directly, so mPermissionPresenter must be visible to this class inside
   * ConnectionWizardActivity's package.
   */
  public static void injectMPermissionPresenter(ConnectionWizardActivity instance, PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
