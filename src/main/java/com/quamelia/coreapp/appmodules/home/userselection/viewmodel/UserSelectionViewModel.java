/*
 * Holds the selected user number, starting at 0, in a lifecycle ViewModel.
 */
package com.quamelia.coreapp.appmodules.home.userselection.viewmodel;

import android.arch.lifecycle.ViewModel;

public class UserSelectionViewModel extends ViewModel {

    public int mUserSelected;

    public UserSelectionViewModel() {
        mUserSelected = 0;
    }
}
