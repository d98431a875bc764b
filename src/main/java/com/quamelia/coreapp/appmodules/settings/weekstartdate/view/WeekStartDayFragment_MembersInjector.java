/*
 * Puts a WeekStartDayPresenter into a WeekStartDayFragment's field. The provider is queried once
 * per injectMembers call, not at construction.
 */
package com.quamelia.coreapp.appmodules.settings.weekstartdate.view;

import com.quamelia.coreapp.appmodules.settings.weekstartdate.presenter.WeekStartDayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekStartDayFragment_MembersInjector implements MembersInjector<WeekStartDayFragment> {
  private final Provider<WeekStartDayPresenter> mWeekStartDayPresenterProvider;

  public WeekStartDayFragment_MembersInjector(
      Provider<WeekStartDayPresenter> mWeekStartDayPresenterProvider) {
    this.mWeekStartDayPresenterProvider = mWeekStartDayPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the injector typed as
   * MembersInjector<WeekStartDayFragment>.
   */
  public static MembersInjector<WeekStartDayFragment> create(
      Provider<WeekStartDayPresenter> mWeekStartDayPresenterProvider) {
    return new WeekStartDayFragment_MembersInjector(
        mWeekStartDayPresenterProvider);
  }

  @Override
  public void injectMembers(WeekStartDayFragment instance) {
    injectMWeekStartDayPresenter(instance, mWeekStartDayPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mWeekStartDayPresenter must not be private. It can be called
   * without an injector instance.
   */
  public static void injectMWeekStartDayPresenter(WeekStartDayFragment instance, WeekStartDayPresenter mWeekStartDayPresenter) {
    instance.mWeekStartDayPresenter = mWeekStartDayPresenter;
  }
}
