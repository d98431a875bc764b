/*
 * Declares the activity-scoped injector for SelectUserModeActivity, with bindings from
 * SelectUserModeModule and from the AppComponent it depends on, which must be set before building.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.connection.selectusermode.view.SelectUserModeActivity;
import com.quamelia.coreapp.dependencyinjection.modules.SelectUserModeModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SelectUserModeModule.class, dependencies = AppComponent.class)
public interface SelectUserModeComponent {

  void inject(SelectUserModeActivity selectUserModeActivity);
}
