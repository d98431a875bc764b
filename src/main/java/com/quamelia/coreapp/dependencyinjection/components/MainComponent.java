/*
 * Declares the activity-scoped injector for MainActivity, the home, journal, goals, awards and
 * records fragments, and a user selection dialog. Its bindings come from the listed modules plus
 * whatever AppComponent exposes. Each inject method fills the annotated fields of the one instance
 * passed in. Because the scope is ActivityScope, scoped bindings live exactly as long as one
 * component instance, and all targets injected through that instance share them.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.awards.mainsection.view.AwardsFragment;
import com.quamelia.coreapp.appmodules.goals.view.GoalsFragment;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsFragment;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsListFragment;
import com.quamelia.coreapp.appmodules.home.feedfm.bar.view.FeedfmBarFragment;
import com.quamelia.coreapp.appmodules.home.feedfm.playlist.view.FeedfmPlaylistFragment;
import com.quamelia.coreapp.appmodules.home.graphics.HomeGraphicFragment;
import com.quamelia.coreapp.appmodules.home.mainsection.view.HomeFragment;
import com.quamelia.coreapp.appmodules.home.records.view.HomeRecordsListFragment;
import com.quamelia.coreapp.appmodules.home.records.view.RecordsFragment;
import com.quamelia.coreapp.appmodules.home.userselection.view.UserSelectionDialog;
import com.quamelia.coreapp.appmodules.home.videos.list.view.VideosFragment;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.view.JournalCalendarFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view.JournalGraphsConfigFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.view.JournalMonthFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.view.JournalWeekFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.view.JournalYearFragment;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailFragment;
import com.quamelia.coreapp.appmodules.journal.mainsection.view.JournalFragment;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.modules.AwardsModule;
import com.quamelia.coreapp.dependencyinjection.modules.GoalsModule;
import com.quamelia.coreapp.dependencyinjection.modules.HomeModule;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(
    modules = {HomeModule.class, MainModule.class, GoalsModule.class, AwardsModule.class, HomeModule.class},
    dependencies = AppComponent.class)
public interface MainComponent {

  // Each overload is chosen by the argument's static type, so a subclass passed as its supertype
  // gets only the supertype's fields injected.
  void inject(AwardsFragment awardsFragment);

  void inject(GoalsFragment goalsFragment);

  void inject(AchievementsFragment achievementsFragment);

  void inject(AchievementsListFragment achievementsListFragment);

  // Dagger checks that every field these targets request is bound by the listed modules or
  // AppComponent, so adding a field with no binding stops the build.
  void inject(FeedfmBarFragment feedfmBarFragment);

  void inject(FeedfmPlaylistFragment feedfmPlaylistFragment);

  void inject(HomeGraphicFragment homeGraphicFragment);

  void inject(HomeFragment homeFragment);

  void inject(HomeRecordsListFragment homeRecordsListFragment);

  void inject(RecordsFragment recordsFragment);

  // Takes a dialog rather than a fragment, yet it is held to the same scope and bindings as the
  // fragments.
  void inject(UserSelectionDialog userSelectionDialog);

  void inject(VideosFragment videosFragment);

  void inject(JournalCalendarFragment journalCalendarFragment);

  void inject(JournalGraphsConfigFragment journalGraphsConfigFragment);

  void inject(JournalMonthFragment journalMonthFragment);

  void inject(JournalWeekFragment journalWeekFragment);

  void inject(JournalYearFragment journalYearFragment);

  // The same fragment type also has an inject method on WorkoutDetailComponent, so the bindings it
  // receives depend on which component the caller uses.
  void inject(JournalWorkoutDetailFragment journalWorkoutDetailFragment);

  void inject(JournalFragment journalFragment);

  // The only activity injected here; fragments injected through the same MainComponent instance
  // share any ActivityScope objects with it.
  void inject(MainActivity mainActivity);
}
