/*
 * Injects a SettingsDetailActivity with six providers stored at construction, and pulls one value
 * from each provider on every injectMembers call. Five of the values land in fields declared by
 * BaseActivity and are written through BaseActivity_MembersInjector's static setters. The sixth, a
 * PermissionPresenter, lands in this activity's own field. The injector holds only providers,
 * never the objects themselves, so one instance can inject any number of activities.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import android.content.SharedPreferences;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsDetailActivity_MembersInjector implements MembersInjector<SettingsDetailActivity> {
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  /**
   * Stores the providers as given. None of them is checked for null or queried here, so no
   * dependency is created until injectMembers runs.
   */
  public SettingsDetailActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  /**
   * Same as calling the constructor. It hands back the injector typed as
   * MembersInjector<SettingsDetailActivity>.
   */
  public static MembersInjector<SettingsDetailActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new SettingsDetailActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider,
        mPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsDetailActivity instance) {
    // The order decides which fields are written if a provider throws. Setters before the failing
    // one have already run, and later fields stay unset.
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works only because mPermissionPresenter is not private.
   * Because the method is static, a single field can be set without an injector instance.
   */
  public static void injectMPermissionPresenter(SettingsDetailActivity instance, PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
