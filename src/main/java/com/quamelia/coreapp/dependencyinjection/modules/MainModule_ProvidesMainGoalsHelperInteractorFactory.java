/*
 * Dagger factory that builds the MainGoalsHelperInteractor by calling
 * MainModule.providesMainGoalsHelperInteractor with a SaveGoalsInteractor, a goal Repository and
 * an InitialDay drawn from three providers. The component hands over the module and the providers
 * once, through create or the constructor. On each later get(), every provider is asked for a
 * value in argument order and the module method runs again. The factory itself caches nothing. The
 * static proxy calls the same module method with values the caller already has.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainGoalsHelperInteractor;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesMainGoalsHelperInteractorFactory implements Factory<MainGoalsHelperInteractor> {
  private final MainModule module;
  private final Provider<SaveGoalsInteractor> saveGoalsInteractorProvider;
  private final Provider<Repository<Goal>> goalRepositoryProvider;
  private final Provider<InitialDay> initialDayProvider;

  public MainModule_ProvidesMainGoalsHelperInteractorFactory(
      MainModule module,
      Provider<SaveGoalsInteractor> saveGoalsInteractorProvider,
      Provider<Repository<Goal>> goalRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    this.module = module;
    this.saveGoalsInteractorProvider = saveGoalsInteractorProvider;
    this.goalRepositoryProvider = goalRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
  }

  @Override
  public MainGoalsHelperInteractor get() {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message, so the failure shows up at the first get().
    return Preconditions.checkNotNull(
        module.providesMainGoalsHelperInteractor(saveGoalsInteractorProvider.get(), goalRepositoryProvider.get(), initialDayProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainGoalsHelperInteractor> create(
      MainModule module,
      Provider<SaveGoalsInteractor> saveGoalsInteractorProvider,
      Provider<Repository<Goal>> goalRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    return new MainModule_ProvidesMainGoalsHelperInteractorFactory(module, saveGoalsInteractorProvider, goalRepositoryProvider, initialDayProvider);
  }

  /** Proxies {@link MainModule#providesMainGoalsHelperInteractor(SaveGoalsInteractor, Repository, InitialDay)} */
  public static MainGoalsHelperInteractor proxyProvidesMainGoalsHelperInteractor(
      MainModule instance,
      SaveGoalsInteractor saveGoalsInteractor,
      Repository<Goal> goalRepository,
      InitialDay initialDay) {
    // Unlike get(), this path does not check the result for null.
    return instance.providesMainGoalsHelperInteractor(saveGoalsInteractor, goalRepository, initialDay);
  }
}
