/*
 * Supplies a MainSectionEventsObservable by calling MainModule.provideMainSectionEventsObservable,
 * which needs no inputs. Each get() therefore creates a new observable. It is the scope around
 * this factory, not the factory itself, that lets presenters share one observable.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainSectionEventsObservableFactory implements Factory<MainSectionEventsObservable> {
  private final MainModule module;

  public MainModule_ProvideMainSectionEventsObservableFactory(
      MainModule module) {
    this.module = module;
  }

  /**
   * A null from the module throws NullPointerException with the message below. The static proxy
   * has no such check.
   */
  @Override
  public MainSectionEventsObservable get() {
    return Preconditions.checkNotNull(
        module.provideMainSectionEventsObservable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainSectionEventsObservable> create(
      MainModule module) {
    return new MainModule_ProvideMainSectionEventsObservableFactory(module);
  }

  /** Proxies {@link MainModule#provideMainSectionEventsObservable()} */
  public static MainSectionEventsObservable proxyProvideMainSectionEventsObservable(
      MainModule instance) {
    return instance.provideMainSectionEventsObservable();
  }
}
