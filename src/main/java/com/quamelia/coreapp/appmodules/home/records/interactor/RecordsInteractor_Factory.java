/*
 * Creates RecordsInteractor instances from five providers, one per constructor dependency. Each
 * get() call asks every provider for its current value and builds a new interactor, so this class
 * caches nothing. create is a static shortcut to the constructor. get() forwards the values by
 * position, so their order must match the RecordsInteractor constructor parameters.
 */
package com.quamelia.coreapp.appmodules.home.records.interactor;

import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory responsible to create/get instances of {@link RecordsInteractor}
 */

public final class RecordsInteractor_Factory implements Factory<RecordsInteractor> {

    /**
     * These are held as providers rather than values, so each dependency is resolved when get()
     * runs, not when the factory is built.
     */
    private final Provider<Repository<WeekPerUser>> weekPerUserRepositoryProvider;
    private final Provider<Repository<Workout>> workoutRepositoryProvider;
    private final Provider<Repository<User>> userRepositoryProvider;
    private final Provider<InitialDay> initialDayProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public RecordsInteractor_Factory(Provider<Repository<WeekPerUser>> weekPerUserRepositoryProvider,
                                     Provider<Repository<Workout>> workoutRepositoryProvider,
                                     Provider<Repository<User>> userRepositoryProvider,
                                     Provider<InitialDay> initialDayProvider,
                                     Provider<SharedPreferences> preferencesProvider) {
        this.weekPerUserRepositoryProvider = weekPerUserRepositoryProvider;
        this.workoutRepositoryProvider = workoutRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.initialDayProvider = initialDayProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public RecordsInteractor get() {
        // Returns a new instance per call; this class does no reuse of its own.
        return new RecordsInteractor(weekPerUserRepositoryProvider.get(),
                workoutRepositoryProvider.get(),
                userRepositoryProvider.get(),
                initialDayProvider.get(),
                preferencesProvider.get());
    }

    /**
     * Equivalent to calling the constructor, with the result typed as the Factory interface.
     */
    public static Factory<RecordsInteractor> create(Provider<Repository<WeekPerUser>> weekPerUserRepositoryProvider,
                                                    Provider<Repository<Workout>> workoutRepositoryProvider,
                                                    Provider<Repository<User>> userRepositoryProvider,
                                                    Provider<InitialDay> initialDayProvider,
                                                    Provider<SharedPreferences> preferencesProvider) {
        return new RecordsInteractor_Factory(weekPerUserRepositoryProvider,
                workoutRepositoryProvider,
                userRepositoryProvider,
                initialDayProvider,
                preferencesProvider);
    }
}
