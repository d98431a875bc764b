/*
 * Wires the pairing screen around the activity passed to the constructor. That activity feeds the
 * permission action, the permission presenter and the connection wizard presenter. Each binding is
 * ActivityScope, so one component instance creates each object at most once. The permission
 * presenter receives that same scoped permission action.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.ConnectionWizardContract;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter.ConnectionWizardPresenter;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.permissions.SupportPermissionActionImpl;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import dagger.Module;
import dagger.Provides;

/**
 * The pairing screen's presenter, with the scan and the console store it uses, and the permission
 * presenter that reports to the screen.
 */
@Module
public class ConnectionWizardModule {

    /**
     * The screen every binding here is built around; all three objects hold a reference to it.
     */
    private final ConnectionWizardActivity mConnectionWizardActivity;

    public ConnectionWizardModule(ConnectionWizardActivity connectionWizardActivity) {
        mConnectionWizardActivity = connectionWizardActivity;
    }

    @ActivityScope
    @Provides
    PermissionAction providePermissionAction() {
        // Built around the activity, so permission requests go through this screen.
        return new SupportPermissionActionImpl(mConnectionWizardActivity);
    }

    @ActivityScope
    @Provides
    PermissionPresenter providePermissionPresenter(PermissionAction permissionAction) {
        // Receives the scoped PermissionAction built above together with the same activity, so the
        // action and the presenter refer to one screen.
        return new PermissionPresenter(permissionAction, mConnectionWizardActivity);
    }

    @ActivityScope
    @Provides
    ConnectionWizardPresenter provideConnectionWizardPresenter(Context context, Repository<DeviceInfo> deviceInfoRepository) {
        // The BLE data provider and sync interactor are created inline with new, so they are not
        // graph bindings and cannot be swapped through injection; the interactor reads and writes
        // through the injected DeviceInfo repository.
        return new ConnectionWizardPresenter(context, mConnectionWizardActivity, new BLEDataProviderUtil(context),
                new SyncProcessInteractor(deviceInfoRepository));
    }
}
