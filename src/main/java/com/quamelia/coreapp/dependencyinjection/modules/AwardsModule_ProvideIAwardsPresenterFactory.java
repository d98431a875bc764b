/*
 * Builds the awards presenter, typed as AwardsBasePresenterInterface. It resolves four inputs from
 * providers: a Context, an AwardsInteractor, the MainSectionEventsObservable and the
 * UseCaseHandler. It then passes them in that order to AwardsModule.provideIAwardsPresenter. A
 * null result is rejected. The factory caches nothing, so each get() builds from freshly resolved
 * inputs, and which inputs are shared between presenters is decided by the providers.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsBasePresenterInterface;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwardsModule_ProvideIAwardsPresenterFactory implements Factory<AwardsBasePresenterInterface> {
  private final AwardsModule module;
  /**
   * Context source, resolved on each get().
   */
  private final Provider<Context> contextProvider;
  /**
   * Interactor source; a new or shared interactor per presenter depends on this provider.
   */
  private final Provider<AwardsInteractor> interactorProvider;
  /**
   * Events observable source; the presenter only sees events from the instance this provider
   * returns.
   */
  private final Provider<MainSectionEventsObservable> eventsObservablesProvider;
  /**
   * Use case handler source, resolved last.
   */
  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  public AwardsModule_ProvideIAwardsPresenterFactory(
      AwardsModule module,
      Provider<Context> contextProvider,
      Provider<AwardsInteractor> interactorProvider,
      Provider<MainSectionEventsObservable> eventsObservablesProvider,
      Provider<UseCaseHandler> useCaseHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.eventsObservablesProvider = eventsObservablesProvider;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
  }

  @Override
  public AwardsBasePresenterInterface get() {
    // Resolves context, interactor, events observable and handler in that order; an exception from
    // any provider stops the build before the module runs.
    return Preconditions.checkNotNull(
        module.provideIAwardsPresenter(contextProvider.get(), interactorProvider.get(), eventsObservablesProvider.get(), useCaseHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardsBasePresenterInterface> create(
      AwardsModule module,
      Provider<Context> contextProvider,
      Provider<AwardsInteractor> interactorProvider,
      Provider<MainSectionEventsObservable> eventsObservablesProvider,
      Provider<UseCaseHandler> useCaseHandlerProvider) {
    // Static counterpart of the constructor, taking the module and the four providers in
    // constructor order.
    return new AwardsModule_ProvideIAwardsPresenterFactory(module, contextProvider, interactorProvider, eventsObservablesProvider, useCaseHandlerProvider);
  }

  /** Proxies {@link AwardsModule#provideIAwardsPresenter(Context, AwardsInteractor, MainSectionEventsObservable, UseCaseHandler)} */
  public static AwardsBasePresenterInterface proxyProvideIAwardsPresenter(
      AwardsModule instance,
      Context context,
      AwardsInteractor interactor,
      MainSectionEventsObservable eventsObservables,
      UseCaseHandler useCaseHandler) {
    // Builds from already-resolved objects and skips the null check.
    return instance.provideIAwardsPresenter(context, interactor, eventsObservables, useCaseHandler);
  }
}
