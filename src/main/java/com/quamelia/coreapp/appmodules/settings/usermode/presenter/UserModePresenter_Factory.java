/*
 * Builds UserModePresenter for Dagger. It holds providers for the Context and the
 * ChangeAppUserInteractor, and pulls a fresh value from each on every get(). create() is the
 * static entry that wires the two providers into a new factory.
 */
package com.quamelia.coreapp.appmodules.settings.usermode.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.userselection.interactor.ChangeAppUserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModePresenter_Factory implements Factory<UserModePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ChangeAppUserInteractor> changeAppUserInteractorProvider;

  public UserModePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ChangeAppUserInteractor> changeAppUserInteractorProvider) {
    this.contextProvider = contextProvider;
    this.changeAppUserInteractorProvider = changeAppUserInteractorProvider;
  }

  @Override
  public UserModePresenter get() {
    // Every call builds a new presenter. Any sharing of one instance depends on how the factory is
    // scoped where it is used.
    return new UserModePresenter(contextProvider.get(), changeAppUserInteractorProvider.get());
  }

  public static Factory<UserModePresenter> create(
      Provider<Context> contextProvider,
      Provider<ChangeAppUserInteractor> changeAppUserInteractorProvider) {
    return new UserModePresenter_Factory(contextProvider, changeAppUserInteractorProvider);
  }
}
