/*
 * Builds the object graph for the main screen and its fragments. A Builder collects the modules
 * and an AppComponent, the private constructor wires a set of Provider fields once, and each
 * inject overload fills one view's fields. Values that the modules provide are wrapped in
 * DoubleCheck, so each is created once and shared for the life of this component instance. Values
 * from AppComponent are read through small Provider wrappers, or directly at injection time. As a
 * result the home, journal, main, goals and awards presenters are shared by every view injected
 * from the same component, while the remaining presenters and interactors are built anew on each
 * inject call.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsBasePresenterInterface;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsInteractor;
import com.quamelia.coreapp.appmodules.awards.mainsection.view.AwardsFragment;
import com.quamelia.coreapp.appmodules.awards.mainsection.view.AwardsFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.goals.interactor.LoadGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.presenter.GoalsPresenter;
import com.quamelia.coreapp.appmodules.goals.view.GoalsFragment;
import com.quamelia.coreapp.appmodules.goals.view.GoalsFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.achievements.interactor.AchievementsInteractor;
import com.quamelia.coreapp.appmodules.home.achievements.presenter.AchievementsListPresenter;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsFragment;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsListFragment;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsListFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.feedfm.bar.presenter.FeedfmBarPresenter;
import com.quamelia.coreapp.appmodules.home.feedfm.bar.view.FeedfmBarFragment;
import com.quamelia.coreapp.appmodules.home.feedfm.bar.view.FeedfmBarFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.feedfm.playlist.presenter.FeedfmPlaylistPresenter;
import com.quamelia.coreapp.appmodules.home.feedfm.playlist.view.FeedfmPlaylistFragment;
import com.quamelia.coreapp.appmodules.home.feedfm.playlist.view.FeedfmPlaylistFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.graphics.HomeGraphicFragment;
import com.quamelia.coreapp.appmodules.home.graphics.HomeGraphicFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.graphics.interactor.HomeGraphicInteractor;
import com.quamelia.coreapp.appmodules.home.graphics.presenter.HomeGraphicPresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.view.HomeFragment;
import com.quamelia.coreapp.appmodules.home.mainsection.view.HomeFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.records.interactor.RecordsInteractor;
import com.quamelia.coreapp.appmodules.home.records.presenter.RecordsPresenter;
import com.quamelia.coreapp.appmodules.home.records.view.HomeRecordsListFragment;
import com.quamelia.coreapp.appmodules.home.records.view.HomeRecordsListFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.records.view.RecordsFragment;
import com.quamelia.coreapp.appmodules.home.records.view.RecordsFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.userselection.interactor.ChangeAppUserInteractor;
import com.quamelia.coreapp.appmodules.home.userselection.presenter.UserSelectionPresenter;
import com.quamelia.coreapp.appmodules.home.userselection.view.UserSelectionDialog;
import com.quamelia.coreapp.appmodules.home.userselection.view.UserSelectionDialog_MembersInjector;
import com.quamelia.coreapp.appmodules.home.videos.list.presenter.VideosPresenter;
import com.quamelia.coreapp.appmodules.home.videos.list.view.VideosFragment;
import com.quamelia.coreapp.appmodules.home.videos.list.view.VideosFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.interactor.JournalCalendarInteractor;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.presenter.JournalCalendarPresenter;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.view.JournalCalendarFragment;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.view.JournalCalendarFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.JournalGraphsConfigPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view.JournalGraphsConfigFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view.JournalGraphsConfigFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor.JournalMonthGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor.JournalMonthTimeLineInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.presenter.JournalMonthPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.view.JournalMonthFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.view.JournalMonthFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor.JournalWeekGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor.JournalWeekTimeLineInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.presenter.JournalWeekPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.view.JournalWeekFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.view.JournalWeekFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor.JournalYearGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor.JournalYearTimeLineInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.presenter.JournalYearPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.view.JournalYearFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.view.JournalYearFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailFragment;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.presenter.JournalWorkoutDetailPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.view.JournalFragment;
import com.quamelia.coreapp.appmodules.journal.mainsection.view.JournalFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.main.MainContract;
import com.quamelia.coreapp.appmodules.main.presenter.MainGoalsHelperInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainPresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.AwardsModule;
import com.quamelia.coreapp.dependencyinjection.modules.AwardsModule_ProvideAwardValueBuilderFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardsModule_ProvideAwardsInteractorFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardsModule_ProvideIAwardsPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.GoalsModule;
import com.quamelia.coreapp.dependencyinjection.modules.GoalsModule_ProvideGoalsPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.GoalsModule_ProvideLoadGoalsInteractorFactory;
import com.quamelia.coreapp.dependencyinjection.modules.GoalsModule_ProvideSaveGoalsInteractorFactory;
import com.quamelia.coreapp.dependencyinjection.modules.HomeModule;
import com.quamelia.coreapp.dependencyinjection.modules.HomeModule_ProvideHomePresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvideJournalPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvideMainActivityFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvideMainPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvideMainSectionEventsObservableFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvideMainViewFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvidePermissionActionFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvidePermissionPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvideUserActionListenerFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvidesMainGoalsHelperInteractorFactory;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * State lives in the Provider fields set by __initialize and in appComponent. One instance of this
 * class therefore decides what counts as shared. Two fragments injected by the same instance
 * receive the same cached presenters. Two instances obtained from separate builder() calls never
 * share them, because each holds its own DoubleCheck wrappers.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Cached view from MainModule. Only the main presenter's factory reads it, so MainPresenter
   * always gets the object this component obtained first.
   */
  private Provider<MainContract.view> provideMainViewProvider;

  /**
   * Cached activity from MainModule. The permission action and the permission presenter factories
   * both read this one provider, so both are built against the same MainActivity object.
   */
  private Provider<MainActivity> provideMainActivityProvider;

  private Provider<PermissionAction> providePermissionActionProvider;

  /**
   * Cached. It is handed to the main presenter's factory and also set directly on MainActivity in
   * injectMainActivity, so the activity and its presenter hold the same PermissionPresenter.
   */
  private Provider<PermissionPresenter> providePermissionPresenterProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() asks AppComponent again. Every module factory here
   * that needs a Context receives this same provider object.
   */
  private Provider<Context> getContextProvider;

  private Provider<SaveGoalsInteractor> provideSaveGoalsInteractorProvider;

  private Provider<Repository<Achievement>> getAchievementRepositoryProvider;

  private Provider<Repository<Goal>> getGoalRepositoryProvider;

  private Provider<Repository<Workout>> getWorkoutRepositoryProvider;

  private Provider<Repository<GoalType>> getGoalTypeRepositoryProvider;

  private Provider<Repository<InitialDay>> getInitialDayRepositoryProvider;

  /**
   * Holds the InitialDay value itself, unlike getInitialDayRepositoryProvider. It is passed to
   * four cached factories: save goals, main goals helper, load goals and the awards interactor.
   */
  private Provider<InitialDay> getInitialDayProvider;

  /**
   * Cached helper built from the shared SaveGoalsInteractor, the goal repository and InitialDay.
   * Only the main presenter's factory consumes it.
   */
  private Provider<MainGoalsHelperInteractor> providesMainGoalsHelperInteractorProvider;

  private Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> getSyncErrorBroadcastObservableProvider;

  private Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> getSyncSuccessfulBroadcastObservableProvider;

  /**
   * One cached MainSectionEventsObservable per component. It goes to the home, journal, main and
   * awards presenter factories at wiring time, and to the presenters built inside several inject
   * methods. All of them therefore work on the same instance.
   */
  private Provider<MainSectionEventsObservable> provideMainSectionEventsObservableProvider;

  private Provider<StartSyncObservable> getStartSyncObservableProvider;

  private Provider<HomePresenter> provideHomePresenterProvider;

  private Provider<JournalPresenter> provideJournalPresenterProvider;

  /**
   * Cached MainPresenter. MainActivity does not read it directly but through
   * provideUserActionListenerProvider. HomeGraphicPresenter receives it as a MainPresenter.
   */
  private Provider<MainPresenter> provideMainPresenterProvider;

  /**
   * Cached separately from the main presenter. Its value is whatever MainModule returns when given
   * the cached MainPresenter, and MainActivity is injected with it.
   */
  private Provider<MainContract.Presenter> provideUserActionListenerProvider;

  private Provider<LoadGoalsInteractor> provideLoadGoalsInteractorProvider;

  private Provider<GoalsPresenter> provideGoalsPresenterProvider;

  private Provider<AwardsInteractor> provideAwardsInteractorProvider;

  private Provider<Repository<Award>> getAwardRespositoryProvider;

  private Provider<Repository<WeekPerUser>> getWeekPerUserRepositoryProvider;

  private Provider<Repository<User>> getUserRepositoryProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private Provider<UseCaseHandler> getUseCaseHandlerProvider;

  /**
   * Cached awards presenter that AwardsFragment receives. It shares the events observable and the
   * awards interactor with the rest of this component.
   */
  private Provider<AwardsBasePresenterInterface> provideIAwardsPresenterProvider;

  private Provider<Repository<Week>> getWeekRepositoryProvider;

  private Provider<AwardValueBuilder> provideAwardValueBuilderProvider;

  /**
   * Kept for the inject methods, which call AppComponent getters directly for dependencies that
   * have no Provider field here. The provider wrappers hold their own reference instead of reading
   * this field.
   */
  private AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build. That method has already checked that
   * MainModule and AppComponent are present, and all wiring finishes here before the object can be
   * used.
   */
  private DaggerMainComponent(final Builder builder) {
    __initialize(builder);

  }

  /**
   * Returns an empty Builder. Its build() must be given at least mainModule and appComponent, or
   * it throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every Provider field exactly once. Order matters: each factory receives the current
   * value of the fields it depends on, so a field used before its own assignment would still be
   * null when handed over. For example, providePermissionActionProvider needs
   * provideMainActivityProvider assigned first. provideMainPresenterProvider needs ten providers
   * assigned before it.
   */
  private void __initialize(final Builder builder) {
    // Stored first so the inject methods can use it once construction ends.
    this.appComponent = builder.appComponent;

    // Plain wrapper rather than DoubleCheck, since Context is meant to be re-read from
    // AppComponent on every get().
    this.getContextProvider = new ContextProvider(builder.appComponent);
    // DoubleCheck memoizes the factory. The first get() calls MainModule, and later calls return
    // that same object. Its locking means concurrent first calls still produce one instance.
    this.provideMainViewProvider = DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(builder.mainModule));
    this.provideMainActivityProvider = DoubleCheck.provider(MainModule_ProvideMainActivityFactory.create(builder.mainModule));
    // Depends on the activity provider assigned just before. With DoubleCheck around both, the
    // action is built at most once and receives the cached activity.
    this.providePermissionActionProvider = DoubleCheck.provider(MainModule_ProvidePermissionActionFactory.create(builder.mainModule, provideMainActivityProvider));
    this.providePermissionPresenterProvider = DoubleCheck.provider(MainModule_ProvidePermissionPresenterFactory.create(builder.mainModule, providePermissionActionProvider, provideMainActivityProvider));
    // These repository wrappers and the InitialDay wrapper must exist before the
    // SaveGoalsInteractor factory below, which takes all six of them.
    this.getAchievementRepositoryProvider = new AchievementRepositoryProvider(builder.appComponent);
    this.getGoalRepositoryProvider = new GoalRepositoryProvider(builder.appComponent);
    this.getWorkoutRepositoryProvider = new WorkoutRepositoryProvider(builder.appComponent);
    this.getGoalTypeRepositoryProvider = new GoalTypeRepositoryProvider(builder.appComponent);
    this.getInitialDayRepositoryProvider = new InitialDayRepositoryProvider(builder.appComponent);
    this.getInitialDayProvider = new InitialDayProvider(builder.appComponent);
    // Cached, so the main goals helper and GoalsPresenter, both wired below, hold one shared
    // SaveGoalsInteractor.
    this.provideSaveGoalsInteractorProvider = DoubleCheck.provider(GoalsModule_ProvideSaveGoalsInteractorFactory.create(builder.goalsModule, getAchievementRepositoryProvider, getGoalRepositoryProvider, getWorkoutRepositoryProvider, getGoalTypeRepositoryProvider, getInitialDayRepositoryProvider, getInitialDayProvider));
    // Reuses the cached save-goals provider from the previous step. It therefore cannot move above
    // that assignment.
    this.providesMainGoalsHelperInteractorProvider = DoubleCheck.provider(MainModule_ProvidesMainGoalsHelperInteractorFactory.create(builder.mainModule, provideSaveGoalsInteractorProvider, getGoalRepositoryProvider, getInitialDayProvider));
    // The two sync observables and the start-sync observable come from AppComponent uncached. Of
    // the providers here, only the main presenter's factory consumes them.
    this.getSyncErrorBroadcastObservableProvider = new SyncErrorBroadcastObservableProvider(builder.appComponent);
    this.getSyncSuccessfulBroadcastObservableProvider = new SyncSuccessfulBroadcastObservableProvider(builder.appComponent);
    // Needs nothing but MainModule. It must still exist before the home, journal, main and awards
    // presenter factories that take it.
    this.provideMainSectionEventsObservableProvider = DoubleCheck.provider(MainModule_ProvideMainSectionEventsObservableFactory.create(builder.mainModule));
    this.getStartSyncObservableProvider = new StartSyncObservableProvider(builder.appComponent);
    // HomePresenter is cached here and handed out by six inject methods, so those views share one
    // presenter per component. MainPresenter's factory receives the same provider.
    this.provideHomePresenterProvider = DoubleCheck.provider(HomeModule_ProvideHomePresenterFactory.create(builder.homeModule, getContextProvider, provideMainSectionEventsObservableProvider));
    // JournalPresenter is cached here. JournalFragment, the week, month and year fragments, and
    // the graphs config fragment all receive this one instance.
    this.provideJournalPresenterProvider = DoubleCheck.provider(MainModule_ProvideJournalPresenterFactory.create(builder.mainModule, getContextProvider, provideMainSectionEventsObservableProvider));
    // Takes ten providers, including the cached home and journal presenters, so it must come after
    // all of them. The HomePresenter and JournalPresenter it obtains are the same cached objects
    // the fragments receive.
    this.provideMainPresenterProvider = DoubleCheck.provider(MainModule_ProvideMainPresenterFactory.create(builder.mainModule, getContextProvider, provideMainViewProvider, providePermissionPresenterProvider, providesMainGoalsHelperInteractorProvider, getSyncErrorBroadcastObservableProvider, getSyncSuccessfulBroadcastObservableProvider, provideMainSectionEventsObservableProvider, getStartSyncObservableProvider, provideHomePresenterProvider, provideJournalPresenterProvider));
    // Wraps the main presenter provider, so it must follow it. MainModule turns the cached
    // MainPresenter into the MainContract.Presenter that MainActivity holds.
    this.provideUserActionListenerProvider = DoubleCheck.provider(MainModule_ProvideUserActionListenerFactory.create(builder.mainModule, provideMainPresenterProvider));
    // Cached load-goals interactor built from Context, the goal repository and InitialDay. Only
    // GoalsPresenter uses it.
    this.provideLoadGoalsInteractorProvider = DoubleCheck.provider(GoalsModule_ProvideLoadGoalsInteractorFactory.create(builder.goalsModule, getContextProvider, getGoalRepositoryProvider, getInitialDayProvider));
    // GoalsPresenter combines the load interactor with the shared save interactor, so both
    // providers must already be assigned.
    this.provideGoalsPresenterProvider = DoubleCheck.provider(GoalsModule_ProvideGoalsPresenterFactory.create(builder.goalsModule, getContextProvider, provideLoadGoalsInteractorProvider, provideSaveGoalsInteractorProvider));
    // This wrapper and the next three all feed the awards interactor factory.
    // getSharedPreferencesProvider is reused later by the award value builder factory.
    this.getAwardRespositoryProvider = new AwardRepositoryProvider(builder.appComponent);
    this.getWeekPerUserRepositoryProvider = new WeekPerUserRepositoryProvider(builder.appComponent);
    this.getUserRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
    this.getSharedPreferencesProvider = new SharedPreferencesProvider(builder.appComponent);
    // Cached awards interactor. Only the awards presenter factory reads it, so every
    // AwardsFragment injected from this component indirectly shares it.
    this.provideAwardsInteractorProvider = DoubleCheck.provider(AwardsModule_ProvideAwardsInteractorFactory.create(builder.awardsModule, getAwardRespositoryProvider, getWeekPerUserRepositoryProvider, getUserRepositoryProvider, getInitialDayProvider, getSharedPreferencesProvider));
    // Only the awards presenter factory takes this provider. The inject methods read
    // UseCaseHandler from AppComponent directly instead.
    this.getUseCaseHandlerProvider = new UseCaseHandlerProvider(builder.appComponent);
    this.provideIAwardsPresenterProvider = DoubleCheck.provider(AwardsModule_ProvideIAwardsPresenterFactory.create(builder.awardsModule, getContextProvider, provideAwardsInteractorProvider, provideMainSectionEventsObservableProvider, getUseCaseHandlerProvider));
    // Assigned late because its only consumer is the award value builder factory that follows.
    this.getWeekRepositoryProvider = new WeekRepositoryProvider(builder.appComponent);
    // Comes last because it reads the Context, SharedPreferences and Week repository providers,
    // all assigned earlier. AwardsFragment is its only consumer.
    this.provideAwardValueBuilderProvider = DoubleCheck.provider(AwardsModule_ProvideAwardValueBuilderFactory.create(builder.awardsModule, getContextProvider, getSharedPreferencesProvider, getWeekRepositoryProvider));
  }

  /**
   * Each public overload forwards to the matching private injector. The overload that runs is
   * chosen by the argument's static type at the call site.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(GoalsFragment fragment) {
    injectGoalsFragment(fragment);
  }

  @Override
  public void inject(AwardsFragment fragment) {
    injectAwardsFragment(fragment);
  }

  @Override
  public void inject(VideosFragment fragment) {
    injectVideosFragment(fragment);
  }

  @Override
  public void inject(AchievementsFragment fragment) {
    injectAchievementsFragment(fragment);
  }

  @Override
  public void inject(AchievementsListFragment fragment) {
    injectAchievementsListFragment(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(HomeRecordsListFragment fragment) {
    injectHomeRecordsListFragment(fragment);
  }

  @Override
  public void inject(RecordsFragment fragment) {
    injectRecordsFragment(fragment);
  }

  @Override
  public void inject(HomeGraphicFragment fragment) {
    injectHomeGraphicFragment(fragment);
  }

  @Override
  public void inject(JournalCalendarFragment fragment) {
    injectJournalCalendarFragment(fragment);
  }

  @Override
  public void inject(JournalWorkoutDetailFragment fragment) {
    injectJournalWorkoutDetailFragment(fragment);
  }

  @Override
  public void inject(JournalFragment fragment) {
    injectJournalFragment(fragment);
  }

  @Override
  public void inject(JournalWeekFragment fragment) {
    injectJournalWeekFragment(fragment);
  }

  @Override
  public void inject(JournalMonthFragment fragment) {
    injectJournalMonthFragment(fragment);
  }

  @Override
  public void inject(JournalYearFragment fragment) {
    injectJournalYearFragment(fragment);
  }

  @Override
  public void inject(JournalGraphsConfigFragment fragment) {
    injectJournalGraphsConfigFragment(fragment);
  }

  @Override
  public void inject(UserSelectionDialog dialog) {
    injectUserSelectionDialog(dialog);
  }

  @Override
  public void inject(FeedfmBarFragment fragment) {
    injectFeedfmBarFragment(fragment);
  }

  @Override
  public void inject(FeedfmPlaylistFragment fragment) {
    injectFeedfmPlaylistFragment(fragment);
  }

  /**
   * Fills the BaseActivity members first, then the MainActivity ones. Each AppComponent value is
   * null-checked as it is read. A null throws NullPointerException with the given message, and any
   * fields set before that point stay set. BaseInteractor and LocationSettingsUtil are new objects
   * on each call, while both presenters come from cached providers.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, new BaseInteractor(Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getDeviceInfoRepository(), "Cannot return null from a non-@Nullable component method")));
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(instance, Preconditions.checkNotNull(appComponent.getStartSyncObservable(), "Cannot return null from a non-@Nullable component method"));
    // isTablet is null-checked before booleanValue(). A null Boolean therefore fails with the
    // component message rather than with an unboxing error.
    BaseActivity_MembersInjector.injectMIsTablet(instance, Preconditions.checkNotNull(appComponent.isTablet(), "Cannot return null from a non-@Nullable component method").booleanValue());
    BaseActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    // Comes through provideUserActionListenerProvider, so the field holds the
    // MainContract.Presenter that MainModule derived from the cached MainPresenter.
    MainActivity_MembersInjector.injectMMainPresenter(instance, provideUserActionListenerProvider.get());
    // Same PermissionPresenter instance that the main presenter's factory received.
    MainActivity_MembersInjector.injectMPermissionPresenter(instance, providePermissionPresenterProvider.get());
    return instance;
  }

  /**
   * Reuses the cached GoalsPresenter. A second GoalsFragment injected from the same component gets
   * the very same presenter.
   */
  private GoalsFragment injectGoalsFragment(GoalsFragment instance) {
    GoalsFragment_MembersInjector.injectMGoalsPresenter(instance, provideGoalsPresenterProvider.get());
    return instance;
  }

  /**
   * Both values are cached, so repeated AwardsFragment injections share one awards presenter and
   * one AwardValueBuilder.
   */
  private AwardsFragment injectAwardsFragment(AwardsFragment instance) {
    AwardsFragment_MembersInjector.injectMAwardsPresenter(instance, provideIAwardsPresenterProvider.get());
    AwardsFragment_MembersInjector.injectMAwardValueBuilder(instance, provideAwardValueBuilderProvider.get());
    return instance;
  }

  /**
   * Builds a new VideosPresenter on every call. Injecting two VideosFragments gives two separate
   * presenters, unlike the cached presenters elsewhere in this class.
   */
  private VideosFragment injectVideosFragment(VideosFragment instance) {
    VideosFragment_MembersInjector.injectMVideosPresenter(instance, new VideosPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getVideoRepository(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Only the shared HomePresenter is injected, the same one the home, records and feed fragments
   * receive.
   */
  private AchievementsFragment injectAchievementsFragment(AchievementsFragment instance) {
    AchievementsFragment_MembersInjector.injectMHomePresenter(instance, provideHomePresenterProvider.get());
    return instance;
  }

  /**
   * Builds a new AchievementsListPresenter and AchievementsInteractor on each call. The interactor
   * reads seven AppComponent values, and the presenter reads Context again plus UseCaseHandler.
   * Only the events observable and, in the next step, HomePresenter are the cached shared
   * instances.
   */
  private AchievementsListFragment injectAchievementsListFragment(AchievementsListFragment instance) {
    AchievementsListFragment_MembersInjector.injectMAchievementsListPresenter(instance, new AchievementsListPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), new AchievementsInteractor(Preconditions.checkNotNull(appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAwardRespository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAchievementRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getWeekPerUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getInitialDay(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(appComponent.getUseCaseHandler(), "Cannot return null from a non-@Nullable component method"), provideMainSectionEventsObservableProvider.get()));
    // Runs after the list presenter is set. If any null check in the previous statement throws,
    // this field is never assigned.
    AchievementsListFragment_MembersInjector.injectMHomePresenter(instance, provideHomePresenterProvider.get());
    return instance;
  }

  /**
   * Receives the cached HomePresenter that MainPresenter was also built with.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMHomePresenter(instance, provideHomePresenterProvider.get());
    return instance;
  }

  /**
   * Builds a new RecordsPresenter over a new RecordsInteractor on each call. Only the events
   * observable is shared with other views.
   */
  private HomeRecordsListFragment injectHomeRecordsListFragment(HomeRecordsListFragment instance) {
    HomeRecordsListFragment_MembersInjector.injectMPresenter(instance, new RecordsPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), new RecordsInteractor(Preconditions.checkNotNull(appComponent.getWeekPerUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getWorkoutRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getInitialDay(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(appComponent.getUseCaseHandler(), "Cannot return null from a non-@Nullable component method"), provideMainSectionEventsObservableProvider.get()));
    return instance;
  }

  /**
   * Shares the cached HomePresenter. The records list data itself goes through
   * HomeRecordsListFragment's own per-call presenter.
   */
  private RecordsFragment injectRecordsFragment(RecordsFragment instance) {
    RecordsFragment_MembersInjector.injectMHomePresenter(instance, provideHomePresenterProvider.get());
    return instance;
  }

  /**
   * This per-call presenter is the only one also given the cached MainPresenter. It reads
   * provideMainPresenterProvider directly rather than the MainContract.Presenter wrapper that
   * MainActivity receives.
   */
  private HomeGraphicFragment injectHomeGraphicFragment(HomeGraphicFragment instance) {
    HomeGraphicFragment_MembersInjector.injectMHomeGraphicPresenter(instance, new HomeGraphicPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), new HomeGraphicInteractor(Preconditions.checkNotNull(appComponent.getWorkoutRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getWeekRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(appComponent.getUseCaseHandler(), "Cannot return null from a non-@Nullable component method"), provideMainPresenterProvider.get(), provideMainSectionEventsObservableProvider.get()));
    return instance;
  }

  /**
   * SharedPreferences is injected first, then a new JournalCalendarPresenter. If a getter inside
   * the presenter's arguments returns null, only the preferences field ends up set.
   */
  private JournalCalendarFragment injectJournalCalendarFragment(JournalCalendarFragment instance) {
    JournalCalendarFragment_MembersInjector.injectMSharedPreferences(instance, Preconditions.checkNotNull(appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    JournalCalendarFragment_MembersInjector.injectMJournalCalendarPresenter(instance, new JournalCalendarPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUseCaseHandler(), "Cannot return null from a non-@Nullable component method"), new JournalCalendarInteractor(Preconditions.checkNotNull(appComponent.getWorkoutRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(appComponent.getInitialDay(), "Cannot return null from a non-@Nullable component method"), provideMainSectionEventsObservableProvider.get()));
    return instance;
  }

  /**
   * Builds a new presenter on each call from repositories and InitialDay directly, with no
   * interactor or UseCaseHandler. Preferences are set afterwards, so a failed presenter null check
   * leaves both fields unset.
   */
  private JournalWorkoutDetailFragment injectJournalWorkoutDetailFragment(JournalWorkoutDetailFragment instance) {
    JournalWorkoutDetailFragment_MembersInjector.injectMJournalWorkoutDetailPresenter(instance, new JournalWorkoutDetailPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAchievementRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getWorkoutRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getInitialDay(), "Cannot return null from a non-@Nullable component method")));
    JournalWorkoutDetailFragment_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the cached JournalPresenter shared by every journal fragment and by MainPresenter.
   */
  private JournalFragment injectJournalFragment(JournalFragment instance) {
    JournalFragment_MembersInjector.injectMJournalPresenter(instance, provideJournalPresenterProvider.get());
    return instance;
  }

  /**
   * Each journal period fragment gets two presenters. One is a new period presenter built from a
   * timeline interactor and a graphs interactor; the other is the cached JournalPresenter. The
   * week timeline interactor is the only timeline interactor that also takes InitialDay.
   */
  private JournalWeekFragment injectJournalWeekFragment(JournalWeekFragment instance) {
    JournalWeekFragment_MembersInjector.injectMJournalWeekPresenter(instance, new JournalWeekPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), new JournalWeekTimeLineInteractor(Preconditions.checkNotNull(appComponent.getWorkoutRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getInitialDay(), "Cannot return null from a non-@Nullable component method")), new JournalWeekGraphsInteractor(Preconditions.checkNotNull(appComponent.getWorkoutRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getInitialDay(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(appComponent.getUseCaseHandler(), "Cannot return null from a non-@Nullable component method")));
    JournalWeekFragment_MembersInjector.injectMJournalPresenter(instance, provideJournalPresenterProvider.get());
    return instance;
  }

  /**
   * Same shape as the week injector. JournalMonthGraphsInteractor takes Context first and no
   * InitialDay, and each argument list follows its own constructor, so the order differs between
   * the month, week and year interactors.
   */
  private JournalMonthFragment injectJournalMonthFragment(JournalMonthFragment instance) {
    JournalMonthFragment_MembersInjector.injectMJournalMonthPresenter(instance, new JournalMonthPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), new JournalMonthTimeLineInteractor(Preconditions.checkNotNull(appComponent.getWorkoutRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method")), new JournalMonthGraphsInteractor(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getWorkoutRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(appComponent.getUseCaseHandler(), "Cannot return null from a non-@Nullable component method")));
    JournalMonthFragment_MembersInjector.injectMJournalPresenter(instance, provideJournalPresenterProvider.get());
    return instance;
  }

  /**
   * Year variant. Its timeline interactor takes only the workout and user repositories, and its
   * graphs interactor takes workout, user, Context and SharedPreferences in that order.
   */
  private JournalYearFragment injectJournalYearFragment(JournalYearFragment instance) {
    JournalYearFragment_MembersInjector.injectMJournalYearPresenter(instance, new JournalYearPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), new JournalYearTimeLineInteractor(Preconditions.checkNotNull(appComponent.getWorkoutRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method")), new JournalYearGraphsInteractor(Preconditions.checkNotNull(appComponent.getWorkoutRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(appComponent.getUseCaseHandler(), "Cannot return null from a non-@Nullable component method")));
    JournalYearFragment_MembersInjector.injectMJournalPresenter(instance, provideJournalPresenterProvider.get());
    return instance;
  }

  /**
   * The config presenter is new on each call and needs only Context. The JournalPresenter is the
   * shared cached one, so this fragment and the period fragments see the same instance.
   */
  private JournalGraphsConfigFragment injectJournalGraphsConfigFragment(JournalGraphsConfigFragment instance) {
    JournalGraphsConfigFragment_MembersInjector.injectMJournalGraphsConfigPresenter(instance, new JournalGraphsConfigPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method")));
    JournalGraphsConfigFragment_MembersInjector.injectMJournalPresenter(instance, provideJournalPresenterProvider.get());
    return instance;
  }

  /**
   * Builds a new UserSelectionPresenter over a ChangeAppUserInteractor made from the user and
   * device-info repositories and SharedPreferences. No cached provider is involved.
   */
  private UserSelectionDialog injectUserSelectionDialog(UserSelectionDialog instance) {
    UserSelectionDialog_MembersInjector.injectMUserSelectionDialogPresenter(instance, new UserSelectionPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), new ChangeAppUserInteractor(Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getDeviceInfoRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method"))));
    return instance;
  }

  /**
   * Shared HomePresenter first, then a new FeedfmBarPresenter built from Context on every call.
   */
  private FeedfmBarFragment injectFeedfmBarFragment(FeedfmBarFragment instance) {
    FeedfmBarFragment_MembersInjector.injectMHomePresenter(instance, provideHomePresenterProvider.get());
    FeedfmBarFragment_MembersInjector.injectMFeedfmBarPresenter(instance, new FeedfmBarPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Shared HomePresenter, a new FeedfmPlaylistPresenter on each call, and SharedPreferences read
   * from AppComponent at the time of injection.
   */
  private FeedfmPlaylistFragment injectFeedfmPlaylistFragment(FeedfmPlaylistFragment instance) {
    FeedfmPlaylistFragment_MembersInjector.injectMHomePresenter(instance, provideHomePresenterProvider.get());
    FeedfmPlaylistFragment_MembersInjector.injectMFeedfmPlaylistPresenter(instance, new FeedfmPlaylistPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method")));
    FeedfmPlaylistFragment_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the modules and the parent AppComponent. Each setter rejects null at once through
   * Preconditions.checkNotNull and returns the builder for chaining. Calling a setter twice keeps
   * the last value.
   */
  public static final class Builder {
    private MainModule mainModule;

    private GoalsModule goalsModule;

    private HomeModule homeModule;

    private AwardsModule awardsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks in a fixed order: a missing MainModule is reported before a missing AppComponent.
     * GoalsModule, HomeModule and AwardsModule fall back to their no-argument constructors. For
     * example, builder().mainModule(m).appComponent(a).build() succeeds and creates the other
     * three modules itself, whereas builder().appComponent(a).build() throws IllegalStateException
     * naming MainModule.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      // The default module is written back into this builder, so a second build() reuses it
      // instead of creating another.
      if (goalsModule == null) {
        this.goalsModule = new GoalsModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (awardsModule == null) {
        this.awardsModule = new AwardsModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() returns a new component with its own cached providers, even when the same
      // builder and modules are reused.
      return new DaggerMainComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    /**
     * Has no default, because build() requires it. It is the source of the view and the activity
     * that the main screen wiring starts from.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder goalsModule(GoalsModule goalsModule) {
      this.goalsModule = Preconditions.checkNotNull(goalsModule);
      return this;
    }

    public Builder awardsModule(AwardsModule awardsModule) {
      this.awardsModule = Preconditions.checkNotNull(awardsModule);
      return this;
    }

    /**
     * Required by build(). Every wrapper Provider and every direct getter call in the inject
     * methods goes through this object.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each small Provider class from here on adapts one AppComponent getter to javax.inject.Provider
   * so it can be passed to module factories. None of them caches. Every get() calls AppComponent
   * again and throws NullPointerException with the component message if the result is null. This
   * one feeds only the AwardValueBuilder factory.
   */
  private static class WeekRepositoryProvider implements Provider<Repository<Week>> {
    private final AppComponent appComponent;

    WeekRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Week> get() {
      return Preconditions.checkNotNull(appComponent.getWeekRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the awards presenter factory. The inject methods read UseCaseHandler from
   * AppComponent directly.
   */
  private static class UseCaseHandlerProvider implements Provider<UseCaseHandler> {
    private final AppComponent appComponent;

    UseCaseHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UseCaseHandler get() {
      return Preconditions.checkNotNull(appComponent.getUseCaseHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to both the awards interactor factory and the AwardValueBuilder factory.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    SharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Among the module factories, only the awards interactor factory receives this provider. Inject
   * methods fetch the user repository themselves.
   */
  private static class UserRepositoryProvider implements Provider<Repository<User>> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<User> get() {
      return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the awards interactor factory.
   */
  private static class WeekPerUserRepositoryProvider implements Provider<Repository<WeekPerUser>> {
    private final AppComponent appComponent;

    WeekPerUserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<WeekPerUser> get() {
      return Preconditions.checkNotNull(appComponent.getWeekPerUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getAwardRespository on each get() and feeds only the awards interactor factory.
   */
  private static class AwardRepositoryProvider implements Provider<Repository<Award>> {
    private final AppComponent appComponent;

    AwardRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Award> get() {
      return Preconditions.checkNotNull(appComponent.getAwardRespository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the main presenter's factory. MainActivity's base fields get the start-sync
   * observable straight from AppComponent instead.
   */
  private static class StartSyncObservableProvider implements Provider<StartSyncObservable> {
    private final AppComponent appComponent;

    StartSyncObservableProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StartSyncObservable get() {
      return Preconditions.checkNotNull(appComponent.getStartSyncObservable(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the main presenter's factory, together with the error observable.
   */
  private static class SyncSuccessfulBroadcastObservableProvider implements Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> {
    private final AppComponent appComponent;

    SyncSuccessfulBroadcastObservableProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable get() {
      return Preconditions.checkNotNull(appComponent.getSyncSuccessfulBroadcastObservable(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the main presenter's factory.
   */
  private static class SyncErrorBroadcastObservableProvider implements Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> {
    private final AppComponent appComponent;

    SyncErrorBroadcastObservableProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SyncResponseListenerHelper.SyncErrorBroadcastObservable get() {
      return Preconditions.checkNotNull(appComponent.getSyncErrorBroadcastObservable(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the InitialDay value itself to the save-goals, main goals helper, load-goals and
   * awards interactor factories.
   */
  private static class InitialDayProvider implements Provider<InitialDay> {
    private final AppComponent appComponent;

    InitialDayProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InitialDay get() {
      return Preconditions.checkNotNull(appComponent.getInitialDay(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Needed only by the save-goals interactor factory.
   */
  private static class InitialDayRepositoryProvider implements Provider<Repository<InitialDay>> {
    private final AppComponent appComponent;

    InitialDayRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<InitialDay> get() {
      return Preconditions.checkNotNull(appComponent.getInitialDayRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Needed only by the save-goals interactor factory.
   */
  private static class GoalTypeRepositoryProvider implements Provider<Repository<GoalType>> {
    private final AppComponent appComponent;

    GoalTypeRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<GoalType> get() {
      return Preconditions.checkNotNull(appComponent.getGoalTypeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Among the factories it feeds only save goals. The journal and home inject methods call
   * getWorkoutRepository directly.
   */
  private static class WorkoutRepositoryProvider implements Provider<Repository<Workout>> {
    private final AppComponent appComponent;

    WorkoutRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Workout> get() {
      return Preconditions.checkNotNull(appComponent.getWorkoutRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the save-goals, main goals helper and load-goals factories.
   */
  private static class GoalRepositoryProvider implements Provider<Repository<Goal>> {
    private final AppComponent appComponent;

    GoalRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Goal> get() {
      return Preconditions.checkNotNull(appComponent.getGoalRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Needed only by the save-goals interactor factory.
   */
  private static class AchievementRepositoryProvider implements Provider<Repository<Achievement>> {
    private final AppComponent appComponent;

    AchievementRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Achievement> get() {
      return Preconditions.checkNotNull(appComponent.getAchievementRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Context source for every module factory here that needs one. Each get() re-reads
   * AppComponent.getContext().
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
