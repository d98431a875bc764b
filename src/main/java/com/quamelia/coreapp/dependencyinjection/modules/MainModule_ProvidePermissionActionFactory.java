/*
 * Produces a PermissionAction by reading a MainActivity from its provider and passing it to
 * MainModule.providePermissionAction, which wraps the activity in a SupportPermissionActionImpl.
 * Each get() reads the provider and creates a new wrapper. create() wraps the constructor, and the
 * static proxy calls the module directly with no null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.permissions.PermissionAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePermissionActionFactory implements Factory<PermissionAction> {
  private final MainModule module;
  private final Provider<MainActivity> mainActivityProvider;

  public MainModule_ProvidePermissionActionFactory(
      MainModule module,
      Provider<MainActivity> mainActivityProvider) {
    this.module = module;
    this.mainActivityProvider = mainActivityProvider;
  }

  /**
   * The activity is read before the module is called, so a failing activity provider stops
   * construction. A null result throws NullPointerException with the message below.
   */
  @Override
  public PermissionAction get() {
    return Preconditions.checkNotNull(
        module.providePermissionAction(mainActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionAction> create(
      MainModule module,
      Provider<MainActivity> mainActivityProvider) {
    return new MainModule_ProvidePermissionActionFactory(module, mainActivityProvider);
  }

  /** Proxies {@link MainModule#providePermissionAction(MainActivity)} */
  public static PermissionAction proxyProvidePermissionAction(
      MainModule instance,
      MainActivity mainActivity) {
    return instance.providePermissionAction(mainActivity);
  }
}
