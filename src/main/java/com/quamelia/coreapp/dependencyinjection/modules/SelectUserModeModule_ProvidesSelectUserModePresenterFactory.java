/*
 * Supplies SelectUserModePresenter to Dagger by resolving a Context and passing it to
 * SelectUserModeModule.providesSelectUserModePresenter, which pairs it with the activity the
 * module stores. The module and the context provider are fixed at construction.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.selectusermode.presenter.SelectUserModePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectUserModeModule_ProvidesSelectUserModePresenterFactory implements Factory<SelectUserModePresenter> {
  private final SelectUserModeModule module;

  private final Provider<Context> contextProvider;

  public SelectUserModeModule_ProvidesSelectUserModePresenterFactory(SelectUserModeModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectUserModePresenter get() {
    // Calls the module on every get(), so the per-scope reuse that @ActivityScope implies is not
    // done here. A null presenter throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesSelectUserModePresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectUserModePresenter> create(SelectUserModeModule module,
      Provider<Context> contextProvider) {
    return new SelectUserModeModule_ProvidesSelectUserModePresenterFactory(module, contextProvider);
  }

}
