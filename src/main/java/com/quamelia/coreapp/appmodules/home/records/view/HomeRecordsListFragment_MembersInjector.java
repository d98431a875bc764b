/*
 * Puts a RecordsPresenter into a HomeRecordsListFragment: injectMembers fetches one from the
 * provider on each call and assigns it through the static helper, which writes the fragment's
 * mPresenter field directly and can be used alone.
 */
package com.quamelia.coreapp.appmodules.home.records.view;

import com.quamelia.coreapp.appmodules.home.records.presenter.RecordsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRecordsListFragment_MembersInjector implements MembersInjector<HomeRecordsListFragment> {
  private final Provider<RecordsPresenter> mPresenterProvider;

  public HomeRecordsListFragment_MembersInjector(
      Provider<RecordsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeRecordsListFragment> create(
      Provider<RecordsPresenter> mPresenterProvider) {
    return new HomeRecordsListFragment_MembersInjector(
        mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeRecordsListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The field is set as given, with no null check.
   */
  public static void injectMPresenter(HomeRecordsListFragment instance, RecordsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
