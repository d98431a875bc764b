package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.dependencyinjection.modules.SkipWizardModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for SkipWizardActivity, built from SkipWizardModule and the objects
 * AppComponent exposes.
 */
@ActivityScope
@Component(modules = SkipWizardModule.class, dependencies = AppComponent.class)
public interface SkipWizardComponent {

  void inject(SkipWizardActivity skipWizardActivity);
}
