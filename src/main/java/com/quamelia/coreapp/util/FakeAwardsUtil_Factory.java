/*
 * Dagger factory that creates FakeAwardsUtil instances from seven repository providers. Each get()
 * call asks every provider for its value and passes the results, in constructor parameter order,
 * to a new FakeAwardsUtil, so no instance is cached here. The static create() builds the same
 * factory as the public constructor.
 */
package com.quamelia.coreapp.util;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FakeAwardsUtil_Factory implements Factory<FakeAwardsUtil> {
  /**
   * Providers are held unresolved here and are only called inside get().
   */
  private final Provider<Repository<Award>> awardRepositoryProvider;
  private final Provider<Repository<InitialDay>> initialDayRepositoryProvider;
  private final Provider<Repository<AwardType>> mAwardTypeRepositoryProvider;
  private final Provider<Repository<Workout>> mWorkoutRepositoryProvider;
  private final Provider<Repository<Week>> weekRepositoryProvider;
  private final Provider<Repository<WeekPerUser>> weekPerUserRepositoryProvider;
  private final Provider<Repository<User>> mUserRepositoryProvider;

  public FakeAwardsUtil_Factory(
      Provider<Repository<Award>> awardRepositoryProvider,
      Provider<Repository<InitialDay>> initialDayRepositoryProvider,
      Provider<Repository<AwardType>> mAwardTypeRepositoryProvider,
      Provider<Repository<Workout>> mWorkoutRepositoryProvider,
      Provider<Repository<Week>> weekRepositoryProvider,
      Provider<Repository<WeekPerUser>> weekPerUserRepositoryProvider,
      Provider<Repository<User>> mUserRepositoryProvider) {
    this.awardRepositoryProvider = awardRepositoryProvider;
    this.initialDayRepositoryProvider = initialDayRepositoryProvider;
    this.mAwardTypeRepositoryProvider = mAwardTypeRepositoryProvider;
    this.mWorkoutRepositoryProvider = mWorkoutRepositoryProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
    this.weekPerUserRepositoryProvider = weekPerUserRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public FakeAwardsUtil get() {
    // Each call resolves all seven providers again and builds a fresh FakeAwardsUtil, whose
    // constructor repeats its current-user query, so two calls yield two separate instances.
    return new FakeAwardsUtil(awardRepositoryProvider.get(), initialDayRepositoryProvider.get(), mAwardTypeRepositoryProvider.get(), mWorkoutRepositoryProvider.get(), weekRepositoryProvider.get(), weekPerUserRepositoryProvider.get(), mUserRepositoryProvider.get());
  }

  public static Factory<FakeAwardsUtil> create(
      Provider<Repository<Award>> awardRepositoryProvider,
      Provider<Repository<InitialDay>> initialDayRepositoryProvider,
      Provider<Repository<AwardType>> mAwardTypeRepositoryProvider,
      Provider<Repository<Workout>> mWorkoutRepositoryProvider,
      Provider<Repository<Week>> weekRepositoryProvider,
      Provider<Repository<WeekPerUser>> weekPerUserRepositoryProvider,
      Provider<Repository<User>> mUserRepositoryProvider) {
    // Only stores the providers; none of them is invoked until get() is called on the returned
    // factory.
    return new FakeAwardsUtil_Factory(awardRepositoryProvider, initialDayRepositoryProvider, mAwardTypeRepositoryProvider, mWorkoutRepositoryProvider, weekRepositoryProvider, weekPerUserRepositoryProvider, mUserRepositoryProvider);
  }
}
