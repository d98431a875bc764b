/*
 * Builds a LoadGoalsInteractor by fetching a Context, a Repository of Goal and an InitialDay from
 * their providers and passing them to GoalsModule.provideLoadGoalsInteractor. Each get() asks all
 * three providers and runs the module method again, keeping no interactor of its own. The goals
 * presenter factory takes a provider of this type as its second dependency.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import com.quamelia.coreapp.appmodules.goals.interactor.LoadGoalsInteractor;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoalsModule_ProvideLoadGoalsInteractorFactory implements Factory<LoadGoalsInteractor> {
  private final GoalsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Repository<Goal>> goalsRepositoryProvider;
  private final Provider<InitialDay> initialDayProvider;

  public GoalsModule_ProvideLoadGoalsInteractorFactory(
      GoalsModule module,
      Provider<Context> contextProvider,
      Provider<Repository<Goal>> goalsRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.goalsRepositoryProvider = goalsRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
  }

  /**
   * The providers are asked in argument order: Context, then repository, then InitialDay. When the
   * InitialDay provider is the DataModule InitialDay factory, it asks its own repository provider
   * as well. A null interactor throws NullPointerException with the message below.
   */
  @Override
  public LoadGoalsInteractor get() {
    return Preconditions.checkNotNull(
        module.provideLoadGoalsInteractor(contextProvider.get(), goalsRepositoryProvider.get(), initialDayProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoadGoalsInteractor> create(
      GoalsModule module,
      Provider<Context> contextProvider,
      Provider<Repository<Goal>> goalsRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    return new GoalsModule_ProvideLoadGoalsInteractorFactory(module, contextProvider, goalsRepositoryProvider, initialDayProvider);
  }

  /** Proxies {@link GoalsModule#provideLoadGoalsInteractor(Context, Repository, InitialDay)} */
  public static LoadGoalsInteractor proxyProvideLoadGoalsInteractor(
      GoalsModule instance,
      Context context,
      Repository<Goal> goalsRepository,
      InitialDay initialDay) {
    // Forwards ready instances to the module without the null check that get() applies.
    return instance.provideLoadGoalsInteractor(context, goalsRepository, initialDay);
  }
}
