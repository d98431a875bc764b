/*
 * Declares the activity-scoped injector for the settings area: two activities plus the fragments
 * for equipment, user mode, Google Fit, MyFitnessPal, clearing workout data and the week start
 * day. Bindings come from SettingsModule and AppComponent, and both must be supplied at build
 * time.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view.ClearWorkoutDataFragment;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.view.ConnectedEquipmentFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConfigGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConnectGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.ConnectMyFitnessPalFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.DisconnectMyFitnessPalFragment;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsFragment;
import com.quamelia.coreapp.appmodules.settings.usermode.view.UserModeFragment;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.view.WeekStartDayFragment;
import com.quamelia.coreapp.dependencyinjection.modules.SettingsModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SettingsModule.class, dependencies = AppComponent.class)
public interface SettingsComponent {

  /**
   * Two activities use this one interface; ActivityScope objects are shared only among targets
   * injected through the same component instance.
   */
  void inject(SettingsActivity settingsActivity);

  void inject(SettingsDetailActivity settingsDetailActivity);

  void inject(ConnectedEquipmentFragment connectedEquipmentFragment);

  void inject(UserModeFragment userModeFragment);

  /**
   * The connect and config Google Fit fragments are injected separately, and each call fills only
   * that fragment's own annotated fields.
   */
  void inject(ConnectGoogleFitFragment connectGoogleFitFragment);

  void inject(ConfigGoogleFitFragment configGoogleFitFragment);

  void inject(ConnectMyFitnessPalFragment connectMyFitnessPalFragment);

  void inject(DisconnectMyFitnessPalFragment disconnectMyFitnessPalFragment);

  void inject(ClearWorkoutDataFragment clearWorkoutDataFragment);

  void inject(SettingsFragment settingsFragment);

  void inject(WeekStartDayFragment weekStartDayFragment);
}
