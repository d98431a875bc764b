/*
 * Fills the @Inject fields of SkipWizardActivity from six Dagger providers. The five BaseActivity
 * fields go through BaseActivity_MembersInjector, and then the activity's SkipPresenter is set.
 * Each injectMembers call asks every provider once, so shared or fresh instances depend on the
 * bindings behind them.
 */
package com.quamelia.coreapp.appmodules.connection.skip.view;

import android.content.SharedPreferences;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.skip.presenter.SkipPresenter;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkipWizardActivity_MembersInjector implements MembersInjector<SkipWizardActivity> {
  /**
   * Holds providers rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<SkipPresenter> mSkipPresenterProvider;

  public SkipWizardActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<SkipPresenter> mSkipPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mSkipPresenterProvider = mSkipPresenterProvider;
  }

  /**
   * Static equivalent of the constructor. The arguments must come in the same order: base
   * interactor, location settings, sync observable, tablet flag, preferences, presenter.
   */
  public static MembersInjector<SkipWizardActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<SkipPresenter> mSkipPresenterProvider) {
    return new SkipWizardActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider,
        mSkipPresenterProvider);
  }

  @Override
  public void injectMembers(SkipWizardActivity instance) {
    // Inherited fields are assigned first, in the order the providers were given.
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    // The presenter is set last, after all the base-class dependencies are in place.
    injectMSkipPresenter(instance, mSkipPresenterProvider.get());
  }

  /**
   * Static so the presenter field can be set on its own. The direct assignment needs
   * mSkipPresenter to be non-private and this class to sit in the activity's package.
   */
  public static void injectMSkipPresenter(SkipWizardActivity instance, SkipPresenter mSkipPresenter) {
    instance.mSkipPresenter = mSkipPresenter;
  }
}
