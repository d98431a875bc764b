/*
 * Dagger members injector for ConnectGoogleFitFragment: injectMembers asks the Provider for a
 * GoogleFitPresenter and writes it into the fragment's mGoogleFitPresenter field.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.view;

import com.quamelia.coreapp.appmodules.settings.googlefit.presenter.GoogleFitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectGoogleFitFragment_MembersInjector implements MembersInjector<ConnectGoogleFitFragment> {
  private final Provider<GoogleFitPresenter> mGoogleFitPresenterProvider;

  public ConnectGoogleFitFragment_MembersInjector(
      Provider<GoogleFitPresenter> mGoogleFitPresenterProvider) {
    this.mGoogleFitPresenterProvider = mGoogleFitPresenterProvider;
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static MembersInjector<ConnectGoogleFitFragment> create(
      Provider<GoogleFitPresenter> mGoogleFitPresenterProvider) {
    return new ConnectGoogleFitFragment_MembersInjector(
        mGoogleFitPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectGoogleFitFragment instance) {
    injectMGoogleFitPresenter(instance, mGoogleFitPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package; whether this fragment and
   * ConfigGoogleFitFragment share one presenter instance depends on the provider.
   */
  public static void injectMGoogleFitPresenter(ConnectGoogleFitFragment instance, GoogleFitPresenter mGoogleFitPresenter) {
    instance.mGoogleFitPresenter = mGoogleFitPresenter;
  }
}
