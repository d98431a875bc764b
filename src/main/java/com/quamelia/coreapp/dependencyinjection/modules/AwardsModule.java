/*
 * Supplies activity-scoped objects for the awards section. The interactor is built from the award,
 * per-user week and user repositories, the current initial day and shared preferences. The
 * presenter combines that interactor with a context, the main-section events observable and a
 * use-case handler. An award value builder is made from preferences and the week repository. The
 * module also binds itself.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsBasePresenterInterface;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import dagger.Provides;

@dagger.Module
public class AwardsModule {

    @ActivityScope
    @Provides
    AwardsBasePresenterInterface provideIAwardsPresenter(Context context, AwardsInteractor interactor, MainSectionEventsObservable eventsObservables, UseCaseHandler useCaseHandler) {
        // Within one activity-scoped component, this presenter receives the same interactor
        // instance that any other consumer of AwardsInteractor gets.
        return new AwardsBasePresenterInterface(context, interactor, eventsObservables, useCaseHandler);
    }

    @ActivityScope
    @Provides
    AwardsInteractor provideAwardsInteractor(
            Repository<Award> awardRepository, Repository<WeekPerUser> weekPerUserRepository,
            Repository<User> userRepository, InitialDay initialDay, SharedPreferences preferences) {
        // Arguments pass through in the same order this method receives them, unlike the
        // reordering in AwardTypesModule.
        return new AwardsInteractor(awardRepository, weekPerUserRepository, userRepository, initialDay, preferences);
    }

    @ActivityScope
    @Provides
    AwardValueBuilder provideAwardValueBuilder(Context context, SharedPreferences prefs, Repository<Week> weekRepository) {
        return new AwardValueBuilder(context, prefs, weekRepository);
    }

    @Provides
    @ActivityScope
    AwardsModule provideAwardsModule() {
        // Yields this very module object, so whoever injects AwardsModule gets the instance the
        // component was built with, not a new one.
        return this;
    }

}
