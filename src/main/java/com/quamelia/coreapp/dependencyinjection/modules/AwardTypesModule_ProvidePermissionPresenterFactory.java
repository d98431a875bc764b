/*
 * Builds a PermissionPresenter from a PermissionAction and the AwardTypesActivity, both resolved
 * from providers, through AwardTypesModule.providePermissionPresenter. The permission action's own
 * factory also takes the activity. So if both activity providers return the same activity, the
 * presenter and its action refer to one screen.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwardTypesModule_ProvidePermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final AwardTypesModule module;
  /**
   * Permission action source, resolved before the activity on each get().
   */
  private final Provider<PermissionAction> permissionActionProvider;
  /**
   * Activity source; it is the same type the permission action is built from.
   */
  private final Provider<AwardTypesActivity> viewProvider;

  public AwardTypesModule_ProvidePermissionPresenterFactory(
      AwardTypesModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<AwardTypesActivity> viewProvider) {
    this.module = module;
    this.permissionActionProvider = permissionActionProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PermissionPresenter get() {
    // Resolves the action first and then the activity, then hands both to the module; a null
    // result fails with this message.
    return Preconditions.checkNotNull(
        module.providePermissionPresenter(permissionActionProvider.get(), viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionPresenter> create(
      AwardTypesModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<AwardTypesActivity> viewProvider) {
    // Static counterpart of the constructor.
    return new AwardTypesModule_ProvidePermissionPresenterFactory(module, permissionActionProvider, viewProvider);
  }

  /** Proxies {@link AwardTypesModule#providePermissionPresenter(PermissionAction, AwardTypesActivity)} */
  public static PermissionPresenter proxyProvidePermissionPresenter(
      AwardTypesModule instance,
      PermissionAction permissionAction,
      AwardTypesActivity view) {
    // Builds from given objects and skips the null check.
    return instance.providePermissionPresenter(permissionAction, view);
  }
}
