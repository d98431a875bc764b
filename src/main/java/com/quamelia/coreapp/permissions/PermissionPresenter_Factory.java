/*
 * Dagger factory that builds a PermissionPresenter from one provider of PermissionAction and one
 * provider of PermissionCallbacks.
 */
package com.quamelia.coreapp.permissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionPresenter_Factory implements Factory<PermissionPresenter> {
  private final Provider<PermissionAction> permissionActionProvider;

  private final Provider<PermissionCallbacks> permissionCallbacksProvider;

  public PermissionPresenter_Factory(
      Provider<PermissionAction> permissionActionProvider,
      Provider<PermissionCallbacks> permissionCallbacksProvider) {
    this.permissionActionProvider = permissionActionProvider;
    this.permissionCallbacksProvider = permissionCallbacksProvider;
  }

  /**
   * Each call asks both providers again and builds a new presenter, so whether action and
   * callbacks are shared depends on how those providers are scoped.
   */
  @Override
  public PermissionPresenter get() {
    return new PermissionPresenter(
        permissionActionProvider.get(), permissionCallbacksProvider.get());
  }

  /**
   * Only stores the two providers, so nothing is resolved until get() is called.
   */
  public static Factory<PermissionPresenter> create(
      Provider<PermissionAction> permissionActionProvider,
      Provider<PermissionCallbacks> permissionCallbacksProvider) {
    return new PermissionPresenter_Factory(permissionActionProvider, permissionCallbacksProvider);
  }
}
