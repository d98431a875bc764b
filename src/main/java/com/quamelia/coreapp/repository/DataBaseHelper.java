/*
 * Deletes locally stored Realm data at several scopes: eight user-related tables, those eight plus
 * detaching workouts from fit-service records, all nine tables including fit-service workouts, one
 * user's records, or only workouts. Each Realm method opens its own instance from the stored
 * configuration, runs every deletion inside one executeTransaction and closes the instance in
 * finally. Because of that, deletions in one call are committed together or rolled back together
 * if one throws. The fit-service records are changed through the repository rather than directly
 * in Realm.
 */
package com.quamelia.coreapp.repository;

import android.util.Log;

import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.repository.fitserviceworkouts.specifications.FindAllFitWorkoutSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceInfo;
import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;
import com.quamelia.coreapp.repository.realmdomain.RealmGoal;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;
import com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.List;

public class DataBaseHelper {

    private static final String TAG = "DBHelper";

    /**
     * Every method opens a fresh Realm with this configuration, and no instance is kept between
     * calls.
     */
    private final RealmConfiguration mRealmConfiguration;
    /**
     * Used only by dropWorkoutsOnFitServicesTable, which clears workout links instead of deleting
     * the fit-service rows.
     */
    private final Repository<FitServiceWorkout> mFitServiceWorkoutRepository;

    public DataBaseHelper(
            RealmConfiguration realmConfiguration,
            Repository<FitServiceWorkout> fitServiceWorkoutRepository) {
        mRealmConfiguration = realmConfiguration;
        mFitServiceWorkoutRepository = fitServiceWorkoutRepository;
    }

    /**
     * Deletes the same eight tables as dropDatabaseData. Once that transaction has committed and
     * the instance is closed, it detaches the workout from every fit-service record, so those
     * records remain with a null workout.
     */
    public void dropDatabaseDataForForgetDeviceFunctionality() {

        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Log.d(TAG, "DROPPING SOME DATABASE DATA.....");
                realm.delete(RealmAchievement.class);
                realm.delete(RealmAward.class);
                realm.delete(RealmDeviceInfo.class);
                realm.delete(RealmGoal.class);
                realm.delete(RealmUser.class);
                realm.delete(RealmWorkout.class);
                realm.delete(RealmWeekPerUser.class);
                realm.delete(RealmWeek.class);
            }
        });
        } finally {
            // Closing in finally releases the instance even when the transaction throws, and in
            // that case the fit-service step below is never reached.
            realm.close();
        }
        dropWorkoutsOnFitServicesTable();
    }

    /**
     * Same eight-table deletion as the forget-device variant, but RealmFitServiceWorkout rows and
     * the repository are left untouched.
     */
    public void dropDatabaseData() {

        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Log.d(TAG, "DROPPING SOME DATABASE DATA.....");
                realm.delete(RealmAchievement.class);
                realm.delete(RealmAward.class);
                realm.delete(RealmDeviceInfo.class);
                realm.delete(RealmGoal.class);
                realm.delete(RealmUser.class);
                realm.delete(RealmWorkout.class);
                realm.delete(RealmWeekPerUser.class);
                realm.delete(RealmWeek.class);
            }
        });
        } finally {
            realm.close();
        }
    }

    /**
     * Unlike the two methods above, this also empties RealmFitServiceWorkout, so nine tables are
     * cleared, each by a findAll query and deleteAllFromRealm.
     */
    public void dropFullDatabaseData() {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(RealmAchievement.class).findAll().deleteAllFromRealm();
                realm.where(RealmAward.class).findAll().deleteAllFromRealm();
                realm.where(RealmDeviceInfo.class).findAll().deleteAllFromRealm();
                realm.where(RealmGoal.class).findAll().deleteAllFromRealm();
                realm.where(RealmUser.class).findAll().deleteAllFromRealm();
                realm.where(RealmWorkout.class).findAll().deleteAllFromRealm();
                realm.where(RealmWeekPerUser.class).findAll().deleteAllFromRealm();
                realm.where(RealmWeek.class).findAll().deleteAllFromRealm();
                realm.where(RealmFitServiceWorkout.class).findAll().deleteAllFromRealm();
            }
        });
        } finally {
            realm.close();
        }
    }

    /**
     * Removes one user's achievements, awards, goals, workouts and week entries, each matched
     * through the linked user's index field. RealmUser, RealmDeviceInfo and fit-service rows are
     * kept.
     */
    public void clearWorkoutData(final int currentUserIndex) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(RealmAchievement.class)
                        .equalTo("user.index", currentUserIndex)
                        .findAll().deleteAllFromRealm();
                realm.where(RealmAward.class)
                        .equalTo("user.index", currentUserIndex)
                        .findAll().deleteAllFromRealm();
                realm.where(RealmGoal.class)
                        .equalTo("user.index", currentUserIndex)
                        .findAll().deleteAllFromRealm();
                realm.where(RealmWorkout.class)
                        .equalTo("user.index", currentUserIndex)
                        .findAll().deleteAllFromRealm();

                // Each of this user's week entries is matched to its parent RealmWeek by
                // weekUniqueIdentifier, so a week shared with other users loses only this entry.
                RealmResults<RealmWeekPerUser> realmWeeksPerUser = realm.where(RealmWeekPerUser.class)
                        .equalTo("user.index", currentUserIndex)
                        .findAll();
                for (RealmWeekPerUser weekPerUser : realmWeeksPerUser) {
                    // For example, a parent week whose weeksPerUser list holds 2 entries keeps its
                    // row and loses only this entry, while with 1 or 0 entries the week row is
                    // deleted too. If no parent is found, only the entry is deleted.
                    RealmWeek realmWeek = realm.where(RealmWeek.class)
                            .equalTo("uniqueIdentifier",
                                    weekPerUser.getWeekUniqueIdentifier())
                            .findFirst();

                    // A week without other users' entries is removed together with its last entry
                    if ((realmWeek != null) && (realmWeek.getWeeksPerUser().size() <= 1)) {
                        weekPerUser.deleteFromRealm();
                        realmWeek.deleteFromRealm();
                    } else {
                        weekPerUser.deleteFromRealm();
                    }
                }
            }
        });
        } finally {
            realm.close();
        }
    }

    /**
     * Sets the workout to null on every record the find-all specification returns and writes each
     * one back with update, so the records stay but are detached. An empty result changes nothing.
     */
    private void dropWorkoutsOnFitServicesTable() {
        List<FitServiceWorkout> query = mFitServiceWorkoutRepository
                .query(new FindAllFitWorkoutSpecification());

        for (FitServiceWorkout fitServiceWorkout : query) {
            fitServiceWorkout.setWorkout(null);
            mFitServiceWorkoutRepository.update(fitServiceWorkout);
        }
    }

    /**
     * Empties only RealmWorkout and leaves weeks, week entries, awards and every other table as
     * they are.
     */
    public void resetWorkouts() {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(RealmWorkout.class).findAll().deleteAllFromRealm();
            }
        });
        } finally {
            realm.close();
        }
    }
}
