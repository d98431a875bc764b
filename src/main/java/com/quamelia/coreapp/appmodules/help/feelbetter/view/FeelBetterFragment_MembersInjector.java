/*
 * Sets the two presenter fields of FeelBetterFragment during injection: the feel-better presenter
 * that sends the support email, and the help-detail presenter that pages through the topic.
 */
package com.quamelia.coreapp.appmodules.help.feelbetter.view;

import com.quamelia.coreapp.appmodules.help.feelbetter.presenter.FeelBetterPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeelBetterFragment_MembersInjector implements MembersInjector<FeelBetterFragment> {
  /**
   * Each provider is asked once per injectMembers call, so what the fragment receives depends on
   * the binding behind that provider.
   */
  private final Provider<FeelBetterPresenter> mFeelBetterPresenterProvider;

  private final Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider;

  public FeelBetterFragment_MembersInjector(
      Provider<FeelBetterPresenter> mFeelBetterPresenterProvider,
      Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider) {
    this.mFeelBetterPresenterProvider = mFeelBetterPresenterProvider;
    this.mHelpDetailPresenterProvider = mHelpDetailPresenterProvider;
  }

  public static MembersInjector<FeelBetterFragment> create(
      Provider<FeelBetterPresenter> mFeelBetterPresenterProvider,
      Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider) {
    return new FeelBetterFragment_MembersInjector(
        mFeelBetterPresenterProvider,
        mHelpDetailPresenterProvider);
  }

  @Override
  public void injectMembers(FeelBetterFragment instance) {
    // The feel-better presenter is set before the help-detail one; neither setter reads the other
    // field.
    injectMFeelBetterPresenter(instance, mFeelBetterPresenterProvider.get());
    injectMHelpDetailPresenter(instance, mHelpDetailPresenterProvider.get());
  }

  public static void injectMFeelBetterPresenter(FeelBetterFragment instance, FeelBetterPresenter mFeelBetterPresenter) {
    instance.mFeelBetterPresenter = mFeelBetterPresenter;
  }

  /**
   * Static, so the field can be set without a provider; it writes the package-visible field
   * directly.
   */
  public static void injectMHelpDetailPresenter(FeelBetterFragment instance, HelpDetailContract.Presenter mHelpDetailPresenter) {
    instance.mHelpDetailPresenter = mHelpDetailPresenter;
  }
}
