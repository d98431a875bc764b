/*
 * Sets the HomeGraphicPresenter on a HomeGraphicFragment: injectMembers takes one presenter from
 * the provider given to create or the constructor and writes it into the fragment's field through
 * the static helper.
 */
package com.quamelia.coreapp.appmodules.home.graphics;

import com.quamelia.coreapp.appmodules.home.graphics.presenter.HomeGraphicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeGraphicFragment_MembersInjector implements MembersInjector<HomeGraphicFragment> {
  private final Provider<HomeGraphicPresenter> mHomeGraphicPresenterProvider;

  public HomeGraphicFragment_MembersInjector(
      Provider<HomeGraphicPresenter> mHomeGraphicPresenterProvider) {
    this.mHomeGraphicPresenterProvider = mHomeGraphicPresenterProvider;
  }

  public static MembersInjector<HomeGraphicFragment> create(
      Provider<HomeGraphicPresenter> mHomeGraphicPresenterProvider) {
    return new HomeGraphicFragment_MembersInjector(
        mHomeGraphicPresenterProvider);
  }

  @Override
  public void injectMembers(HomeGraphicFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice replaces the
    // presenter with whatever the provider returns then.
    injectMHomeGraphicPresenter(instance, mHomeGraphicPresenterProvider.get());
  }

  public static void injectMHomeGraphicPresenter(HomeGraphicFragment instance, HomeGraphicPresenter mHomeGraphicPresenter) {
    instance.mHomeGraphicPresenter = mHomeGraphicPresenter;
  }
}
