package com.quamelia.coreapp.appmodules.home.userselection.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.home.userselection.UserSelectionContract;
import com.quamelia.coreapp.appmodules.home.userselection.interactor.ChangeAppUserInteractor;

import javax.inject.Inject;

public class UserSelectionPresenter extends BasePresenter implements UserSelectionContract.Presenter, UserSelectionContract.Interactor.UserChangedListener {

    //Layer reference
    private UserSelectionContract.View mUserSelectionView;
    //Interactor to perform user change
    private ChangeAppUserInteractor mChangeAppUserInteractor;

    /**
     * Index read from USER_INDEX when the dialog loads. Continue stays disabled while the
     * selection equals it.
     */
    private int mCurrentAppUser;

    private int mNewSelectedUser;

    @Inject
    public UserSelectionPresenter(final Context context, ChangeAppUserInteractor changeAppUserInteractor) {
        super(context);
        mChangeAppUserInteractor = changeAppUserInteractor;
    }

    public void setUserSelectionView(UserSelectionContract.View userSelectionView) {
        mUserSelectionView = userSelectionView;
    }

    /**
     * Load the current user set by default.
     */
    @Override
    public void loadCurrentAppUser() {

        // Defaults to user 1 when no index has been stored. The selection is reset to match, so
        // Continue starts disabled.
        mCurrentAppUser = mPreferences.getInt("USER_INDEX", 1);
        mNewSelectedUser = mCurrentAppUser;

        // Consoles of type 4, 1 and 2 support only two users
        if (mPreferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 4) == 4 ||
                mPreferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 4) == 1 ||
                mPreferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 4) == 2) {
            mUserSelectionView.showTwoUserOptionUI();
        } else {
            mUserSelectionView.showFourUserOptionUI();
        }
    }

    @Override
    public void loadSelectedUser(int userSelected) {

        // Values outside 1 to 4 highlight no button, but still decide the Continue state.
        mNewSelectedUser = userSelected;

        //Init UI components
        if (mNewSelectedUser == 1) {
            mUserSelectionView.showUserOneButtonSelected();
        } else if (mNewSelectedUser == 2) {
            mUserSelectionView.showUserTwoButtonSelected();
        } else if (mNewSelectedUser == 3) {
            mUserSelectionView.showUserThreeButtonSelected();
        } else if (mNewSelectedUser == 4) {
            mUserSelectionView.showUserFourButtonSelected();
        }

        //Check if we should enable or disable continue option.
        checkIfShouldDisableContinueOption();
    }

    /**
     * Callback call when user one button is clicked.
     */
    @Override
    public void selectUserOne() {

        mNewSelectedUser = 1;

        mUserSelectionView.showUserOneButtonSelected();

        //Check if we should enable or disable continue option.
        checkIfShouldDisableContinueOption();
    }

    /**
     * Callback call when user two button is clicked.
     */
    @Override
    public void selectUserTwo() {

        mNewSelectedUser = 2;

        mUserSelectionView.showUserTwoButtonSelected();

        //Check if we should enable or disable continue option.
        checkIfShouldDisableContinueOption();
    }

    /**
     * Callback call when user three button is clicked.
     */
    @Override
    public void selectUserThree() {

        mNewSelectedUser = 3;

        mUserSelectionView.showUserThreeButtonSelected();

        //Check if we should enable or disable continue option.
        checkIfShouldDisableContinueOption();
    }

    /**
     * Callback call when user four button is clicked.
     */
    @Override
    public void selectUserFour() {

        mNewSelectedUser = 4;

        mUserSelectionView.showUserFourButtonSelected();

        //Check if we should enable or disable continue option.
        checkIfShouldDisableContinueOption();
    }

    /**
     * Method to execute the enable or disable of continue button.
     */
    private void checkIfShouldDisableContinueOption() {
        // For example, with current user 2, selecting 2 disables Continue and selecting 3 enables
        // it.
        if (mNewSelectedUser == mCurrentAppUser) {
            mUserSelectionView.disableContinueButton();
        } else {
            mUserSelectionView.enableContinueButton();
        }
    }

    /**
     * @param newUserToBeSet Index of the new user to be set.
     */
    @Override
    public void executeUserChange(final int newUserToBeSet) {
        //Init change app user.
        mChangeAppUserInteractor.changeAppUser(newUserToBeSet, this);
    }


    /**
     * User change is concluded.
     */
    @Override
    public void onUserChanged() {
        mUserSelectionView.finishUserSelection();
    }
}
