/*
 * Supplies UserSelectionPresenter instances to Dagger, resolving a Context and a
 * ChangeAppUserInteractor from their providers each time get() is called; create() is a static
 * shorthand for the constructor.
 */
package com.quamelia.coreapp.appmodules.home.userselection.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.userselection.interactor.ChangeAppUserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSelectionPresenter_Factory implements Factory<UserSelectionPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ChangeAppUserInteractor> changeAppUserInteractorProvider;

  public UserSelectionPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ChangeAppUserInteractor> changeAppUserInteractorProvider) {
    this.contextProvider = contextProvider;
    this.changeAppUserInteractorProvider = changeAppUserInteractorProvider;
  }

  @Override
  public UserSelectionPresenter get() {
    // No instance is cached, so each call yields a fresh presenter with its own current and
    // selected user state.
    return new UserSelectionPresenter(contextProvider.get(), changeAppUserInteractorProvider.get());
  }

  public static Factory<UserSelectionPresenter> create(
      Provider<Context> contextProvider,
      Provider<ChangeAppUserInteractor> changeAppUserInteractorProvider) {
    return new UserSelectionPresenter_Factory(contextProvider, changeAppUserInteractorProvider);
  }
}
