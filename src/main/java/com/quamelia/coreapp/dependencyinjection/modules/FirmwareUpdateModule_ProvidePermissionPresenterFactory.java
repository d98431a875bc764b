/*
 * Supplies a PermissionPresenter to Dagger by first resolving a PermissionAction from its provider
 * and then passing it to FirmwareUpdateModule.providePermissionPresenter. The module and the
 * action provider are fixed at construction, and create() is a static alias for the constructor.
 * The static proxy takes an action that is already resolved and skips both the provider and the
 * null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirmwareUpdateModule_ProvidePermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final FirmwareUpdateModule module;

  private final Provider<PermissionAction> permissionActionProvider;

  public FirmwareUpdateModule_ProvidePermissionPresenterFactory(FirmwareUpdateModule module,
      Provider<PermissionAction> permissionActionProvider) {
    this.module = module;
    this.permissionActionProvider = permissionActionProvider;
  }

  @Override
  public PermissionPresenter get() {
    // The action is requested from the provider on every get(), so whether presenters share one
    // action depends on how that provider is scoped. A null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePermissionPresenter(permissionActionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionPresenter> create(FirmwareUpdateModule module,
      Provider<PermissionAction> permissionActionProvider) {
    return new FirmwareUpdateModule_ProvidePermissionPresenterFactory(module, permissionActionProvider);
  }

  public static PermissionPresenter proxyProvidePermissionPresenter(FirmwareUpdateModule instance,
      PermissionAction permissionAction) {
    return instance.providePermissionPresenter(permissionAction);
  }
}
