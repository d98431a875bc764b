/*
 * Fills FeedfmBarFragment's two injected presenter fields from Providers supplied at construction.
 * injectMembers fetches one instance from each provider per call and assigns them through static
 * setters that write the package-private fields directly.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.bar.view;

import com.quamelia.coreapp.appmodules.home.feedfm.bar.presenter.FeedfmBarPresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedfmBarFragment_MembersInjector
    implements MembersInjector<FeedfmBarFragment> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  private final Provider<FeedfmBarPresenter> mFeedfmBarPresenterProvider;

  public FeedfmBarFragment_MembersInjector(
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<FeedfmBarPresenter> mFeedfmBarPresenterProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
    this.mFeedfmBarPresenterProvider = mFeedfmBarPresenterProvider;
  }

  public static MembersInjector<FeedfmBarFragment> create(
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<FeedfmBarPresenter> mFeedfmBarPresenterProvider) {
    return new FeedfmBarFragment_MembersInjector(
        mHomePresenterProvider, mFeedfmBarPresenterProvider);
  }

  /**
   * get() is called once on each provider per injection, HomePresenter first. Whether the same or
   * a new presenter comes back depends on the provider.
   */
  @Override
  public void injectMembers(FeedfmBarFragment instance) {
    injectMHomePresenter(instance, mHomePresenterProvider.get());
    injectMFeedfmBarPresenter(instance, mFeedfmBarPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the field is not private and this class
   * is in the same package.
   */
  public static void injectMHomePresenter(
      FeedfmBarFragment instance, HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }

  public static void injectMFeedfmBarPresenter(
      FeedfmBarFragment instance, FeedfmBarPresenter mFeedfmBarPresenter) {
    instance.mFeedfmBarPresenter = mFeedfmBarPresenter;
  }
}
