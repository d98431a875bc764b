/*
 * Defines the three roles of the user-selection screen: a View that highlights one of four user
 * buttons, toggles the continue button and shows two or four options; a Presenter that takes
 * button selections and starts the change; and an Interactor that switches the app user and
 * reports completion through UserChangedListener.
 */
package com.quamelia.coreapp.appmodules.home.userselection;

public interface UserSelectionContract {

    interface View{

        void showUserOneButtonSelected();

        void showUserTwoButtonSelected();

        void showUserThreeButtonSelected();

        void showUserFourButtonSelected();

        void enableContinueButton();

        void disableContinueButton();

        void finishUserSelection();

        void showTwoUserOptionUI();

        void showFourUserOptionUI();

    }

    interface Presenter{

        void loadSelectedUser(int userSelected);

        void loadCurrentAppUser();

        void selectUserOne();

        void selectUserTwo();

        void selectUserThree();

        void selectUserFour();

        void executeUserChange(final int newUserToBeSet);

    }

    interface Interactor{

        void changeAppUser(final int newUserToBeSet, final UserChangedListener userChangedListener);

        interface UserChangedListener{

            void onUserChanged();

        }
    }
}
