/*
 * Sets HelpPowerFragment's help-detail presenter from a provider on each injectMembers call; the
 * static setter does the same assignment directly.
 */
package com.quamelia.coreapp.appmodules.help.helpdetail.view;

import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpPowerFragment_MembersInjector implements MembersInjector<HelpPowerFragment> {
  private final Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider;

  public HelpPowerFragment_MembersInjector(
      Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider) {
    this.mHelpDetailPresenterProvider = mHelpDetailPresenterProvider;
  }

  public static MembersInjector<HelpPowerFragment> create(
      Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider) {
    return new HelpPowerFragment_MembersInjector(
        mHelpDetailPresenterProvider);
  }

  @Override
  public void injectMembers(HelpPowerFragment instance) {
    injectMHelpDetailPresenter(instance, mHelpDetailPresenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so it must stay non-private; a presenter given here
   * replaces any previous one.
   */
  public static void injectMHelpDetailPresenter(HelpPowerFragment instance, HelpDetailContract.Presenter mHelpDetailPresenter) {
    instance.mHelpDetailPresenter = mHelpDetailPresenter;
  }
}
