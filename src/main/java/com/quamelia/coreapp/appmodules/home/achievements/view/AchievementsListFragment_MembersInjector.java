/*
 * Fills both presenters of an AchievementsListFragment, the list presenter and the HomePresenter,
 * each from its own provider. injectMembers asks each provider once per call and hands the results
 * to the static setters. Those setters write the fragment's non-private fields directly and can
 * also be called alone to set one field.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

import com.quamelia.coreapp.appmodules.home.achievements.presenter.AchievementsListPresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsListFragment_MembersInjector implements MembersInjector<AchievementsListFragment> {
  private final Provider<AchievementsListPresenter> mAchievementsListPresenterProvider;

  private final Provider<HomePresenter> mHomePresenterProvider;

  public AchievementsListFragment_MembersInjector(
      Provider<AchievementsListPresenter> mAchievementsListPresenterProvider,
      Provider<HomePresenter> mHomePresenterProvider) {
    this.mAchievementsListPresenterProvider = mAchievementsListPresenterProvider;
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<AchievementsListFragment> create(
      Provider<AchievementsListPresenter> mAchievementsListPresenterProvider,
      Provider<HomePresenter> mHomePresenterProvider) {
    return new AchievementsListFragment_MembersInjector(
        mAchievementsListPresenterProvider,
        mHomePresenterProvider);
  }

  @Override
  public void injectMembers(AchievementsListFragment instance) {
    // The list presenter is fetched and set before the home presenter; each get() runs at
    // injection time, not when the fragment first uses the field.
    injectMAchievementsListPresenter(instance, mAchievementsListPresenterProvider.get());
    injectMHomePresenter(instance, mHomePresenterProvider.get());
  }

  public static void injectMAchievementsListPresenter(AchievementsListFragment instance, AchievementsListPresenter mAchievementsListPresenter) {
    instance.mAchievementsListPresenter = mAchievementsListPresenter;
  }

  public static void injectMHomePresenter(AchievementsListFragment instance, HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }
}
