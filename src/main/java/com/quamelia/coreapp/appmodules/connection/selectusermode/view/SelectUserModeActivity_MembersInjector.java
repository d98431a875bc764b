/*
 * Fills the @Inject fields of SelectUserModeActivity from six Dagger providers. The five fields
 * declared on BaseActivity go through BaseActivity_MembersInjector, and then the activity's own
 * presenter field is set. Each injectMembers call asks every provider once, so whether an instance
 * is shared or new depends on the binding behind that provider.
 */
package com.quamelia.coreapp.appmodules.connection.selectusermode.view;

import android.content.SharedPreferences;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.selectusermode.presenter.SelectUserModePresenter;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUserModeActivity_MembersInjector implements MembersInjector<SelectUserModeActivity> {
  /**
   * Providers are held rather than instances, so no value is fetched until injectMembers runs.
   */
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<SelectUserModePresenter> mSelectUserModePresenterProvider;

  public SelectUserModeActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<SelectUserModePresenter> mSelectUserModePresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mSelectUserModePresenterProvider = mSelectUserModePresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor. The arguments must keep the order
   * injectMembers relies on: base interactor, location settings, sync observable, tablet flag,
   * preferences, presenter.
   */
  public static MembersInjector<SelectUserModeActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<SelectUserModePresenter> mSelectUserModePresenterProvider) {
    return new SelectUserModeActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider,
        mSelectUserModePresenterProvider);
  }

  @Override
  public void injectMembers(SelectUserModeActivity instance) {
    // Base-class fields are filled before the subclass field, so every inherited dependency is
    // already present by the time the presenter is set.
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    injectMSelectUserModePresenter(instance, mSelectUserModePresenterProvider.get());
  }

  /**
   * Static so this one field can be set without the providers. It writes the package-private field
   * directly, which only works from the activity's package.
   */
  public static void injectMSelectUserModePresenter(SelectUserModeActivity instance, SelectUserModePresenter mSelectUserModePresenter) {
    instance.mSelectUserModePresenter = mSelectUserModePresenter;
  }
}
