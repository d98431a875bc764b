/*
 * Dagger module that hands the SkipWizardActivity it is built with to the graph as the
 * SkipContract.View.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.skip.SkipContract;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * The skip screen as the view its presenter talks to.
 */
@Module
public class SkipWizardModule {

    private final SkipWizardActivity mSkipWizardActivity;

    public SkipWizardModule(SkipWizardActivity skipWizardActivity) {
        mSkipWizardActivity = skipWizardActivity;
    }

    @ActivityScope
    @Provides
    SkipContract.View provideSkipView() {
        // Returns the activity given to the constructor, so it is one instance for the life of
        // this module.
        return mSkipWizardActivity;
    }
}
