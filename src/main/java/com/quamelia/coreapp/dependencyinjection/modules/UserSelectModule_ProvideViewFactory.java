/*
 * Dagger factory that exposes UserSelectModule.provideView as the UserSelectContract.View binding.
 * Each get() calls the module method again and turns a null into a NullPointerException with the
 * stated message. The static proxy returns whatever the module gives.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSelectModule_ProvideViewFactory implements Factory<UserSelectContract.View> {
  private final UserSelectModule module;

  public UserSelectModule_ProvideViewFactory(
      UserSelectModule module) {
    this.module = module;
  }

  @Override
  public UserSelectContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSelectContract.View> create(
      UserSelectModule module) {
    return new UserSelectModule_ProvideViewFactory(module);
  }

  /** Proxies {@link UserSelectModule#provideView()} */
  public static UserSelectContract.View proxyProvideView(
      UserSelectModule instance) {
    // Skips the null check that get() applies.
    return instance.provideView();
  }
}
