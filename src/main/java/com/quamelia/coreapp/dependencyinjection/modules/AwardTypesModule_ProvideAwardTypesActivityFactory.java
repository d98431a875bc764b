/*
 * Turns AwardTypesModule.provideAwardTypesActivity into a Factory. The activity comes from the
 * module itself with no provider inputs, so bindings that depend on the activity, such as the
 * permission action, reach it through this factory.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwardTypesModule_ProvideAwardTypesActivityFactory implements Factory<AwardTypesActivity> {
  private final AwardTypesModule module;

  public AwardTypesModule_ProvideAwardTypesActivityFactory(
      AwardTypesModule module) {
    this.module = module;
  }

  @Override
  public AwardTypesActivity get() {
    // Fails with a NullPointerException carrying this message if the module yields null, so
    // dependents never receive a null activity.
    return Preconditions.checkNotNull(
        module.provideAwardTypesActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardTypesActivity> create(
      AwardTypesModule module) {
    // Static counterpart of the constructor.
    return new AwardTypesModule_ProvideAwardTypesActivityFactory(module);
  }

  /** Proxies {@link AwardTypesModule#provideAwardTypesActivity()} */
  public static AwardTypesActivity proxyProvideAwardTypesActivity(
      AwardTypesModule instance) {
    // Returns the module's activity without the null check.
    return instance.provideAwardTypesActivity();
  }
}
