/*
 * Supplies a PermissionAction to Dagger by delegating to
 * FirmwareUpdateModule.providePermissionAction. get() calls the module on each request and rejects
 * a null result. create() wraps one module instance in a new factory, and the static proxy calls
 * the module directly without the null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.permissions.PermissionAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirmwareUpdateModule_ProvidePermissionActionFactory implements Factory<PermissionAction> {
  private final FirmwareUpdateModule module;

  public FirmwareUpdateModule_ProvidePermissionActionFactory(FirmwareUpdateModule module) {
    this.module = module;
  }

  @Override
  public PermissionAction get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providePermissionAction(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionAction> create(FirmwareUpdateModule module) {
    return new FirmwareUpdateModule_ProvidePermissionActionFactory(module);
  }

  public static PermissionAction proxyProvidePermissionAction(FirmwareUpdateModule instance) {
    return instance.providePermissionAction();
  }
}
