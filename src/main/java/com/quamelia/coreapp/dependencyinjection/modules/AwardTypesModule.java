/*
 * Supplies the objects for the award-types screen. The module holds one activity, and that
 * activity is handed out both as itself and as the contract view. The same activity also backs the
 * permission action and the permission presenter. The interactor is built from the award,
 * award-type and user repositories plus the current initial day. The presenter combines that
 * interactor with the view and a context. Every binding carries the award-types scope, so within
 * one such component each object is built once and reused.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;
import com.quamelia.coreapp.appmodules.awards.typesection.interactor.AwardTypesInteractor;
import com.quamelia.coreapp.appmodules.awards.typesection.presenter.AwardTypesPresenter;
import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.AwardTypesScope;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.permissions.SupportPermissionActionImpl;
import com.quamelia.coreapp.repository.Repository;

import dagger.Provides;

@dagger.Module
public class AwardTypesModule {

    /**
     * Every view-facing binding below returns or wraps this one object, so a module instance
     * belongs to exactly one activity.
     */
    private final AwardTypesActivity mAwardTypesView;

    public AwardTypesModule(AwardTypesActivity view) {
        this.mAwardTypesView = view;
    }

    @Provides
    @AwardTypesScope
    AwardTypesActivity provideAwardTypesActivity() {
        return mAwardTypesView;
    }

    @Provides
    @AwardTypesScope
    AwardTypesContract.AwardTypesView provideAwardTypesView() {
        // Returns the same object as the activity binding, so the presenter talks to the very
        // activity the permission objects wrap.
        return mAwardTypesView;
    }


    @Provides
    @AwardTypesScope
    AwardTypesContract.AwardTypesInteractor provideAwardTypesInteractor(
            Repository<Award> awardRepository, Repository<AwardType> awardTypeRepository,
            Repository<User> userRepository, InitialDay initialDay) {
        // The constructor takes the award-type repository first and the award repository second,
        // the reverse of this method's parameters; keep that mapping when changing either
        // signature.
        return new AwardTypesInteractor(awardTypeRepository, awardRepository, userRepository, initialDay);
    }


    @Provides
    @AwardTypesScope
    AwardTypesContract.AwardTypesPresenter provideAwardTypesPresenter(Context context,
                                                                      AwardTypesContract.AwardTypesInteractor awardTypesInteractor,
                                                                      AwardTypesContract.AwardTypesView awardTypesView) {
        // Arguments go in as view, then interactor, unlike the order this method receives them.
        return new AwardTypesPresenter(context, awardTypesView, awardTypesInteractor);
    }

    @Provides
    @AwardTypesScope
    AwardValueBuilder provideAwardValueBuilder(Context context, SharedPreferences prefs, Repository<Week> weekRepository) {
        return new AwardValueBuilder(context, prefs, weekRepository);
    }

    @Provides
    @AwardTypesScope
    PermissionAction providePermissionAction(AwardTypesActivity view) {
        return new SupportPermissionActionImpl(view);
    }

    @Provides
    @AwardTypesScope
    PermissionPresenter providePermissionPresenter(PermissionAction permissionAction, AwardTypesActivity view) {
        // The activity is used twice: inside the permission action and as the presenter's second
        // argument, the slot FirmwareUpdateModule fills with a separate callbacks object.
        return new PermissionPresenter(permissionAction, view);
    }

}
