/*
 * Produces a PermissionAction by resolving an AwardTypesActivity from its provider and passing it
 * to AwardTypesModule.providePermissionAction. A null result is rejected.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.permissions.PermissionAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwardTypesModule_ProvidePermissionActionFactory implements Factory<PermissionAction> {
  private final AwardTypesModule module;
  /**
   * Supplies the activity the permission action is built around; its value comes from the activity
   * binding.
   */
  private final Provider<AwardTypesActivity> viewProvider;

  public AwardTypesModule_ProvidePermissionActionFactory(
      AwardTypesModule module,
      Provider<AwardTypesActivity> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public PermissionAction get() {
    // Each call resolves the activity again before asking the module; nothing is kept in this
    // factory.
    return Preconditions.checkNotNull(
        module.providePermissionAction(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionAction> create(
      AwardTypesModule module,
      Provider<AwardTypesActivity> viewProvider) {
    // Static counterpart of the constructor.
    return new AwardTypesModule_ProvidePermissionActionFactory(module, viewProvider);
  }

  /** Proxies {@link AwardTypesModule#providePermissionAction(AwardTypesActivity)} */
  public static PermissionAction proxyProvidePermissionAction(
      AwardTypesModule instance,
      AwardTypesActivity view) {
    // Builds from a given activity, without the null check.
    return instance.providePermissionAction(view);
  }
}
