/*
 * Builds a SkipPresenter for Dagger from a context provider and a skip-view provider.
 */
package com.quamelia.coreapp.appmodules.connection.skip.presenter;

import android.content.Context;
import com.quamelia.coreapp.appmodules.connection.skip.SkipContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipPresenter_Factory implements Factory<SkipPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<SkipContract.View> skipViewProvider;

  public SkipPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SkipContract.View> skipViewProvider) {
    this.contextProvider = contextProvider;
    this.skipViewProvider = skipViewProvider;
  }

  @Override
  public SkipPresenter get() {
    // Nothing is cached: every get() asks both providers and constructs a new presenter, so any
    // scoping must come from whatever wraps this factory.
    return new SkipPresenter(contextProvider.get(), skipViewProvider.get());
  }

  /**
   * The same as the constructor, exposed as a static method.
   */
  public static Factory<SkipPresenter> create(
      Provider<Context> contextProvider,
      Provider<SkipContract.View> skipViewProvider) {
    return new SkipPresenter_Factory(contextProvider, skipViewProvider);
  }
}
