/*
 * Schema migration steps run against a DynamicRealm, using the current user index and shared
 * preferences captured at construction. One step moves per-week totals into new RealmWeekPerUser
 * objects owned by the current user and then drops them from RealmWeek. Another adds a goals flag
 * to every user from preferences and stores the default single-mode user. A third replaces a
 * video's watched boolean with a list of users who watched it. Within each step, fields are read
 * by transform before they are removed, and that order is required.
 */
package com.quamelia.coreapp.repository;

import android.content.SharedPreferences;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class MigrationToSchema2 {

    // Do database migration
    private DynamicRealm mDynamicRealm;
    /**
     * Matched against RealmUser.index to pick the one user that every migrated week entry and
     * every watched video is assigned to.
     */
    private int mCurrentUserIndex;
    /**
     * Holds the old GOALS_STATUS and USER_INDEX values and receives SINGLE_DEFAULT_USER.
     */
    private SharedPreferences mSharedPreferences;

    public MigrationToSchema2(DynamicRealm dynamicRealm, int currentUserIndex,
                              SharedPreferences sharedPreferences) {
        mDynamicRealm = dynamicRealm;
        mCurrentUserIndex = currentUserIndex;
        mSharedPreferences = sharedPreferences;
    }

    /**
     * Creates RealmWeekPerUser with the old week's totals and award flags plus links to user,
     * initial day and workouts, then fills it from every week and finally strips those totals from
     * RealmWeek.
     */
    public void migrateWeekToWeekPerUser() {
        RealmSchema schema = mDynamicRealm.getSchema();
        RealmObjectSchema realmInitialDaySchema = schema.get("RealmInitialDay");
        RealmObjectSchema realmUserSchema = schema.get("RealmUser");
        RealmObjectSchema realmWorkoutsSchema = schema.get("RealmWorkout");
        // uniqueIdentifier is the primary key, and the fill step gives each entry its week's id,
        // so each week can produce only one entry.
        RealmObjectSchema weekPerUserSchema = schema.create("RealmWeekPerUser")
                .addField("totalCalories", int.class)
                .addField("totalWorkouts", int.class)
                .addField("totalResistance", int.class)
                .addField("totalTime", int.class)
                .addField("uniqueIdentifier", long.class, FieldAttribute.PRIMARY_KEY)
                .addField("isAwardedWithMostWorkoutsPerWeek", boolean.class)
                .addField("isAwardedWithThreeOrMoreWorkoutsPerWeek", boolean.class)
                .addField("weekUniqueIdentifier", long.class)
                .addRealmObjectField("user", realmUserSchema)
                .addRealmObjectField("initialDay", realmInitialDaySchema)
                .addRealmListField("workouts", realmWorkoutsSchema);

        // Must run before removeOldWeekFields, because the transform reads the totals and flags
        // that step removes.
        fillWeekTableWithWeekPerUserList(schema, weekPerUserSchema);
        removeOldWeekFields(schema);
    }

    private void fillWeekTableWithWeekPerUserList(RealmSchema schema, final RealmObjectSchema weekPerUserSchema) {
        // The current user is looked up once, before the transform, and the same object is linked
        // to every created entry.
        final DynamicRealmObject currentRealmUser = mDynamicRealm.where("RealmUser")
                .equalTo("index", mCurrentUserIndex).findFirst();

        schema.get("RealmWeek")
                .addRealmListField("weeksPerUser", weekPerUserSchema)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject realmWeek) {
                        // The entry reuses the week's uniqueIdentifier as its primary key and also
                        // stores it in weekUniqueIdentifier, which DataBaseHelper.clearWorkoutData
                        // uses to find the parent week. For example, week 42 yields entry 42
                        // pointing back to week 42.
                        DynamicRealmObject realmWeekPerUser = mDynamicRealm.createObject("RealmWeekPerUser",
                                realmWeek.getLong("uniqueIdentifier"));

                        realmWeekPerUser.setLong("weekUniqueIdentifier",
                                realmWeek.getLong("uniqueIdentifier"));
                        realmWeekPerUser.setInt("totalCalories",
                                realmWeek.getInt("totalCalories"));
                        realmWeekPerUser.setInt("totalWorkouts",
                                realmWeek.getInt("totalWorkouts"));
                        realmWeekPerUser.setInt("totalResistance",
                                realmWeek.getInt("totalResistance"));
                        realmWeekPerUser.setInt("totalTime",
                                realmWeek.getInt("totalTime"));
                        realmWeekPerUser.setBoolean("isAwardedWithMostWorkoutsPerWeek",
                                realmWeek.getBoolean("isAwardedWithMostWorkoutsPerWeek"));
                        realmWeekPerUser.setBoolean("isAwardedWithThreeOrMoreWorkoutsPerWeek",
                                realmWeek.getBoolean("isAwardedWithThreeOrMoreWorkoutsPerWeek"));

                        // initialDay and the workouts list are linked, not duplicated, so the
                        // entry refers to the same objects as the old week.
                        realmWeekPerUser.setObject("initialDay",
                                realmWeek.getObject("initialDay"));
                        realmWeekPerUser.setList("workouts",
                                realmWeek.getList("workouts"));

                        realmWeekPerUser.setObject("user", currentRealmUser);
                        // Each week ends with exactly one entry in its new weeksPerUser list.
                        realmWeek.getList("weeksPerUser").add(realmWeekPerUser);
                    }
                });
    }

    private void removeOldWeekFields(RealmSchema schema) {
        // workouts is renamed to oldWorkoutsNotUse rather than removed, so the week keeps its old
        // links while the entry carries them under workouts.
        schema.get("RealmWeek")
                .removeField("totalCalories")
                .removeField("totalTime")
                .removeField("totalResistance")
                .removeField("totalWorkouts")
                .removeField("isAwardedWithMostWorkoutsPerWeek")
                .removeField("isAwardedWithThreeOrMoreWorkoutsPerWeek")
                .renameField("workouts", "oldWorkoutsNotUse");
    }

    /**
     * Adds areGoalsEnabled to every user, all set to the single stored GOALS_STATUS value, or
     * false when that key is absent, and then records the stored user index as the single-mode
     * default.
     */
    public void addUserTableWithAreGoalsEnabledField() {
        mDynamicRealm.getSchema().get("RealmUser")
                .addField("areGoalsEnabled", boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject realmUserObject) {
                        realmUserObject.setBoolean("areGoalsEnabled",
                                mSharedPreferences.getBoolean("GOALS_STATUS", false));
                    }
                });
        setCurrentActiveUserAsSingleModeDefaultUser();
    }

    private void setCurrentActiveUserAsSingleModeDefaultUser() {
        // When no USER_INDEX is stored, -1 is written as SINGLE_DEFAULT_USER, and apply saves it
        // asynchronously.
        int currentUserIndex = mSharedPreferences.getInt("USER_INDEX", -1);
        mSharedPreferences.edit().putInt("SINGLE_DEFAULT_USER", currentUserIndex).apply();
    }

    /**
     * Replaces RealmVideo.isWatched with isWatchedUserList. A watched video gets the current user
     * in that list, and an unwatched one keeps an empty list.
     */
    public void addUsersIsWatchedListInVideoTable() {
        final DynamicRealmObject currentRealmUser = mDynamicRealm.where("RealmUser")
                .equalTo("index",
                        mCurrentUserIndex).findFirst();
        RealmSchema schema = mDynamicRealm.getSchema();
        RealmObjectSchema realmUser = schema.get("RealmUser");
        schema.get("RealmVideo")
                .addRealmListField("isWatchedUserList", realmUser)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject realmVideoObject) {
                        boolean isWatched = realmVideoObject.getBoolean("isWatched");
                        if (isWatched) {
                            realmVideoObject.getList("isWatchedUserList")
                                    .add(currentRealmUser);
                        }
                    }
                });
        // Removed only after the transform, because the transform reads isWatched.
        schema.get("RealmVideo").removeField("isWatched");
    }
}
