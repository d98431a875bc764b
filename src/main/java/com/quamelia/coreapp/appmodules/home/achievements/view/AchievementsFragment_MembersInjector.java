/*
 * Sets the HomePresenter on an AchievementsFragment: create wraps a provider, and injectMembers
 * takes one presenter from it per call and writes it into the fragment's field through the static
 * helper, which callers can also use directly with a presenter they already hold.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsFragment_MembersInjector implements MembersInjector<AchievementsFragment> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  public AchievementsFragment_MembersInjector(
      Provider<HomePresenter> mHomePresenterProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<AchievementsFragment> create(
      Provider<HomePresenter> mHomePresenterProvider) {
    return new AchievementsFragment_MembersInjector(
        mHomePresenterProvider);
  }

  @Override
  public void injectMembers(AchievementsFragment instance) {
    injectMHomePresenter(instance, mHomePresenterProvider.get());
  }

  public static void injectMHomePresenter(AchievementsFragment instance, HomePresenter mHomePresenter) {
    // Writes the field directly, so it must stay non-private and the fragment must stay in this
    // package.
    instance.mHomePresenter = mHomePresenter;
  }
}
