/*
 * Declares the activity-scoped injector for FirmwareUpdateActivity, combining FirmwareUpdateModule
 * with the services exposed by AppComponent, which must be supplied when the component is built.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.settings.firmwareupdate.view.FirmwareUpdateActivity;
import com.quamelia.coreapp.dependencyinjection.modules.FirmwareUpdateModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = FirmwareUpdateModule.class, dependencies = AppComponent.class)
public interface FirmwareUpdateComponent {
  void inject(FirmwareUpdateActivity firmwareUpdateActivity);
}
