/*
 * Returns the main view from a MainModule, which is the activity object the module was built with.
 * This binding and the MainActivity binding therefore hand out the same object. create() wraps the
 * constructor.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.main.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainViewFactory implements Factory<MainContract.view> {
  private final MainModule module;

  public MainModule_ProvideMainViewFactory(
      MainModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException with the message below if the module holds null.
   */
  @Override
  public MainContract.view get() {
    return Preconditions.checkNotNull(
        module.provideMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.view> create(
      MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }

  /** Proxies {@link MainModule#provideMainView()} */
  public static MainContract.view proxyProvideMainView(
      MainModule instance) {
    return instance.provideMainView();
  }
}
