/*
 * Builds a JournalPresenter from a Context and a MainSectionEventsObservable, each read from its
 * provider, by calling MainModule.provideJournalPresenter. Nothing is resolved when the factory is
 * constructed. Each get() reads both providers and calls the module again, which creates a new
 * presenter, so sharing one presenter relies on the scope around this class. create() only wraps
 * the constructor, and the static proxy passes values straight to the module without a null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideJournalPresenterFactory implements Factory<JournalPresenter> {
  private final MainModule module;
  private final Provider<Context> contextProvider;
  private final Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider;

  public MainModule_ProvideJournalPresenterFactory(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainSectionEventsObservableProvider = mainSectionEventsObservableProvider;
  }

  /**
   * A null presenter from the module throws NullPointerException with the message below instead of
   * being injected.
   */
  @Override
  public JournalPresenter get() {
    return Preconditions.checkNotNull(
        module.provideJournalPresenter(contextProvider.get(), mainSectionEventsObservableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JournalPresenter> create(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {
    return new MainModule_ProvideJournalPresenterFactory(module, contextProvider, mainSectionEventsObservableProvider);
  }

  /** Proxies {@link MainModule#provideJournalPresenter(Context, MainSectionEventsObservable)} */
  public static JournalPresenter proxyProvideJournalPresenter(
      MainModule instance,
      Context context,
      MainSectionEventsObservable mainSectionEventsObservable) {
    return instance.provideJournalPresenter(context, mainSectionEventsObservable);
  }
}
