/*
 * Creates one HomePresenter per activity-scoped component from a Context and a
 * MainSectionEventsObservable, both bound outside this module.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * The home section's presenter, shared by its cards.
 */
@Module
public class HomeModule {

    /**
     * The observable is injected, not created here, so when this module and MainModule feed one
     * component the home presenter gets MainModule's scoped instance.
     */
    @ActivityScope
    @Provides
    HomePresenter provideHomePresenter(Context context, MainSectionEventsObservable mainSectionEventsObservable) {
        return new HomePresenter(context, mainSectionEventsObservable);
    }
}
