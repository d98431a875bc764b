/*
 * Anything ConnectionWizardModule needs from the app-wide graph must be exposed as an AppComponent
 * accessor, since that dependency gives access to nothing else.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for ConnectionWizardActivity, built from ConnectionWizardModule and the
 * objects AppComponent exposes.
 */
@ActivityScope
@Component(modules = ConnectionWizardModule.class, dependencies = AppComponent.class)
public interface ConnectionWizardComponent {

  /**
   * Sets the activity's injected fields. Until this runs, they keep their default values.
   */
  void inject(ConnectionWizardActivity connectionWizardActivity);
}
