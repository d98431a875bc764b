/*
 * Builds a PermissionPresenter from a PermissionAction and a MainActivity, each read from its
 * provider, through MainModule.providePermissionPresenter. In MainModule the action itself is
 * built from the activity, so the activity is reached both directly and through the action.
 * Nothing is cached here: each get() reads both providers, and the module creates a new presenter.
 * create() wraps the constructor, and the static proxy skips the null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final MainModule module;
  private final Provider<PermissionAction> permissionActionProvider;
  private final Provider<MainActivity> mainActivityProvider;

  public MainModule_ProvidePermissionPresenterFactory(
      MainModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<MainActivity> mainActivityProvider) {
    this.module = module;
    this.permissionActionProvider = permissionActionProvider;
    this.mainActivityProvider = mainActivityProvider;
  }

  /**
   * The action is read before the activity, matching the module method's parameters. A null result
   * throws NullPointerException with the message below.
   */
  @Override
  public PermissionPresenter get() {
    return Preconditions.checkNotNull(
        module.providePermissionPresenter(permissionActionProvider.get(), mainActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionPresenter> create(
      MainModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<MainActivity> mainActivityProvider) {
    return new MainModule_ProvidePermissionPresenterFactory(module, permissionActionProvider, mainActivityProvider);
  }

  /** Proxies {@link MainModule#providePermissionPresenter(PermissionAction, MainActivity)} */
  public static PermissionPresenter proxyProvidePermissionPresenter(
      MainModule instance,
      PermissionAction permissionAction,
      MainActivity mainActivity) {
    return instance.providePermissionPresenter(permissionAction, mainActivity);
  }
}
