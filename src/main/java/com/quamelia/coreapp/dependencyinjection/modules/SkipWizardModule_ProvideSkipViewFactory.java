/*
 * Dagger factory that turns SkipWizardModule.provideSkipView into a Factory of SkipContract.View.
 * It needs only the module. Each get() asks the module again, which returns the activity it was
 * built with, and throws a NullPointerException if that is null.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.skip.SkipContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkipWizardModule_ProvideSkipViewFactory implements Factory<SkipContract.View> {
  private final SkipWizardModule module;

  public SkipWizardModule_ProvideSkipViewFactory(
      SkipWizardModule module) {
    this.module = module;
  }

  @Override
  public SkipContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSkipView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SkipContract.View> create(
      SkipWizardModule module) {
    return new SkipWizardModule_ProvideSkipViewFactory(module);
  }

  /** Proxies {@link SkipWizardModule#provideSkipView()} */
  public static SkipContract.View proxyProvideSkipView(
      SkipWizardModule instance) {
    // No null check on this path.
    return instance.provideSkipView();
  }
}
