/*
 * Selects every stored fitness-service workout with no filter or sort. The returned RealmResults
 * are live and usable only while the given Realm stays open.
 */
package com.quamelia.coreapp.repository.fitserviceworkouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;

import io.realm.Realm;
import io.realm.RealmResults;

public class FindAllFitWorkoutSpecification implements RealmFitServiceWorkoutSpecification.MultipleResults {
    public FindAllFitWorkoutSpecification() {
    }

    @Override
    public RealmResults<RealmFitServiceWorkout> toMultipleResults(Realm realm) {
        return realm.where(RealmFitServiceWorkout.class).findAll();
    }
}
