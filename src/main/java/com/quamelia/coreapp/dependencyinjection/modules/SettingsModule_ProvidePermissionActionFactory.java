/*
 * Dagger factory that yields the PermissionAction from SettingsModule.providePermissionAction,
 * which takes no inputs, so the factory holds only the module. Each get() calls that method again
 * and turns a null result into a NullPointerException. The static proxy calls it without that
 * check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.permissions.PermissionAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvidePermissionActionFactory implements Factory<PermissionAction> {
  private final SettingsModule module;

  public SettingsModule_ProvidePermissionActionFactory(
      SettingsModule module) {
    this.module = module;
  }

  @Override
  public PermissionAction get() {
    return Preconditions.checkNotNull(
        module.providePermissionAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionAction> create(
      SettingsModule module) {
    return new SettingsModule_ProvidePermissionActionFactory(module);
  }

  /** Proxies {@link SettingsModule#providePermissionAction()} */
  public static PermissionAction proxyProvidePermissionAction(
      SettingsModule instance) {
    return instance.providePermissionAction();
  }
}
