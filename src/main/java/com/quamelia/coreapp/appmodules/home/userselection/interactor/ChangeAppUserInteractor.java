package com.quamelia.coreapp.appmodules.home.userselection.interactor;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.home.userselection.UserSelectionContract;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.users.specifications.UserByIndexSpecification;

import javax.inject.Inject;

/**
 * Interactor responsible to change the app user.
 *
 */
public class ChangeAppUserInteractor extends BaseInteractor implements UserSelectionContract.Interactor {

    /**
     * Kept so setNewSelectedUserAsActive can notify. It is replaced on every changeAppUser call.
     */
    private UserChangedListener mUserChangedListener;

    private SharedPreferences mPreferences;

    /**
     * Default constructor.
     *
     * @param userRepositoryProvider Repository for User
     * @param deviceInfoRepository   Repository for Device Info
     * @param preferences            {@link android.content.SharedPreferences} object to manage app preferences
     */
    @Inject
    public ChangeAppUserInteractor(Repository<User> userRepositoryProvider, Repository<DeviceInfo> deviceInfoRepository,
                                   SharedPreferences preferences) {
        super(userRepositoryProvider, deviceInfoRepository);
        mPreferences = preferences;
    }


    /**
     * @param newUserToBeSet     Index to change current active user
     * @param userChangedListener contract to user changed listener
     */
    @Override
    public void changeAppUser(int newUserToBeSet, UserChangedListener userChangedListener) {

        // Must be set before setNewSelectedUserAsActive runs, because that method calls the
        // listener.
        mUserChangedListener = userChangedListener;

        // The current user is deactivated before the new one is activated. If the same index is
        // passed, that user is deactivated and then reactivated.
        changeCurrentUserToInactive();

        // The listener fires inside this call, so it runs before USER_INDEX below is stored.
        setNewSelectedUserAsActive(newUserToBeSet);

        //Store the index of the new active user
        mPreferences.edit().putInt("USER_INDEX", newUserToBeSet).apply();

    }

    /**
     * The current user becomes inactive and its goal status is saved.
     */
    private void changeCurrentUserToInactive(){

        //Fetch current user
        User currentUser = mUserRepository.queryForFirst(new CurrentUserSpecification());

        //Change parameter, since this is our current user.
        currentUser.setIsActive(false);
        // GOALS_STATUS still holds the outgoing user's value here. The next step overwrites it
        // with the incoming user's value.
        currentUser.setAreGoalsEnabled(mPreferences.getBoolean("GOALS_STATUS", false));

        //Update User
        mUserRepository.update(currentUser);

    }


    /**
     * Marks the user with the given index as active, creating it with default values if it does not exist yet.
     *
     * @param newUserSelected - User to be set as active and current user
     */
    private void setNewSelectedUserAsActive(int newUserSelected) {

        // Returns null when no user with this index has been stored yet.
        User newSelectedUser = mUserRepository.queryForFirst(new UserByIndexSpecification(newUserSelected));

        if (newSelectedUser != null) {

            //Load Goal preference.
            mPreferences.edit().putBoolean("GOALS_STATUS", newSelectedUser.areGoalsEnabled()).apply();

            newSelectedUser.setIsActive(true);

            mUserRepository.update(newSelectedUser);

        } else {

            //Set default goal flag.
            mPreferences.edit().putBoolean("GOALS_STATUS", false).apply();

            // The first selection of an index creates its user with goals off and empty profile
            // values.
            newSelectedUser = new User();
            newSelectedUser.setIndex(newUserSelected);
            newSelectedUser.setIsActive(true);
            newSelectedUser.setAreGoalsEnabled(false);
            newSelectedUser.setGender("");
            newSelectedUser.setAge(0);
            newSelectedUser.setWeight(0);
            newSelectedUser.setNumberOfRecords(0);

            mUserRepository.add(newSelectedUser);

        }

        // Reached on both branches, after the repository write.
        mUserChangedListener.onUserChanged();
    }

}
