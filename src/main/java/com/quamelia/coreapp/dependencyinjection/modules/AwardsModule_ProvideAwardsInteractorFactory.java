/*
 * Adapts AwardsModule's interactor method to Dagger's Factory interface. The factory keeps the
 * module and one Provider for each of the five dependencies. Each get() resolves all of them,
 * passes them in the module's parameter order and fails on a null result. The static create method
 * builds an instance for wiring. The static proxy calls the module method directly with values
 * already in hand.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsInteractor;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no result between calls; since the module method constructs a new AwardsInteractor, each
 * get() returns a distinct object.
 */
public final class AwardsModule_ProvideAwardsInteractorFactory implements Factory<AwardsInteractor> {
  private final AwardsModule module;
  private final Provider<Repository<Award>> awardRepositoryProvider;
  private final Provider<Repository<WeekPerUser>> weekPerUserRepositoryProvider;
  private final Provider<Repository<User>> userRepositoryProvider;
  private final Provider<InitialDay> initialDayProvider;
  /**
   * The preferences dependency is used only by this interactor among the awards bindings that
   * build interactors.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public AwardsModule_ProvideAwardsInteractorFactory(
      AwardsModule module,
      Provider<Repository<Award>> awardRepositoryProvider,
      Provider<Repository<WeekPerUser>> weekPerUserRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider,
      Provider<InitialDay> initialDayProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.awardRepositoryProvider = awardRepositoryProvider;
    this.weekPerUserRepositoryProvider = weekPerUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AwardsInteractor get() {
    // All five Providers are queried on every call, in argument order. Preconditions.checkNotNull
    // turns a null from the module into a NullPointerException carrying the message below, rather
    // than passing null to the presenter.
    return Preconditions.checkNotNull(
        module.provideAwardsInteractor(
            awardRepositoryProvider.get(),
            weekPerUserRepositoryProvider.get(),
            userRepositoryProvider.get(),
            initialDayProvider.get(),
            preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and Providers; nothing is resolved or constructed until get().
   */
  public static Factory<AwardsInteractor> create(
      AwardsModule module,
      Provider<Repository<Award>> awardRepositoryProvider,
      Provider<Repository<WeekPerUser>> weekPerUserRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider,
      Provider<InitialDay> initialDayProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new AwardsModule_ProvideAwardsInteractorFactory(
        module,
        awardRepositoryProvider,
        weekPerUserRepositoryProvider,
        userRepositoryProvider,
        initialDayProvider,
        preferencesProvider);
  }

  /** Proxies {@link AwardsModule#provideAwardsInteractor(Repository, Repository, Repository, InitialDay, SharedPreferences)} */
  public static AwardsInteractor proxyProvideAwardsInteractor(
      AwardsModule instance,
      Repository<Award> awardRepository,
      Repository<WeekPerUser> weekPerUserRepository,
      Repository<User> userRepository,
      InitialDay initialDay,
      SharedPreferences preferences) {
    // Skips the null check that get() applies, returning whatever the module method produces.
    return instance.provideAwardsInteractor(
        awardRepository, weekPerUserRepository, userRepository, initialDay, preferences);
  }
}
