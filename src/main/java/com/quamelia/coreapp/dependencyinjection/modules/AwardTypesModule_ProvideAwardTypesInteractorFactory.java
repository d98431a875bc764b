/*
 * Adapts AwardTypesModule's interactor method to Dagger's Factory interface. It stores the module
 * and one Provider per dependency. Each get() pulls a value from every Provider, calls the module
 * method and rejects a null result. The static create method builds an instance for wiring. The
 * static proxy calls the same module method with ready-made arguments, skipping both the Providers
 * and the null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Caches nothing: because the module method constructs a new interactor, every get() yields a
 * fresh one, and any reuse within the scope must come from whatever wraps this factory.
 */
public final class AwardTypesModule_ProvideAwardTypesInteractorFactory implements Factory<AwardTypesContract.AwardTypesInteractor> {
    private final AwardTypesModule module;
    private final Provider<Repository<Award>> awardRepositoryProvider;
    private final Provider<Repository<AwardType>> awardTypeRepositoryProvider;
    private final Provider<Repository<User>> userRepositoryProvider;
    /**
     * Held only to be resolved lazily; no Provider is queried until get() runs.
     */
    private final Provider<InitialDay> initialDayProvider;

    public AwardTypesModule_ProvideAwardTypesInteractorFactory(
            AwardTypesModule module,
            Provider<Repository<Award>> awardRepositoryProvider,
            Provider<Repository<AwardType>> awardTypeRepositoryProvider,
            Provider<Repository<User>> userRepositoryProvider,
            Provider<InitialDay> initialDayProvider) {
        this.module = module;
        this.awardRepositoryProvider = awardRepositoryProvider;
        this.awardTypeRepositoryProvider = awardTypeRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.initialDayProvider = initialDayProvider;
    }

    @Override
    public AwardTypesContract.AwardTypesInteractor get() {
        // The Providers are queried in argument order (award, award type, user, initial day).
        // Preconditions.checkNotNull throws a NullPointerException with the message below if the
        // module returns null, so null never reaches an injection site.
        return Preconditions.checkNotNull(
                module.provideAwardTypesInteractor(
                        awardRepositoryProvider.get(),
                        awardTypeRepositoryProvider.get(),
                        userRepositoryProvider.get(),
                        initialDayProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor; the Providers are stored as given and not resolved here.
     */
    public static Factory<AwardTypesContract.AwardTypesInteractor> create(
            AwardTypesModule module,
            Provider<Repository<Award>> awardRepositoryProvider,
            Provider<Repository<AwardType>> awardTypeRepositoryProvider,
            Provider<Repository<User>> userRepositoryProvider,
            Provider<InitialDay> initialDayProvider) {
        return new AwardTypesModule_ProvideAwardTypesInteractorFactory(
                module,
                awardRepositoryProvider,
                awardTypeRepositoryProvider,
                userRepositoryProvider, initialDayProvider);
    }

    /**
     * Proxies {@link AwardTypesModule#provideAwardTypesInteractor(Repository, Repository, Repository, InitialDay)}
     */
    public static AwardTypesContract.AwardTypesInteractor proxyProvideAwardTypesInteractor(
            AwardTypesModule instance,
            Repository<Award> awardRepository,
            Repository<AwardType> awardTypeRepository,
            Repository<User> userRepository,
            InitialDay initialDay) {
        // Unlike get(), this path does not check the returned interactor for null, and it calls
        // the module with already-resolved values.
        return instance.provideAwardTypesInteractor(
                awardRepository, awardTypeRepository, userRepository, initialDay);
    }
}
