/*
 * Supplies FeedfmPlaylistPresenter instances to Dagger. Each get call pulls a Context from the
 * provider and builds a new presenter, so nothing is cached here; the static create method only
 * wraps the provider.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.playlist.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedfmPlaylistPresenter_Factory implements Factory<FeedfmPlaylistPresenter> {
  private final Provider<Context> contextProvider;

  public FeedfmPlaylistPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedfmPlaylistPresenter get() {
    return new FeedfmPlaylistPresenter(contextProvider.get());
  }

  public static Factory<FeedfmPlaylistPresenter> create(Provider<Context> contextProvider) {
    return new FeedfmPlaylistPresenter_Factory(contextProvider);
  }
}
