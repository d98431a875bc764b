/*
 * Binds the help-detail presenter that was handed to the constructor and creates a
 * FeelBetterPresenter from a Context bound elsewhere in the graph, both under ActivityScope.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.help.feelbetter.presenter.FeelBetterPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the help pages the topic's pager, which the host activity owns, and the email to support.
 */
@Module
public class HelpModule {

    /**
     * Held for the module's lifetime. provideHelpDetailPresenter returns this same reference, so
     * every consumer gets the object the caller built.
     */
    private final HelpDetailContract.Presenter mHelpDetailPresenter;

    public HelpModule(HelpDetailContract.Presenter helpDetailPresenter) {
        mHelpDetailPresenter = helpDetailPresenter;
    }

    @Provides
    @ActivityScope
    HelpDetailContract.Presenter provideHelpDetailPresenter() {
        return mHelpDetailPresenter;
    }

    @Provides
    @ActivityScope
    FeelBetterPresenter provideFeelBetterPresenter(Context context) {
        return new FeelBetterPresenter(context);
    }
}
