/*
 * Dagger members injector that fills ClearWorkoutDataFragment's package-private presenter field
 * from a Provider; injectMembers asks the provider for a value on every call and assigns it
 * directly.
 */
package com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view;

import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.presenter.ClearWorkoutDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * create only wraps the constructor, so both give the same injector.
 */
public final class ClearWorkoutDataFragment_MembersInjector implements MembersInjector<ClearWorkoutDataFragment> {
  private final Provider<ClearWorkoutDataPresenter> mClearWorkoutDataPresenterProvider;

  public ClearWorkoutDataFragment_MembersInjector(
      Provider<ClearWorkoutDataPresenter> mClearWorkoutDataPresenterProvider) {
    this.mClearWorkoutDataPresenterProvider = mClearWorkoutDataPresenterProvider;
  }

  public static MembersInjector<ClearWorkoutDataFragment> create(
      Provider<ClearWorkoutDataPresenter> mClearWorkoutDataPresenterProvider) {
    return new ClearWorkoutDataFragment_MembersInjector(
        mClearWorkoutDataPresenterProvider);
  }

  @Override
  public void injectMembers(ClearWorkoutDataFragment instance) {
    injectMClearWorkoutDataPresenter(instance, mClearWorkoutDataPresenterProvider.get());
  }

  /**
   * Static so that component code can set the field without an injector instance; the value is
   * assigned as given, with no null check.
   */
  public static void injectMClearWorkoutDataPresenter(ClearWorkoutDataFragment instance, ClearWorkoutDataPresenter mClearWorkoutDataPresenter) {
    instance.mClearWorkoutDataPresenter = mClearWorkoutDataPresenter;
  }
}
