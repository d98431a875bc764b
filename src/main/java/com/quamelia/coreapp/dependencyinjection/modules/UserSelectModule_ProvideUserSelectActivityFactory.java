/*
 * Dagger factory that exposes the UserSelectActivity returned by
 * UserSelectModule.provideUserSelectActivity. It holds only the module, asks it again on each
 * get() and throws a NullPointerException if the module returns null. The static proxy returns the
 * module's value unchecked.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSelectModule_ProvideUserSelectActivityFactory implements Factory<UserSelectActivity> {
  /**
   * The only source of the activity; the factory stores nothing else.
   */
  private final UserSelectModule module;

  public UserSelectModule_ProvideUserSelectActivityFactory(
      UserSelectModule module) {
    this.module = module;
  }

  @Override
  public UserSelectActivity get() {
    return Preconditions.checkNotNull(
        module.provideUserSelectActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSelectActivity> create(
      UserSelectModule module) {
    return new UserSelectModule_ProvideUserSelectActivityFactory(module);
  }

  /** Proxies {@link UserSelectModule#provideUserSelectActivity()} */
  public static UserSelectActivity proxyProvideUserSelectActivity(
      UserSelectModule instance) {
    return instance.provideUserSelectActivity();
  }
}
