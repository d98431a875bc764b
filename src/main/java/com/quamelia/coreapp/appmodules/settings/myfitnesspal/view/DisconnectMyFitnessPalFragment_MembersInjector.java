/*
 * Dagger members injector for DisconnectMyFitnessPalFragment that takes a
 * MyFitnessPalDisconnectPresenter from its Provider and writes it into the fragment's field on
 * each injectMembers call.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.view;

import com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter.MyFitnessPalDisconnectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisconnectMyFitnessPalFragment_MembersInjector implements MembersInjector<DisconnectMyFitnessPalFragment> {
  private final Provider<MyFitnessPalDisconnectPresenter> mMyFitnessPalDisconnectPresenterProvider;

  public DisconnectMyFitnessPalFragment_MembersInjector(
      Provider<MyFitnessPalDisconnectPresenter> mMyFitnessPalDisconnectPresenterProvider) {
    this.mMyFitnessPalDisconnectPresenterProvider = mMyFitnessPalDisconnectPresenterProvider;
  }

  /**
   * Only wraps the constructor.
   */
  public static MembersInjector<DisconnectMyFitnessPalFragment> create(
      Provider<MyFitnessPalDisconnectPresenter> mMyFitnessPalDisconnectPresenterProvider) {
    return new DisconnectMyFitnessPalFragment_MembersInjector(
        mMyFitnessPalDisconnectPresenterProvider);
  }

  @Override
  public void injectMembers(DisconnectMyFitnessPalFragment instance) {
    injectMMyFitnessPalDisconnectPresenter(instance, mMyFitnessPalDisconnectPresenterProvider.get());
  }

  /**
   * Injection only assigns the field; MyFitnessPalDisconnectPresenter still needs
   * setDisconnectMfpView before checkScreenBackgroundColor or disconnectFromMfp, since both can
   * call its view.
   */
  public static void injectMMyFitnessPalDisconnectPresenter(DisconnectMyFitnessPalFragment instance, MyFitnessPalDisconnectPresenter mMyFitnessPalDisconnectPresenter) {
    instance.mMyFitnessPalDisconnectPresenter = mMyFitnessPalDisconnectPresenter;
  }
}
