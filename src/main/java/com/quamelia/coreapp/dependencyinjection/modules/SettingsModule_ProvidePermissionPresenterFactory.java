/*
 * Dagger factory that yields the PermissionPresenter from
 * SettingsModule.providePermissionPresenter, feeding it whatever the PermissionAction provider
 * returns. On every get(), the PermissionAction is requested from its provider before the module
 * method runs. Whether several presenters share one action therefore depends on how that provider
 * is scoped.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidePermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final SettingsModule module;
  private final Provider<PermissionAction> permissionActionProvider;

  public SettingsModule_ProvidePermissionPresenterFactory(
      SettingsModule module,
      Provider<PermissionAction> permissionActionProvider) {
    this.module = module;
    this.permissionActionProvider = permissionActionProvider;
  }

  @Override
  public PermissionPresenter get() {
    // A null presenter makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePermissionPresenter(permissionActionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionPresenter> create(
      SettingsModule module,
      Provider<PermissionAction> permissionActionProvider) {
    return new SettingsModule_ProvidePermissionPresenterFactory(module, permissionActionProvider);
  }

  /** Proxies {@link SettingsModule#providePermissionPresenter(PermissionAction)} */
  public static PermissionPresenter proxyProvidePermissionPresenter(
      SettingsModule instance,
      PermissionAction permissionAction) {
    // Takes the action directly and skips the null check.
    return instance.providePermissionPresenter(permissionAction);
  }
}
