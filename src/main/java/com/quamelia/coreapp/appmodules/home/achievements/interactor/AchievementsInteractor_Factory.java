/*
 * Supplies AchievementsInteractor instances for Dagger. It keeps one Provider for each constructor
 * dependency, and each get pulls a value from every provider and calls the constructor. Nothing is
 * cached here, so every get builds a new interactor; whether the dependencies themselves are
 * shared depends on their own providers. create is a static shortcut to the constructor.
 */
package com.quamelia.coreapp.appmodules.home.achievements.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsInteractor_Factory implements Factory<AchievementsInteractor> {
  /**
   * The provider fields follow the interactor's constructor parameter order, and get passes them
   * in that same order.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Repository<Award>> awardsRepositoryProvider;

  private final Provider<Repository<User>> userRepositoryProvider;

  private final Provider<Repository<Achievement>> achievementRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Repository<WeekPerUser>> weekPerUserRepositoryProvider;

  private final Provider<InitialDay> initialDayProvider;

  public AchievementsInteractor_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Repository<Award>> awardsRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider,
      Provider<Repository<Achievement>> achievementRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<Repository<WeekPerUser>> weekPerUserRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    this.preferencesProvider = preferencesProvider;
    this.awardsRepositoryProvider = awardsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.contextProvider = contextProvider;
    this.weekPerUserRepositoryProvider = weekPerUserRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
  }

  @Override
  public AchievementsInteractor get() {
    // Every provider is called again on each get, in argument order; if one throws, no interactor
    // is created.
    return new AchievementsInteractor(
        preferencesProvider.get(),
        awardsRepositoryProvider.get(),
        userRepositoryProvider.get(),
        achievementRepositoryProvider.get(),
        contextProvider.get(),
        weekPerUserRepositoryProvider.get(),
        initialDayProvider.get());
  }

  /**
   * Returns the factory typed as Factory so callers depend only on get.
   */
  public static Factory<AchievementsInteractor> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Repository<Award>> awardsRepositoryProvider,
      Provider<Repository<User>> userRepositoryProvider,
      Provider<Repository<Achievement>> achievementRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<Repository<WeekPerUser>> weekPerUserRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    return new AchievementsInteractor_Factory(
        preferencesProvider,
        awardsRepositoryProvider,
        userRepositoryProvider,
        achievementRepositoryProvider,
        contextProvider,
        weekPerUserRepositoryProvider,
        initialDayProvider);
  }
}
