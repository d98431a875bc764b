/*
 * Returns the MainActivity stored in a MainModule through the module's provideMainActivity. It
 * needs no providers, because the activity is the module's own field. create() wraps the
 * constructor, and the static proxy skips the null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.main.view.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainActivityFactory implements Factory<MainActivity> {
  private final MainModule module;

  public MainModule_ProvideMainActivityFactory(
      MainModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException with the message below when the module holds null.
   */
  @Override
  public MainActivity get() {
    return Preconditions.checkNotNull(
        module.provideMainActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainActivity> create(
      MainModule module) {
    return new MainModule_ProvideMainActivityFactory(module);
  }

  /** Proxies {@link MainModule#provideMainActivity()} */
  public static MainActivity proxyProvideMainActivity(
      MainModule instance) {
    return instance.provideMainActivity();
  }
}
