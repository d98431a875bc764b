/*
 * Scoped graph for the award-types screen. It reaches app-wide objects only through AppComponent's
 * accessors.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule;
import com.quamelia.coreapp.dependencyinjection.scopes.AwardTypesScope;

import dagger.Component;

/**
 * Injects AwardTypesActivity with its presenter, award texts and permission presenter.
 */
@AwardTypesScope
@Component(modules = AwardTypesModule.class, dependencies = AppComponent.class)
public interface AwardTypesComponent {

  /**
   * Must be called before the activity uses its injected fields, which stay unset until then.
   */
  void inject(AwardTypesActivity awardTypesActivity);
}
