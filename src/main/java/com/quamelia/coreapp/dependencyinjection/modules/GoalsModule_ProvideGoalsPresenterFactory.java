/*
 * Builds a GoalsPresenter by fetching a Context, a LoadGoalsInteractor and a SaveGoalsInteractor
 * from their providers and passing them to GoalsModule.provideGoalsPresenter. The factory itself
 * caches nothing: each get() asks all three providers and calls the module method again. Whether
 * two get() calls share interactors depends on the providers supplied at construction, not on this
 * class.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import com.quamelia.coreapp.appmodules.goals.interactor.LoadGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.presenter.GoalsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoalsModule_ProvideGoalsPresenterFactory implements Factory<GoalsPresenter> {
  private final GoalsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<LoadGoalsInteractor> loadGoalsInteractorProvider;
  private final Provider<SaveGoalsInteractor> saveGoalsInteractorProvider;

  /**
   * Stores the module and providers without checks, so a null one fails only when get() runs.
   */
  public GoalsModule_ProvideGoalsPresenterFactory(
      GoalsModule module,
      Provider<Context> contextProvider,
      Provider<LoadGoalsInteractor> loadGoalsInteractorProvider,
      Provider<SaveGoalsInteractor> saveGoalsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loadGoalsInteractorProvider = loadGoalsInteractorProvider;
    this.saveGoalsInteractorProvider = saveGoalsInteractorProvider;
  }

  /**
   * Arguments are evaluated left to right, so the Context is fetched first. The load interactor,
   * with its own dependencies, comes next, then the save interactor. A null presenter throws
   * NullPointerException with the message below.
   */
  @Override
  public GoalsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideGoalsPresenter(contextProvider.get(), loadGoalsInteractorProvider.get(), saveGoalsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoalsPresenter> create(
      GoalsModule module,
      Provider<Context> contextProvider,
      Provider<LoadGoalsInteractor> loadGoalsInteractorProvider,
      Provider<SaveGoalsInteractor> saveGoalsInteractorProvider) {
    return new GoalsModule_ProvideGoalsPresenterFactory(module, contextProvider, loadGoalsInteractorProvider, saveGoalsInteractorProvider);
  }

  /** Proxies {@link GoalsModule#provideGoalsPresenter(Context, LoadGoalsInteractor, SaveGoalsInteractor)} */
  public static GoalsPresenter proxyProvideGoalsPresenter(
      GoalsModule instance,
      Context context,
      LoadGoalsInteractor loadGoalsInteractor,
      SaveGoalsInteractor saveGoalsInteractor) {
    // Calls the module method directly with ready instances and skips the null check that get()
    // applies.
    return instance.provideGoalsPresenter(context, loadGoalsInteractor, saveGoalsInteractor);
  }
}
