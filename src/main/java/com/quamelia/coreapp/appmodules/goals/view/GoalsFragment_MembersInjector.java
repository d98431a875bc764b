/*
 * Fills the fragment's presenter field during injection, taking a new value from the provider on
 * each injectMembers call; the static setter does the same assignment directly.
 */
package com.quamelia.coreapp.appmodules.goals.view;

import com.quamelia.coreapp.appmodules.goals.presenter.GoalsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoalsFragment_MembersInjector implements MembersInjector<GoalsFragment> {
  private final Provider<GoalsPresenter> mGoalsPresenterProvider;

  public GoalsFragment_MembersInjector(
      Provider<GoalsPresenter> mGoalsPresenterProvider) {
    this.mGoalsPresenterProvider = mGoalsPresenterProvider;
  }

  public static MembersInjector<GoalsFragment> create(
      Provider<GoalsPresenter> mGoalsPresenterProvider) {
    return new GoalsFragment_MembersInjector(
        mGoalsPresenterProvider);
  }

  @Override
  public void injectMembers(GoalsFragment instance) {
    injectMGoalsPresenter(instance, mGoalsPresenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so that field must stay non-private.
   */
  public static void injectMGoalsPresenter(GoalsFragment instance, GoalsPresenter mGoalsPresenter) {
    instance.mGoalsPresenter = mGoalsPresenter;
  }
}
