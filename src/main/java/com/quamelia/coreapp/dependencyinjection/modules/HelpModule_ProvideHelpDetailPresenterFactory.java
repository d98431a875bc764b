/*
 * Hands out the HelpDetailContract.Presenter held by a HelpModule. It needs no providers, because
 * the module returns the object it was constructed with. create() wraps the constructor, and the
 * static proxy skips the null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpModule_ProvideHelpDetailPresenterFactory implements Factory<HelpDetailContract.Presenter> {
  private final HelpModule module;

  public HelpModule_ProvideHelpDetailPresenterFactory(
      HelpModule module) {
    this.module = module;
  }

  /**
   * If the module was built with a null presenter, this throws NullPointerException with the
   * message below on every request.
   */
  @Override
  public HelpDetailContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideHelpDetailPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpDetailContract.Presenter> create(
      HelpModule module) {
    return new HelpModule_ProvideHelpDetailPresenterFactory(module);
  }

  /** Proxies {@link HelpModule#provideHelpDetailPresenter()} */
  public static HelpDetailContract.Presenter proxyProvideHelpDetailPresenter(
      HelpModule instance) {
    return instance.provideHelpDetailPresenter();
  }
}
