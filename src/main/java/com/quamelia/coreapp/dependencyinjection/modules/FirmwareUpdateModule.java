/*
 * Wires the firmware-update screen from an activity and a permission-callbacks object, both given
 * to the constructor. Permission requests act on the activity, and the permission presenter
 * reports to the callbacks object, which may be a different object from the activity. The
 * firmware-update presenter receives a context, the activity and the sync error and success
 * broadcast observables. All bindings are activity-scoped.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.settings.firmwareupdate.presenter.FirmwareUpdatePresenter;
import com.quamelia.coreapp.appmodules.settings.firmwareupdate.view.FirmwareUpdateActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.permissions.SupportPermissionActionImpl;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.Provides;

@dagger.Module
public class FirmwareUpdateModule {


    /**
     * Not final; assigned only in the constructor. It is the only place permission results are
     * routed to.
     */
    private PermissionCallbacks mPermissionCallback;
    private FirmwareUpdateActivity mFirmwareUpdateActivity;

    public FirmwareUpdateModule(PermissionCallbacks permissionCallback, FirmwareUpdateActivity firmwareUpdateActivity) {
        this. mFirmwareUpdateActivity = firmwareUpdateActivity;
        mPermissionCallback = permissionCallback;
    }

    @Provides
    @ActivityScope
    PermissionAction providePermissionAction() {
        // Uses the module's own activity field rather than a graph-supplied activity, so no
        // FirmwareUpdateActivity binding is needed.
        return new SupportPermissionActionImpl(mFirmwareUpdateActivity);
    }

    @Provides
    @ActivityScope
    PermissionPresenter providePermissionPresenter(PermissionAction permissionAction) {
        // The presenter pairs the action built on the activity with the stored callbacks, so
        // request and result handling can live in different objects.
        return new PermissionPresenter(permissionAction, mPermissionCallback);
    }

    @Provides
    @ActivityScope
    public FirmwareUpdatePresenter providesFirmwareUpdatePresenter(Context context,
                                                                   SyncResponseListenerHelper.SyncErrorBroadcastObservable errorObservable,
                                                                   SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable successObservable) {
        // The activity is passed straight from the module field; the two observables come from
        // bindings supplied elsewhere in the component.
        return new FirmwareUpdatePresenter(context, mFirmwareUpdateActivity, errorObservable, successObservable);
    }

}
