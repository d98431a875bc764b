package com.quamelia.coreapp.appmodules.home.achievements.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.quamelia.coreapp.appmodules.home.achievements.adapter.RowItem;

import java.util.List;

/**
 * The rows of the awards-and-goals card, shared by the card and its pop-up.
 */
public class AchievementsAndGoalsViewModel extends ViewModel {

    public MutableLiveData<List<RowItem>> recyclerViewValue = new MutableLiveData<>();
}
