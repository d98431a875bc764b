/*
 * Binds the main screen's object graph around one MainActivity passed to the constructor. The
 * bindings cover the activity itself, typed both as MainActivity and as MainContract.view; the
 * permission pair built on it; a goals helper; a shared section-events observable; the journal
 * presenter; and the MainPresenter, which takes all of these plus home and sync objects bound
 * elsewhere. Every method is ActivityScope, so within one component each type resolves to a single
 * instance, which is what lets the observable and the presenters be shared. MainContract.Presenter
 * resolves to that same MainPresenter.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.appmodules.main.MainContract;
import com.quamelia.coreapp.appmodules.main.presenter.MainGoalsHelperInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainPresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.permissions.SupportPermissionActionImpl;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.Module;
import dagger.Provides;

/**
 * The main screen: its presenter, the events its sections share, and its permission presenter.
 */
@Module
public class MainModule {

    /**
     * Returned by both provideMainView and provideMainActivity, so the view binding and the
     * activity binding are the same object. If null was passed in, the factories for those
     * bindings throw NullPointerException when asked.
     */
    private final MainActivity mMainActivity;

    public MainModule(MainActivity mainActivity) {
        mMainActivity = mainActivity;
    }

    @ActivityScope
    @Provides
    MainContract.view provideMainView() {
        return mMainActivity;
    }

    @ActivityScope
    @Provides
    MainActivity provideMainActivity() {
        return mMainActivity;
    }

    /**
     * The permission action wraps the activity from provideMainActivity, and PermissionPresenter
     * then takes both, so the activity must be available before either permission object can be
     * built.
     */
    @ActivityScope
    @Provides
    PermissionAction providePermissionAction(MainActivity mainActivity) {
        return new SupportPermissionActionImpl(mainActivity);
    }

    @ActivityScope
    @Provides
    PermissionPresenter providePermissionPresenter(PermissionAction permissionAction, MainActivity mainActivity) {
        return new PermissionPresenter(permissionAction, mainActivity);
    }

    /**
     * SaveGoalsInteractor, Repository<Goal> and InitialDay are not bound here. They must come from
     * another module in the component, such as GoalsModule for the interactor.
     */
    @ActivityScope
    @Provides
    MainGoalsHelperInteractor providesMainGoalsHelperInteractor(SaveGoalsInteractor saveGoalsInteractor,
                                                                Repository<Goal> goalRepository, InitialDay initialDay) {
        return new MainGoalsHelperInteractor(saveGoalsInteractor, goalRepository, initialDay);
    }

    /**
     * Created once per scope and injected into both JournalPresenter and MainPresenter, giving
     * them one object through which to exchange section events.
     */
    @ActivityScope
    @Provides
    MainSectionEventsObservable provideMainSectionEventsObservable() {
        return new MainSectionEventsObservable();
    }

    @ActivityScope
    @Provides
    JournalPresenter provideJournalPresenter(Context context, MainSectionEventsObservable mainSectionEventsObservable) {
        return new JournalPresenter(context, mainSectionEventsObservable);
    }

    @ActivityScope
    @Provides
    MainPresenter provideMainPresenter(Context context, MainContract.view mainView, PermissionPresenter permissionPresenter,
                                       MainGoalsHelperInteractor mainGoalsHelperInteractor,
                                       SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable,
                                       SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable,
                                       MainSectionEventsObservable mainSectionEventsObservable,
                                       StartSyncObservable startSyncObservable, HomePresenter homePresenter,
                                       JournalPresenter journalPresenter) {
        return new MainPresenter(context, mainView, permissionPresenter, mainGoalsHelperInteractor,
                syncErrorBroadcastObservable, syncSuccessfulBroadcastObservable, mainSectionEventsObservable,
                startSyncObservable, homePresenter, journalPresenter);
    }

    @ActivityScope
    @Provides
    MainContract.Presenter provideUserActionListener(MainPresenter mainPresenter) {
        return mainPresenter;
    }
}
