/*
 * Holds the workout chosen in the journal so observers can react to it: select() pushes a workout
 * into the observable holder with setValue, which LiveData expects on the main thread, and
 * getSelectedWorkout() hands out that same holder as read-only LiveData.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.quamelia.coreapp.domain.dto.Workout;

public class JournalWorkoutDetailViewModel extends ViewModel {
    public int mUserIndex;
    private MutableLiveData<Workout> mSelectedWorkout = new MutableLiveData<Workout>();

    public void select(Workout workout){
        mSelectedWorkout.setValue(workout);
    }

    public LiveData<Workout> getSelectedWorkout() {
        if (mSelectedWorkout == null){
            mSelectedWorkout = new MutableLiveData<Workout>();
        }
        return mSelectedWorkout;
    }
}
