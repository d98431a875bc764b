/*
 * Dagger members injector for ConfigGoogleFitFragment that assigns its package-private
 * GoogleFitPresenter field from a Provider, asking the provider on each injectMembers call.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.view;

import com.quamelia.coreapp.appmodules.settings.googlefit.presenter.GoogleFitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigGoogleFitFragment_MembersInjector implements MembersInjector<ConfigGoogleFitFragment> {
  private final Provider<GoogleFitPresenter> mGoogleFitPresenterProvider;

  public ConfigGoogleFitFragment_MembersInjector(
      Provider<GoogleFitPresenter> mGoogleFitPresenterProvider) {
    this.mGoogleFitPresenterProvider = mGoogleFitPresenterProvider;
  }

  /**
   * Only wraps the constructor.
   */
  public static MembersInjector<ConfigGoogleFitFragment> create(
      Provider<GoogleFitPresenter> mGoogleFitPresenterProvider) {
    return new ConfigGoogleFitFragment_MembersInjector(
        mGoogleFitPresenterProvider);
  }

  @Override
  public void injectMembers(ConfigGoogleFitFragment instance) {
    injectMGoogleFitPresenter(instance, mGoogleFitPresenterProvider.get());
  }

  /**
   * Static so that component code can set the field without an injector instance; it does not
   * register the fragment with the presenter, which setActivityGraph does afterwards.
   */
  public static void injectMGoogleFitPresenter(ConfigGoogleFitFragment instance, GoogleFitPresenter mGoogleFitPresenter) {
    instance.mGoogleFitPresenter = mGoogleFitPresenter;
  }
}
