/*
 * Fills the @Inject fields of UserSelectActivity from six Dagger providers. The five BaseActivity
 * fields go through BaseActivity_MembersInjector, and then the presenter is set. The presenter is
 * typed by the UserSelectContract.Presenter interface, so any binding of that interface can be
 * supplied.
 */
package com.quamelia.coreapp.appmodules.connection.userselection.view;

import android.content.SharedPreferences;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSelectActivity_MembersInjector implements MembersInjector<UserSelectActivity> {
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  /**
   * Boolean is boxed because Provider only takes a reference type.
   */
  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  /**
   * Declared against the contract interface rather than a concrete class, so the implementation is
   * whatever the graph binds for that interface.
   */
  private final Provider<UserSelectContract.Presenter> mUserSelectPresenterProvider;

  public UserSelectActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<UserSelectContract.Presenter> mUserSelectPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mUserSelectPresenterProvider = mUserSelectPresenterProvider;
  }

  /**
   * Static counterpart of the constructor; the arguments must keep the same order as the fields.
   */
  public static MembersInjector<UserSelectActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<UserSelectContract.Presenter> mUserSelectPresenterProvider) {
    return new UserSelectActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider,
        mUserSelectPresenterProvider);
  }

  @Override
  public void injectMembers(UserSelectActivity instance) {
    // Each provider's get() is called once per injection, with the base fields first and the
    // presenter last.
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    injectMUserSelectPresenter(instance, mUserSelectPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so it only works from the activity's package. It is
   * static so this one field can be set without the other providers.
   */
  public static void injectMUserSelectPresenter(UserSelectActivity instance, UserSelectContract.Presenter mUserSelectPresenter) {
    instance.mUserSelectPresenter = mUserSelectPresenter;
  }
}
