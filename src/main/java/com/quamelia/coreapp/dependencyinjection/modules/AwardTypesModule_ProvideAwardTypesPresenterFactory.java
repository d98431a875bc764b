/*
 * Builds the award types presenter by resolving a Context, an interactor and a view from their
 * providers. It then passes all three, in that order, to
 * AwardTypesModule.provideAwardTypesPresenter. The result is rejected if null. Every get()
 * resolves all three inputs again and calls the module again, so whether presenters share an
 * interactor or view is decided by those providers, not here.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwardTypesModule_ProvideAwardTypesPresenterFactory implements Factory<AwardTypesContract.AwardTypesPresenter> {
  private final AwardTypesModule module;
  /**
   * Context source, resolved on each get().
   */
  private final Provider<Context> contextProvider;
  /**
   * Interactor source; whether each presenter gets a new interactor depends on this provider's own
   * binding.
   */
  private final Provider<AwardTypesContract.AwardTypesInteractor> awardTypesInteractorProvider;
  /**
   * View source, resolved last, after the context and interactor.
   */
  private final Provider<AwardTypesContract.AwardTypesView> awardTypesViewProvider;

  public AwardTypesModule_ProvideAwardTypesPresenterFactory(
      AwardTypesModule module,
      Provider<Context> contextProvider,
      Provider<AwardTypesContract.AwardTypesInteractor> awardTypesInteractorProvider,
      Provider<AwardTypesContract.AwardTypesView> awardTypesViewProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.awardTypesInteractorProvider = awardTypesInteractorProvider;
    this.awardTypesViewProvider = awardTypesViewProvider;
  }

  @Override
  public AwardTypesContract.AwardTypesPresenter get() {
    // Inputs are fetched in argument order: Context, then interactor, then view. A provider that
    // throws stops the build before the module method runs.
    return Preconditions.checkNotNull(
        module.provideAwardTypesPresenter(contextProvider.get(), awardTypesInteractorProvider.get(), awardTypesViewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardTypesContract.AwardTypesPresenter> create(
      AwardTypesModule module,
      Provider<Context> contextProvider,
      Provider<AwardTypesContract.AwardTypesInteractor> awardTypesInteractorProvider,
      Provider<AwardTypesContract.AwardTypesView> awardTypesViewProvider) {
    // Static counterpart of the constructor, taking the module and the three providers in the same
    // order.
    return new AwardTypesModule_ProvideAwardTypesPresenterFactory(module, contextProvider, awardTypesInteractorProvider, awardTypesViewProvider);
  }

  /** Proxies {@link AwardTypesModule#provideAwardTypesPresenter(Context, AwardTypesContract.AwardTypesInteractor, AwardTypesContract.AwardTypesView)} */
  public static AwardTypesContract.AwardTypesPresenter proxyProvideAwardTypesPresenter(
      AwardTypesModule instance,
      Context context,
      AwardTypesContract.AwardTypesInteractor awardTypesInteractor,
      AwardTypesContract.AwardTypesView awardTypesView) {
    // Builds the presenter from already-resolved objects and skips the null check.
    return instance.provideAwardTypesPresenter(context, awardTypesInteractor, awardTypesView);
  }
}
