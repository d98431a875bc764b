/*
 * Hands out the PermissionAction built by ConnectionWizardModule.providePermissionAction, calling
 * that no-argument method again on every get() and keeping nothing between calls.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.permissions.PermissionAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionWizardModule_ProvidePermissionActionFactory implements Factory<PermissionAction> {
  private final ConnectionWizardModule module;

  public ConnectionWizardModule_ProvidePermissionActionFactory(
      ConnectionWizardModule module) {
    this.module = module;
  }

  /**
   * A null from the module throws NullPointerException with the message below instead of being
   * injected.
   */
  @Override
  public PermissionAction get() {
    return Preconditions.checkNotNull(
        module.providePermissionAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionAction> create(
      ConnectionWizardModule module) {
    return new ConnectionWizardModule_ProvidePermissionActionFactory(module);
  }

  /** Proxies {@link ConnectionWizardModule#providePermissionAction()} */
  public static PermissionAction proxyProvidePermissionAction(
      ConnectionWizardModule instance) {
    // No null check is made on this path, so the module's result is returned as is.
    return instance.providePermissionAction();
  }
}
