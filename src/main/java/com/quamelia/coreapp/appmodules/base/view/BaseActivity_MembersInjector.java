/*
 * Five providers are held from construction, one per injected field of BaseActivity. Each
 * injectMembers call takes one value from each provider and hands it to a static setter that only
 * assigns the field. The static setters let other injectors fill these fields.
 * ConnectionWizardActivity_MembersInjector uses them for the fields its activity inherits.
 */
package com.quamelia.coreapp.appmodules.base.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of BaseActivity; the screens' components call the static setters.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  /**
   * Only stores the providers. No value is fetched until injectMembers runs, so a provider that
   * fails shows up at injection time, not here.
   */
  public BaseActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the providers in the same order.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider) {
    return new BaseActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A new get() is made for each field on every call, so whether two activities share the
    // interactor or the preferences depends on each provider's scope, not on this class.
    injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    injectMLocationSettingsUtil(instance, mLocationSettingsUtilProvider.get());
    injectMStartSyncObservable(instance, mStartSyncObservableProvider.get());
    // The Boolean from the provider is unboxed into the primitive setter parameter, so a null from
    // the provider throws NullPointerException here.
    injectMIsTablet(instance, mIsTabletProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  public static void injectMBaseInteractor(BaseActivity instance, BaseInteractor mBaseInteractor) {
    instance.mBaseInteractor = mBaseInteractor;
  }

  public static void injectMLocationSettingsUtil(
      BaseActivity instance, LocationSettingsUtil mLocationSettingsUtil) {
    instance.mLocationSettingsUtil = mLocationSettingsUtil;
  }

  public static void injectMStartSyncObservable(
      BaseActivity instance, StartSyncObservable mStartSyncObservable) {
    instance.mStartSyncObservable = mStartSyncObservable;
  }

  /**
   * Takes a primitive, so the field holds false until this setter runs.
   */
  public static void injectMIsTablet(BaseActivity instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }

  /**
   * BaseActivity.onResume checks mPreferences for null before reading it, so an activity resumed
   * before this setter runs does not start an automatic sync.
   */
  public static void injectMPreferences(BaseActivity instance, SharedPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
