/*
 * Exposes AwardTypesModule.provideAwardTypesView as a Factory with only the module as input. The
 * view the presenter receives comes from this binding.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwardTypesModule_ProvideAwardTypesViewFactory implements Factory<AwardTypesContract.AwardTypesView> {
  private final AwardTypesModule module;

  public AwardTypesModule_ProvideAwardTypesViewFactory(
      AwardTypesModule module) {
    this.module = module;
  }

  @Override
  public AwardTypesContract.AwardTypesView get() {
    // Whatever the module returns is passed through unchanged; a null fails here instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideAwardTypesView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardTypesContract.AwardTypesView> create(
      AwardTypesModule module) {
    // Static counterpart of the constructor.
    return new AwardTypesModule_ProvideAwardTypesViewFactory(module);
  }

  /** Proxies {@link AwardTypesModule#provideAwardTypesView()} */
  public static AwardTypesContract.AwardTypesView proxyProvideAwardTypesView(
      AwardTypesModule instance) {
    // Direct module call without the null check.
    return instance.provideAwardTypesView();
  }
}
