/*
 * Builds a HomePresenter by reading a Context and a MainSectionEventsObservable from its two
 * providers and passing them to HomeModule.provideHomePresenter. The factory caches nothing: each
 * get() reads both providers and calls the module, which creates a new presenter. A single shared
 * instance therefore has to come from scoping around this class. create() wraps the constructor,
 * and the static proxy calls the module directly with ready values and no null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;
  private final Provider<Context> contextProvider;
  private final Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider;

  public HomeModule_ProvideHomePresenterFactory(
      HomeModule module,
      Provider<Context> contextProvider,
      Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainSectionEventsObservableProvider = mainSectionEventsObservableProvider;
  }

  /**
   * The context is read before the observable, matching the module method's parameter order. A
   * null result throws NullPointerException with the message below.
   */
  @Override
  public HomePresenter get() {
    return Preconditions.checkNotNull(
        module.provideHomePresenter(contextProvider.get(), mainSectionEventsObservableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenter> create(
      HomeModule module,
      Provider<Context> contextProvider,
      Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {
    return new HomeModule_ProvideHomePresenterFactory(module, contextProvider, mainSectionEventsObservableProvider);
  }

  /** Proxies {@link HomeModule#provideHomePresenter(Context, MainSectionEventsObservable)} */
  public static HomePresenter proxyProvideHomePresenter(
      HomeModule instance,
      Context context,
      MainSectionEventsObservable mainSectionEventsObservable) {
    return instance.provideHomePresenter(context, mainSectionEventsObservable);
  }
}
