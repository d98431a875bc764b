/*
 * Builds a PermissionPresenter by fetching a PermissionAction from its provider and passing it to
 * ConnectionWizardModule.providePermissionPresenter. The provider is asked again on every get().
 * Whether presenters share one action therefore depends on the provider supplied at construction,
 * such as the PermissionAction factory for the same module, not on this class.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionWizardModule_ProvidePermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final ConnectionWizardModule module;
  private final Provider<PermissionAction> permissionActionProvider;

  public ConnectionWizardModule_ProvidePermissionPresenterFactory(
      ConnectionWizardModule module,
      Provider<PermissionAction> permissionActionProvider) {
    this.module = module;
    this.permissionActionProvider = permissionActionProvider;
  }

  /**
   * The action is resolved before the module method runs, and a null presenter becomes a
   * NullPointerException carrying the message below.
   */
  @Override
  public PermissionPresenter get() {
    return Preconditions.checkNotNull(
        module.providePermissionPresenter(permissionActionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionPresenter> create(
      ConnectionWizardModule module,
      Provider<PermissionAction> permissionActionProvider) {
    return new ConnectionWizardModule_ProvidePermissionPresenterFactory(module, permissionActionProvider);
  }

  /** Proxies {@link ConnectionWizardModule#providePermissionPresenter(PermissionAction)} */
  public static PermissionPresenter proxyProvidePermissionPresenter(
      ConnectionWizardModule instance,
      PermissionAction permissionAction) {
    // Unlike get(), a null presenter from the module is returned as is.
    return instance.providePermissionPresenter(permissionAction);
  }
}
