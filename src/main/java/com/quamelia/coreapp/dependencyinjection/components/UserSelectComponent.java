package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for UserSelectActivity, built from UserSelectModule and the objects
 * AppComponent exposes.
 */
@ActivityScope
@Component(modules = UserSelectModule.class, dependencies = AppComponent.class)
public interface UserSelectComponent {

  void inject(UserSelectActivity userSelectActivity);
}
