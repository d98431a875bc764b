/*
 * Gives a RecordsFragment the HomePresenter, the same presenter type the home and achievements
 * fragments receive: injectMembers takes one from the provider on each call and writes it through
 * the static helper.
 */
package com.quamelia.coreapp.appmodules.home.records.view;

import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordsFragment_MembersInjector implements MembersInjector<RecordsFragment> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  public RecordsFragment_MembersInjector(
      Provider<HomePresenter> mHomePresenterProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<RecordsFragment> create(
      Provider<HomePresenter> mHomePresenterProvider) {
    return new RecordsFragment_MembersInjector(
        mHomePresenterProvider);
  }

  @Override
  public void injectMembers(RecordsFragment instance) {
    // Whether these fragments share one presenter instance depends on the provider's binding, not
    // on this class.
    injectMHomePresenter(instance, mHomePresenterProvider.get());
  }

  public static void injectMHomePresenter(RecordsFragment instance, HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }
}
