/*
 * Fills the injected fields of a FirmwareUpdateActivity from seven Dagger Providers held since
 * construction. injectMembers first sets the five BaseActivity fields through
 * BaseActivity_MembersInjector, then the activity's own presenter and permission presenter through
 * the two static inject methods. The activity's setActivityGraph triggers this from onCreate, so
 * it must finish before onResume, which calls mFirmwareUpdatePresenter directly.
 */
package com.quamelia.coreapp.appmodules.settings.firmwareupdate.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.firmwareupdate.presenter.FirmwareUpdatePresenter;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareUpdateActivity_MembersInjector implements MembersInjector<FirmwareUpdateActivity> {
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<FirmwareUpdatePresenter> mFirmwareUpdatePresenterProvider;

  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  /**
   * Keeps the providers without calling get, so nothing is obtained until injectMembers runs.
   */
  public FirmwareUpdateActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<FirmwareUpdatePresenter> mFirmwareUpdatePresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mFirmwareUpdatePresenterProvider = mFirmwareUpdatePresenterProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  /**
   * Static factory that only forwards to the constructor; parameter order must match it, and the
   * five base providers come first.
   */
  public static MembersInjector<FirmwareUpdateActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<FirmwareUpdatePresenter> mFirmwareUpdatePresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new FirmwareUpdateActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider,
        mFirmwareUpdatePresenterProvider,
        mPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdateActivity instance) {
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    // mPreferences is read later by getCurrentMachineType and written by handleToolboxResult, so
    // it must be set before the Toolbox flow runs.
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    // The activity's onResume and onPause forward to this presenter, so a null value here would
    // fail at the first resume.
    injectMFirmwareUpdatePresenter(instance, mFirmwareUpdatePresenterProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  public static void injectMFirmwareUpdatePresenter(
      FirmwareUpdateActivity instance, FirmwareUpdatePresenter mFirmwareUpdatePresenter) {
    instance.mFirmwareUpdatePresenter = mFirmwareUpdatePresenter;
  }

  /**
   * Same direct assignment as above; the permission callbacks in the activity call
   * requestPermission and checkGrantedPermission on this value.
   */
  public static void injectMPermissionPresenter(
      FirmwareUpdateActivity instance, PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
