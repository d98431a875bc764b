/*
 * Dagger module for the settings screen that keeps a PermissionCallbacks and an AppCompatActivity
 * given at construction and builds three activity-scoped objects. The activity goes into a
 * SupportPermissionActionImpl, and that action together with the stored callbacks goes into a
 * PermissionPresenter. The SettingsPresenter is built from the injected Context and sync
 * observables only, not from the stored fields.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.quamelia.coreapp.appmodules.settings.settings.presenter.SettingsPresenter;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.permissions.SupportPermissionActionImpl;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {

    /**
     * Both fields are set once in the constructor and read on each provide call; neither is
     * checked for null here.
     */
    private PermissionCallbacks mPermissionCallback;
    private AppCompatActivity mAppCompatActivity;

    public SettingsModule(PermissionCallbacks permissionCallbacks, AppCompatActivity appCompatActiivty){
        mPermissionCallback = permissionCallbacks;
        mAppCompatActivity = appCompatActiivty;
    }

    @ActivityScope
    @Provides
    SettingsPresenter provideSettingsPresenter(Context context , StartSyncObservable startSyncObservable, SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable, SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable) {
        return new SettingsPresenter(context,startSyncObservable,syncErrorBroadcastObservable,syncSuccessfulBroadcastObservable);
    }

    @ActivityScope
    @Provides
    PermissionAction providePermissionAction(){
        // Scoped per component, so every consumer in one component gets the same action wrapping
        // the stored activity.
        return new SupportPermissionActionImpl(mAppCompatActivity);
    }

    @ActivityScope
    @Provides
    PermissionPresenter providePermissionPresenter(PermissionAction permissionAction){
        // When the component uses this module, permissionAction comes from providePermissionAction
        // above, so the presenter shares that scoped action instance.
        return new PermissionPresenter(permissionAction,mPermissionCallback);
    }

}
