/*
 * Dagger module that keeps the SelectUserModeActivity given to its constructor and combines it
 * with an injected Context to build the SelectUserModePresenter. The module has to be constructed
 * with the activity before any component that uses it is built.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.selectusermode.presenter.SelectUserModePresenter;
import com.quamelia.coreapp.appmodules.connection.selectusermode.view.SelectUserModeActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectUserModeModule {

    private SelectUserModeActivity mSelectUserModeActivity;

    public SelectUserModeModule(SelectUserModeActivity selectUserModeActivity){
        mSelectUserModeActivity = selectUserModeActivity;
    }

    @ActivityScope
    @Provides
    public SelectUserModePresenter providesSelectUserModePresenter(Context context){
        // Because of @ActivityScope, one presenter is built per component instance and then
        // reused, and each presenter receives the activity stored in this module.
        return new SelectUserModePresenter(context, mSelectUserModeActivity);
    }

}
