package com.quamelia.coreapp.appmodules.home.feedfm.bar.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FeedfmBarPresenter for Dagger. Each get() makes a new presenter with the Context the
 * provider returns at that moment, so nothing is cached here; create is a static shortcut for the
 * constructor.
 */
public final class FeedfmBarPresenter_Factory implements Factory<FeedfmBarPresenter> {
  private final Provider<Context> contextProvider;

  public FeedfmBarPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedfmBarPresenter get() {
    return new FeedfmBarPresenter(contextProvider.get());
  }

  public static Factory<FeedfmBarPresenter> create(Provider<Context> contextProvider) {
    return new FeedfmBarPresenter_Factory(contextProvider);
  }
}
