/*
 * Produces a FeelBetterPresenter by reading a Context from its provider and passing it to
 * HelpModule.provideFeelBetterPresenter. Each get() builds a new presenter, because the module
 * method calls new and this class caches nothing. create() wraps the constructor, and the static
 * proxy calls the module without the null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import com.quamelia.coreapp.appmodules.help.feelbetter.presenter.FeelBetterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideFeelBetterPresenterFactory implements Factory<FeelBetterPresenter> {
  private final HelpModule module;
  private final Provider<Context> contextProvider;

  public HelpModule_ProvideFeelBetterPresenterFactory(
      HelpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  @Override
  public FeelBetterPresenter get() {
    return Preconditions.checkNotNull(
        module.provideFeelBetterPresenter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeelBetterPresenter> create(
      HelpModule module,
      Provider<Context> contextProvider) {
    return new HelpModule_ProvideFeelBetterPresenterFactory(module, contextProvider);
  }

  /** Proxies {@link HelpModule#provideFeelBetterPresenter(Context)} */
  public static FeelBetterPresenter proxyProvideFeelBetterPresenter(
      HelpModule instance,
      Context context) {
    return instance.provideFeelBetterPresenter(context);
  }
}
