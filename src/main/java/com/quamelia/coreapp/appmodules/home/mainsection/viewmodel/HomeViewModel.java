package com.quamelia.coreapp.appmodules.home.mainsection.viewmodel;

import android.arch.lifecycle.ViewModel;

/**
 * The tag of the home card's pop-up that is open, empty when none is; it outlives a rotation.
 */
public class HomeViewModel extends ViewModel {

    private String mOpenPopUpFragmentTag = "";

    public String getOpenPopUpFragmentTag() {
        return mOpenPopUpFragmentTag;
    }

    public void setOpenPopUpFragmentTag(String openPopUpFragmentTag) {
        mOpenPopUpFragmentTag = openPopUpFragmentTag;
    }
}
