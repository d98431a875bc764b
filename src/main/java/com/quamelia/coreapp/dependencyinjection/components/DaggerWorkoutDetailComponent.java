/*
 * Builds and injects the objects for the journal workout detail screen, taking app-wide services
 * from an AppComponent and screen-specific ones from a WorkoutDetailModule. Builder collects both
 * inputs, build() creates the component, and initialize wires three memoized providers in
 * dependency order: the activity, then the permission action, then the permission presenter. The
 * two inject methods then fill the fields of a fragment or an activity. The fragment gets a new
 * presenter on each call, while every activity shares the one permission presenter held by this
 * component.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailFragment;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.presenter.JournalWorkoutDetailPresenter;
import com.quamelia.coreapp.dependencyinjection.modules.WorkoutDetailModule;
import com.quamelia.coreapp.dependencyinjection.modules.WorkoutDetailModule_ProvidePermissionActionFactory;
import com.quamelia.coreapp.dependencyinjection.modules.WorkoutDetailModule_ProvidePermissionPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.WorkoutDetailModule_ProvideWorkoutDetailActivityFactory;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWorkoutDetailComponent implements WorkoutDetailComponent {
  /**
   * Memoized per component instance through DoubleCheck, so every get() returns the same
   * JournalWorkoutDetailActivity that the module first supplied.
   */
  private Provider<JournalWorkoutDetailActivity> provideWorkoutDetailActivityProvider;

  private Provider<PermissionAction> providePermissionActionProvider;

  private Provider<PermissionPresenter> providePermissionPresenterProvider;

  /**
   * Source of app-wide services; every inject call reads them again through its getters rather
   * than caching them here.
   */
  private AppComponent appComponent;

  /**
   * Private so that instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerWorkoutDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // Order matters: each factory below takes the providers assigned above it, so moving a later
    // assignment earlier would hand it a null provider.
    this.provideWorkoutDetailActivityProvider =
        DoubleCheck.provider(
            WorkoutDetailModule_ProvideWorkoutDetailActivityFactory.create(
                builder.workoutDetailModule));
    // Depends on the activity provider; wrapping it in DoubleCheck means the module's permission
    // action method runs at most once per component.
    this.providePermissionActionProvider =
        DoubleCheck.provider(
            WorkoutDetailModule_ProvidePermissionActionFactory.create(
                builder.workoutDetailModule, provideWorkoutDetailActivityProvider));
    // Takes both earlier providers, so one presenter is built lazily on the first get() and reused
    // for every later activity injection.
    this.providePermissionPresenterProvider =
        DoubleCheck.provider(
            WorkoutDetailModule_ProvidePermissionPresenterFactory.create(
                builder.workoutDetailModule,
                providePermissionActionProvider,
                provideWorkoutDetailActivityProvider));
  }

  @Override
  public void inject(JournalWorkoutDetailFragment fragment) {
    injectJournalWorkoutDetailFragment(fragment);
  }

  @Override
  public void inject(JournalWorkoutDetailActivity activity) {
    injectJournalWorkoutDetailActivity(activity);
  }

  private JournalWorkoutDetailFragment injectJournalWorkoutDetailFragment(
      JournalWorkoutDetailFragment instance) {
    // A new JournalWorkoutDetailPresenter is constructed on each call, so injecting two fragments
    // yields two presenters. Any AppComponent getter that returns null here throws
    // NullPointerException with the message shown, before anything is set on the fragment.
    JournalWorkoutDetailFragment_MembersInjector.injectMJournalWorkoutDetailPresenter(
        instance,
        new JournalWorkoutDetailPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getAchievementRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getWorkoutRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getInitialDay(),
                "Cannot return null from a non-@Nullable component method")));
    // Runs after the presenter is set, so a null SharedPreferences leaves the fragment with its
    // presenter injected but its preferences unset.
    JournalWorkoutDetailFragment_MembersInjector.injectMPreferences(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private JournalWorkoutDetailActivity injectJournalWorkoutDetailActivity(
      JournalWorkoutDetailActivity instance) {
    // Base class fields are filled first, then the subclass's permission presenter; a failure
    // partway through leaves the earlier fields already set.
    BaseActivity_MembersInjector.injectMBaseInteractor(
        instance,
        new BaseInteractor(
            Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    // Constructed directly with no AppComponent input, so each injected activity gets its own
    // LocationSettingsUtil.
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        instance, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance,
        Preconditions.checkNotNull(
            appComponent.getStartSyncObservable(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMIsTablet(
        instance,
        Preconditions.checkNotNull(
            appComponent.isTablet(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMPreferences(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    // Unlike the other values, this comes from the memoized provider, so every activity injected
    // by this component receives the same PermissionPresenter, created on the first call.
    JournalWorkoutDetailActivity_MembersInjector.injectMPermissionPresenter(
        instance, providePermissionPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private WorkoutDetailModule workoutDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. The module is checked first, so when both are missing the message
     * names WorkoutDetailModule.
     */
    public WorkoutDetailComponent build() {
      if (workoutDetailModule == null) {
        throw new IllegalStateException(
            WorkoutDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorkoutDetailComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; a second call replaces the earlier module.
     */
    public Builder workoutDetailModule(WorkoutDetailModule workoutDetailModule) {
      this.workoutDetailModule = Preconditions.checkNotNull(workoutDetailModule);
      return this;
    }

    /**
     * Follows the same null rule as workoutDetailModule; the AppComponent is kept by reference and
     * read on every injection.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
