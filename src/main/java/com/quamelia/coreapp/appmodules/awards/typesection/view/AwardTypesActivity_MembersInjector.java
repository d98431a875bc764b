/*
 * Fills every injected field of AwardTypesActivity from Dagger providers. The five BaseActivity
 * fields are set first, through BaseActivity_MembersInjector, followed by the activity's own
 * presenter, value builder and permission presenter. injectMembers takes one instance from each
 * provider per call, in the order the constructor lists them.
 */
package com.quamelia.coreapp.appmodules.awards.typesection.view;

import android.content.SharedPreferences;
import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardTypesActivity_MembersInjector implements MembersInjector<AwardTypesActivity> {
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  /**
   * Supplies the boxed value for BaseActivity's mIsTablet field.
   */
  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<AwardTypesContract.AwardTypesPresenter> mAwardTypesPresenterProvider;

  private final Provider<AwardValueBuilder> mAwardValueBuilderProvider;

  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  /**
   * Only stores the eight providers; nothing is fetched until injectMembers runs.
   */
  public AwardTypesActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<AwardTypesContract.AwardTypesPresenter> mAwardTypesPresenterProvider,
      Provider<AwardValueBuilder> mAwardValueBuilderProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mAwardTypesPresenterProvider = mAwardTypesPresenterProvider;
    this.mAwardValueBuilderProvider = mAwardValueBuilderProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  /**
   * Static factory that forwards the eight providers to the constructor in the same order.
   */
  public static MembersInjector<AwardTypesActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<AwardTypesContract.AwardTypesPresenter> mAwardTypesPresenterProvider,
      Provider<AwardValueBuilder> mAwardValueBuilderProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new AwardTypesActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider,
        mAwardTypesPresenterProvider,
        mAwardValueBuilderProvider,
        mPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(AwardTypesActivity instance) {
    // Writes the five BaseActivity fields through BaseActivity_MembersInjector's static methods,
    // before any of the activity's own fields.
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    // Each get() runs on every injection; whether it returns a new or a shared object depends on
    // the provider's binding.
    injectMAwardTypesPresenter(instance, mAwardTypesPresenterProvider.get());
    injectMAwardValueBuilder(instance, mAwardValueBuilderProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  /**
   * The static setters write the package-private fields directly, so they can be called without
   * building a full injector; those fields cannot become private.
   */
  public static void injectMAwardTypesPresenter(AwardTypesActivity instance, AwardTypesContract.AwardTypesPresenter mAwardTypesPresenter) {
    instance.mAwardTypesPresenter = mAwardTypesPresenter;
  }

  public static void injectMAwardValueBuilder(AwardTypesActivity instance, AwardValueBuilder mAwardValueBuilder) {
    instance.mAwardValueBuilder = mAwardValueBuilder;
  }

  public static void injectMPermissionPresenter(AwardTypesActivity instance, PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
