/*
 * Dagger members injector for ConnectMyFitnessPalFragment: it keeps a Provider of
 * MyFitnessPalConnectPresenter and, on each injectMembers call, asks it for a value and writes
 * that value straight into the fragment's mMyFitnessPalConnectPresenter field.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.view;

import com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter.MyFitnessPalConnectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectMyFitnessPalFragment_MembersInjector implements MembersInjector<ConnectMyFitnessPalFragment> {
  private final Provider<MyFitnessPalConnectPresenter> mMyFitnessPalConnectPresenterProvider;

  public ConnectMyFitnessPalFragment_MembersInjector(
      Provider<MyFitnessPalConnectPresenter> mMyFitnessPalConnectPresenterProvider) {
    this.mMyFitnessPalConnectPresenterProvider = mMyFitnessPalConnectPresenterProvider;
  }

  /**
   * Same as calling the constructor with the provider.
   */
  public static MembersInjector<ConnectMyFitnessPalFragment> create(
      Provider<MyFitnessPalConnectPresenter> mMyFitnessPalConnectPresenterProvider) {
    return new ConnectMyFitnessPalFragment_MembersInjector(
        mMyFitnessPalConnectPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectMyFitnessPalFragment instance) {
    injectMMyFitnessPalConnectPresenter(instance, mMyFitnessPalConnectPresenterProvider.get());
  }

  /**
   * Static so that component code can assign the field without an injector instance; no view is
   * registered with the presenter here.
   */
  public static void injectMMyFitnessPalConnectPresenter(ConnectMyFitnessPalFragment instance, MyFitnessPalConnectPresenter mMyFitnessPalConnectPresenter) {
    instance.mMyFitnessPalConnectPresenter = mMyFitnessPalConnectPresenter;
  }
}
