/*
 * Builds a MainPresenter by reading ten dependencies from their providers and passing them, in
 * declaration order, to MainModule.provideMainPresenter. The providers span the view, permission,
 * goals, sync and section-event objects and the home and journal presenters. The constructor only
 * stores them, so none is resolved until get() runs. Each get() reads all ten again and calls the
 * module, which creates a new MainPresenter, so this class alone does not give a single instance.
 * create() wraps the constructor, and the static proxy hands already-built values to the module
 * with no null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.appmodules.main.MainContract;
import com.quamelia.coreapp.appmodules.main.presenter.MainGoalsHelperInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainPresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;
  /**
   * Each provider field is read exactly once per get() call and never in the constructor or
   * create(). A provider that cannot yet supply its value therefore fails only when a presenter is
   * requested.
   */
  private final Provider<Context> contextProvider;
  private final Provider<MainContract.view> mainViewProvider;
  private final Provider<PermissionPresenter> permissionPresenterProvider;
  private final Provider<MainGoalsHelperInteractor> mainGoalsHelperInteractorProvider;
  /**
   * These are two distinct nested types of SyncResponseListenerHelper. Being separate types, they
   * are separate bindings, each with its own provider.
   */
  private final Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider;
  private final Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider;
  private final Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider;
  private final Provider<StartSyncObservable> startSyncObservableProvider;
  /**
   * The home and journal presenters also arrive through providers, so the MainPresenter receives
   * whatever instances the scope gives for them. Both of those presenters also take the
   * section-events observable.
   */
  private final Provider<HomePresenter> homePresenterProvider;
  private final Provider<JournalPresenter> journalPresenterProvider;

  public MainModule_ProvideMainPresenterFactory(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<MainContract.view> mainViewProvider,
      Provider<PermissionPresenter> permissionPresenterProvider,
      Provider<MainGoalsHelperInteractor> mainGoalsHelperInteractorProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider,
      Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider,
      Provider<StartSyncObservable> startSyncObservableProvider,
      Provider<HomePresenter> homePresenterProvider,
      Provider<JournalPresenter> journalPresenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainViewProvider = mainViewProvider;
    this.permissionPresenterProvider = permissionPresenterProvider;
    this.mainGoalsHelperInteractorProvider = mainGoalsHelperInteractorProvider;
    this.syncErrorBroadcastObservableProvider = syncErrorBroadcastObservableProvider;
    this.syncSuccessfulBroadcastObservableProvider = syncSuccessfulBroadcastObservableProvider;
    this.mainSectionEventsObservableProvider = mainSectionEventsObservableProvider;
    this.startSyncObservableProvider = startSyncObservableProvider;
    this.homePresenterProvider = homePresenterProvider;
    this.journalPresenterProvider = journalPresenterProvider;
  }

  /**
   * Providers are read left to right in parameter order: context first, journal presenter last. If
   * reading one throws, the module is never called. A null from the module throws
   * NullPointerException with the message below.
   */
  @Override
  public MainPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMainPresenter(contextProvider.get(), mainViewProvider.get(), permissionPresenterProvider.get(), mainGoalsHelperInteractorProvider.get(), syncErrorBroadcastObservableProvider.get(), syncSuccessfulBroadcastObservableProvider.get(), mainSectionEventsObservableProvider.get(), startSyncObservableProvider.get(), homePresenterProvider.get(), journalPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that takes the same eleven arguments in the same order
   * and adds no checks.
   */
  public static Factory<MainPresenter> create(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<MainContract.view> mainViewProvider,
      Provider<PermissionPresenter> permissionPresenterProvider,
      Provider<MainGoalsHelperInteractor> mainGoalsHelperInteractorProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider,
      Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider,
      Provider<StartSyncObservable> startSyncObservableProvider,
      Provider<HomePresenter> homePresenterProvider,
      Provider<JournalPresenter> journalPresenterProvider) {
    return new MainModule_ProvideMainPresenterFactory(module, contextProvider, mainViewProvider, permissionPresenterProvider, mainGoalsHelperInteractorProvider, syncErrorBroadcastObservableProvider, syncSuccessfulBroadcastObservableProvider, mainSectionEventsObservableProvider, startSyncObservableProvider, homePresenterProvider, journalPresenterProvider);
  }

  /** Proxies {@link MainModule#provideMainPresenter(Context, MainContract.view, PermissionPresenter, MainGoalsHelperInteractor, SyncResponseListenerHelper.SyncErrorBroadcastObservable, SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable, MainSectionEventsObservable, StartSyncObservable, HomePresenter, JournalPresenter)} */
  public static MainPresenter proxyProvideMainPresenter(
      MainModule instance,
      Context context,
      MainContract.view mainView,
      PermissionPresenter permissionPresenter,
      MainGoalsHelperInteractor mainGoalsHelperInteractor,
      SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable,
      SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable,
      MainSectionEventsObservable mainSectionEventsObservable,
      StartSyncObservable startSyncObservable,
      HomePresenter homePresenter,
      JournalPresenter journalPresenter) {
    // Returns the module's result as is, without the null check that get() applies.
    return instance.provideMainPresenter(context, mainView, permissionPresenter, mainGoalsHelperInteractor, syncErrorBroadcastObservable, syncSuccessfulBroadcastObservable, mainSectionEventsObservable, startSyncObservable, homePresenter, journalPresenter);
  }
}
