/*
 * Declares the injection entry points for two help fragments, built from HelpModule with
 * AppComponent as a dependency.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.help.feelbetter.view.FeelBetterFragment;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpPowerFragment;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

/**
 * Injects the help pages.
 */
@ActivityScope
@Component(modules = HelpModule.class, dependencies = AppComponent.class)
public interface HelpComponent {

    /**
     * The overload is chosen by the static type of the argument at the call site.
     */
    void inject(HelpPowerFragment fragment);

    void inject(FeelBetterFragment fragment);
}
