/*
 * Dagger module for the user selection screen, built around the UserSelectActivity given to its
 * constructor. The same activity object is exposed twice, as UserSelectActivity and as
 * UserSelectContract.View. The view binding feeds provideUserSelectPresenter, together with a
 * BLEDataProviderUtil built from the Context, a SyncProcessInteractor built from the device info
 * repository and the two sync observables. Every binding is @ActivityScope, so each object is
 * created at most once per component that uses this module.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;
import com.quamelia.coreapp.appmodules.connection.userselection.presenter.UserSelectPresenter;
import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class UserSelectModule {

    private UserSelectActivity mUserSelectActivity;

    public UserSelectModule(UserSelectActivity userSelectActivity){
        mUserSelectActivity = userSelectActivity;
    }

    @ActivityScope
    @Provides
    UserSelectActivity provideUserSelectActivity(){
        return mUserSelectActivity;
    }

    @ActivityScope
    @Provides
    public UserSelectContract.View provideView(){
        // Returns the stored activity, which must implement UserSelectContract.View for this to
        // compile, so the presenter reaches the activity only through that interface.
        return mUserSelectActivity;
    }

    @ActivityScope
    @Provides
    SyncProcessInteractor provideSyncProcessInteractor(Repository<DeviceInfo> deviceInfoRepository){
        // The interactor is built only from the injected DeviceInfo repository and holds no
        // reference to the activity.
        return new SyncProcessInteractor(deviceInfoRepository);
    }

    @ActivityScope
    @Provides
    BLEDataProviderUtil bleDataProviderUtil(Context context){
        return new BLEDataProviderUtil(context);
    }

    @ActivityScope
    @Provides
    UserSelectContract.Presenter provideUserSelectPresenter(Context context,
                                                            UserSelectContract.View view,
                                                            BLEDataProviderUtil bleDataProviderUtil,
                                                            SyncProcessInteractor syncProcessInteractor,
                                                            SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable,
                                                            SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable){
        // The constructor takes the error observable before the success observable, which is the
        // reverse of this method's parameter order. Keep the two lists in step when editing.
        return new UserSelectPresenter(context,
                view,
                bleDataProviderUtil,
                syncProcessInteractor,
                syncErrorBroadcastObservable,
                syncSuccessfulBroadcastObservable);
    }
}
