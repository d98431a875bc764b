/*
 * Backs the RealmWeekPerUser model with a row in a Realm table, so that a managed instance reads
 * and writes every property through ProxyState and the row rather than through Java fields. The
 * nested column-info class maps the eleven property names to column indexes. The schema builder
 * describes the same eleven columns: uniqueIdentifier is the integer primary key, and user,
 * initialDay and workouts are links to RealmUser, RealmInitialDay and RealmWorkout. Data comes in
 * through JSON objects, JSON streams, copyOrUpdate with its copy and update helpers, and the
 * lower-level insert and insertOrUpdate; copyOrUpdate, insert and insertOrUpdate take a cache map
 * so that a linked object reached twice maps to one row. createDetachedCopy takes data out into
 * plain unmanaged objects, down to a chosen depth.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Proxy subclass of the model that binds one instance to one table row. No getter or setter works
 * until proxyState holds a realm and a row, so instances are created only after
 * BaseRealm.objectContext has been loaded for them.
 */
public class RealmWeekPerUserRealmProxy extends com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser
    implements RealmObjectProxy, RealmWeekPerUserRealmProxyInterface {

    /**
     * Caches where each property lives in the table for the current schema, so accessors can use a
     * numeric column index instead of looking the name up on every call.
     */
    static final class RealmWeekPerUserColumnInfo extends ColumnInfo {
        /**
         * Each of these eleven fields holds the column index of the property named in its prefix.
         * They are filled once from the schema and then only read by the accessors and by the
         * insert methods.
         */
        long userIndex;
        long totalCaloriesIndex;
        long totalTimeIndex;
        long totalWorkoutsIndex;
        long totalResistanceIndex;
        long isAwardedWithMostWorkoutsPerWeekIndex;
        long isAwardedWithThreeOrMoreWorkoutsPerWeekIndex;
        long initialDayIndex;
        long weekUniqueIdentifierIndex;
        long uniqueIdentifierIndex;
        long workoutsIndex;

        /**
         * Resolves every index by name against the schema entry for RealmWeekPerUser. If the
         * stored schema orders columns differently, the indexes follow the stored order and not
         * the order of these lines.
         */
        RealmWeekPerUserColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for exactly the eleven columns registered below; the count must change
            // if a property is added or removed.
            super(11);
            // The object schema is found by the class name string, which must match the name given
            // to the schema builder and returned by getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWeekPerUser");
            this.userIndex = addColumnDetails("user", objectSchemaInfo);
            this.totalCaloriesIndex = addColumnDetails("totalCalories", objectSchemaInfo);
            this.totalTimeIndex = addColumnDetails("totalTime", objectSchemaInfo);
            this.totalWorkoutsIndex = addColumnDetails("totalWorkouts", objectSchemaInfo);
            this.totalResistanceIndex = addColumnDetails("totalResistance", objectSchemaInfo);
            this.isAwardedWithMostWorkoutsPerWeekIndex = addColumnDetails("isAwardedWithMostWorkoutsPerWeek", objectSchemaInfo);
            this.isAwardedWithThreeOrMoreWorkoutsPerWeekIndex = addColumnDetails("isAwardedWithThreeOrMoreWorkoutsPerWeek", objectSchemaInfo);
            this.initialDayIndex = addColumnDetails("initialDay", objectSchemaInfo);
            this.weekUniqueIdentifierIndex = addColumnDetails("weekUniqueIdentifier", objectSchemaInfo);
            this.uniqueIdentifierIndex = addColumnDetails("uniqueIdentifier", objectSchemaInfo);
            this.workoutsIndex = addColumnDetails("workouts", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the superclass records the mutability flag, and
         * copy(src, this) then moves all eleven indexes across.
         */
        RealmWeekPerUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep zero in every index field, and every
            // accessor on it would hit column zero.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmWeekPerUserColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmWeekPerUserColumnInfo src = (RealmWeekPerUserColumnInfo) rawSrc;
            final RealmWeekPerUserColumnInfo dst = (RealmWeekPerUserColumnInfo) rawDst;
            dst.userIndex = src.userIndex;
            dst.totalCaloriesIndex = src.totalCaloriesIndex;
            dst.totalTimeIndex = src.totalTimeIndex;
            dst.totalWorkoutsIndex = src.totalWorkoutsIndex;
            dst.totalResistanceIndex = src.totalResistanceIndex;
            dst.isAwardedWithMostWorkoutsPerWeekIndex = src.isAwardedWithMostWorkoutsPerWeekIndex;
            dst.isAwardedWithThreeOrMoreWorkoutsPerWeekIndex = src.isAwardedWithThreeOrMoreWorkoutsPerWeekIndex;
            dst.initialDayIndex = src.initialDayIndex;
            dst.weekUniqueIdentifierIndex = src.weekUniqueIdentifierIndex;
            dst.uniqueIdentifierIndex = src.uniqueIdentifierIndex;
            dst.workoutsIndex = src.workoutsIndex;
        }
    }

    /**
     * Built once at class load by createExpectedObjectSchemaInfo and handed out by
     * getExpectedObjectSchemaInfo. It is declared above the static block, so it is ready before
     * FIELD_NAMES is filled.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Lists the eleven property names in the same order as the column info and the schema builder.
     * The static block wraps the list as unmodifiable, so callers of getFieldNames cannot change
     * it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(11);
        fieldNames.add("user");
        fieldNames.add("totalCalories");
        fieldNames.add("totalTime");
        fieldNames.add("totalWorkouts");
        fieldNames.add("totalResistance");
        fieldNames.add("isAwardedWithMostWorkoutsPerWeek");
        fieldNames.add("isAwardedWithThreeOrMoreWorkoutsPerWeek");
        fieldNames.add("initialDay");
        fieldNames.add("weekUniqueIdentifier");
        fieldNames.add("uniqueIdentifier");
        fieldNames.add("workouts");
        // The wrapper throws UnsupportedOperationException on any add or remove, so the shared
        // list keeps all eleven names.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set only in realm$injectObjectContext, from the context's column info. Every accessor reads
     * its column index from here.
     */
    private RealmWeekPerUserColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags for this proxy. It is null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser> proxyState;
    /**
     * Lazily created wrapper around the native workouts list; once built it is reused, so repeated
     * reads of workouts return the same RealmList instance.
     */
    private RealmList<RealmWorkout> workoutsRealmList;

    /**
     * The body calls setConstructionFinished, so proxyState must already exist when it runs.
     * realm$injectObjectContext builds proxyState from BaseRealm.objectContext, which copyOrUpdate
     * and createOrUpdateUsingJsonObject fill before calling new. Until this line runs, the setters
     * take their under-construction branch.
     */
    RealmWeekPerUserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: a proxy that already has its state keeps it, and a later
        // context on the same thread cannot rebind it to another row.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so the caller must set it on this same thread just before
        // construction. The callers in this class clear it in a finally block afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmWeekPerUserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public com.quamelia.coreapp.repository.realmdomain.RealmUser realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check must come before getLink, because an empty link has no target row to hand
        // to realm.get.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.quamelia.coreapp.repository.realmdomain.RealmUser.class, proxyState.getRow$realm().getLink(columnInfo.userIndex), false, Collections.<String>emptyList());
    }

    /**
     * Has two paths. While the object is still being built, the value is written as a default and
     * may first be copied into the realm. Afterwards it checks the realm and writes the link at
     * once; null clears it in both paths.
     */
    public void realmSet$user(com.quamelia.coreapp.repository.realmdomain.RealmUser value) {
        // The construction branch runs only while proxyState says construction is not finished,
        // that is, between object creation and setConstructionFinished.
        if (proxyState.isUnderConstruction()) {
            // When the context did not accept default values, writes made during construction are
            // ignored, so the row keeps what the creator wrote.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in excludeFields are left for the caller to set after creation;
            // createOrUpdateUsingJsonObject adds user here when the JSON carries it.
            if (proxyState.getExcludeFields$realm().contains("user")) {
                return;
            }
            // An unmanaged RealmUser is copied into this realm first, because a link can only
            // point at a row; an object that is already managed is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.userIndex);
            } else {
                proxyState.checkValidObject(value);
                // Writes through the table rather than the row, passing true as the isDefault flag
                // so the link is recorded as a default-value write.
                row.getTable().setLink(columnInfo.userIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Outside construction the realm must be open and on the right thread before any write;
        // checkIfValid throws otherwise.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userIndex);
        } else {
            proxyState.checkValidObject(value);
            // checkValidObject, just above, rejects a value that does not belong to this realm, so
            // the row index taken from its proxy state points into the right table.
            proxyState.getRow$realm().setLink(columnInfo.userIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$totalCalories() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalCaloriesIndex);
    }

    /**
     * Same two paths as the link setters, without the copy step: during construction an int is
     * written as a default through the table, and afterwards it is written straight into the row.
     */
    public void realmSet$totalCalories(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int widens to long for setLong, so a negative value such as -5 is stored as the
            // long -5.
            row.getTable().setLong(columnInfo.totalCaloriesIndex, row.getIndex(), value, true);
            return;
        }

        // Every write outside construction checks the realm first; within a write transaction the
        // value becomes visible to other readers only when that transaction commits.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalCaloriesIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$totalTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalTimeIndex);
    }

    /**
     * Mirrors realmSet$totalCalories for the totalTime column.
     */
    public void realmSet$totalTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$totalWorkouts() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalWorkoutsIndex);
    }

    /**
     * Mirrors the other int setters; the excludeFields list is not consulted for primitive
     * columns, only for links.
     */
    public void realmSet$totalWorkouts(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalWorkoutsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalWorkoutsIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$totalResistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalResistanceIndex);
    }

    /**
     * Mirrors the other int setters for the totalResistance column.
     */
    public void realmSet$totalResistance(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalResistanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalResistanceIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isAwardedWithMostWorkoutsPerWeek() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAwardedWithMostWorkoutsPerWeekIndex);
    }

    /**
     * Same construction and direct-write paths as the int setters, using setBoolean.
     */
    public void realmSet$isAwardedWithMostWorkoutsPerWeek(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isAwardedWithMostWorkoutsPerWeekIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAwardedWithMostWorkoutsPerWeekIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isAwardedWithThreeOrMoreWorkoutsPerWeek() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAwardedWithThreeOrMoreWorkoutsPerWeekIndex);
    }

    /**
     * Mirrors realmSet$isAwardedWithMostWorkoutsPerWeek for the other flag column.
     */
    public void realmSet$isAwardedWithThreeOrMoreWorkoutsPerWeek(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isAwardedWithThreeOrMoreWorkoutsPerWeekIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAwardedWithThreeOrMoreWorkoutsPerWeekIndex, value);
    }

    @SuppressWarnings("cast")
    public com.quamelia.coreapp.repository.realmdomain.RealmInitialDay realmGet$initialDay() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.initialDayIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.quamelia.coreapp.repository.realmdomain.RealmInitialDay.class, proxyState.getRow$realm().getLink(columnInfo.initialDayIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows realmSet$user step for step, for the initialDay column and its exclusion name.
     */
    public void realmSet$initialDay(com.quamelia.coreapp.repository.realmdomain.RealmInitialDay value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The string must match the field name that createOrUpdateUsingJsonObject adds to
            // excludeFields, or a JSON value for initialDay would be written twice.
            if (proxyState.getExcludeFields$realm().contains("initialDay")) {
                return;
            }
            // An unmanaged day object is copied in first with copyToRealm, which requires the
            // realm to be a Realm and not some other BaseRealm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.initialDayIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.initialDayIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.initialDayIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.initialDayIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$weekUniqueIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.weekUniqueIdentifierIndex);
    }

    /**
     * Mirrors the int setters but takes the full long range.
     */
    public void realmSet$weekUniqueIdentifier(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.weekUniqueIdentifierIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.weekUniqueIdentifierIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$uniqueIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.uniqueIdentifierIndex);
    }

    /**
     * The primary key is fixed once the row exists. During construction nothing is written in
     * either branch, because createObjectInternal has already stored the key; after construction
     * any call throws.
     */
    public void realmSet$uniqueIdentifier(long value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults accepted the method simply falls through and returns; there is no
            // table write in this path.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
        } else {
            // Primary Key
            proxyState.getRealm$realm().checkIfValid();
            // The realm is checked first, so on a closed or wrong-thread realm the caller sees
            // that error rather than the primary key message.
            throw new RealmException("Primary key field 'uniqueIdentifier' cannot be changed after object was created.");
        }
    }

    /**
     * Builds the RealmList once from the row's native list and caches it in workoutsRealmList;
     * every later call returns that same list, whose contents track the row.
     */
    public RealmList<RealmWorkout> realmGet$workouts() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (workoutsRealmList != null) {
            return workoutsRealmList;
        } else {
            // getModelList returns the native list of links stored in the workouts column of this
            // row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.workoutsIndex);
            workoutsRealmList = new RealmList<RealmWorkout>(RealmWorkout.class, osList, proxyState.getRealm$realm());
            return workoutsRealmList;
        }
    }

    /**
     * Replaces the workouts links with the given list. During construction an unmanaged list is
     * first rebuilt with managed items; then, unlike the other setters, both paths fall through to
     * the same write code below.
     */
    public void realmSet$workouts(RealmList<RealmWorkout> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("workouts")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed list is used as it is, since its items
            // are already rows.
            if (value != null && !value.isManaged()) {
                RealmList<RealmWorkout> original = value;
                value = new RealmList<RealmWorkout>();
                for (RealmWorkout item : original) {
                    // Null items and managed items are kept as they are; each unmanaged item is
                    // copied into the realm, so a list of three new workouts creates three rows
                    // before linking.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(((Realm) proxyState.getRealm$realm()).copyToRealm(item));
                    }
                }
            }
        }

        // Shared by both paths: the realm is checked even during construction, before the native
        // list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.workoutsIndex);
        // A null value counts as zero objects; with the size check below, that always leads to the
        // clearing branch.
        int objects = (value == null) ? 0 : value.size();
        // With equal lengths each slot is overwritten in place. For example, 3 existing links and
        // a new list of 3 give three setRow calls and no removal.
        if (value != null && value.size() == links.size()) {
            // Lists of equal length are updated element by element.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different lengths, or null, clear the list first. For example, 3 existing links and
            // a new list of 2 give removeAll and then two addRow calls; null stops right after the
            // clear and leaves the list empty.
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the eleven persisted properties as the code expects them; Realm uses this to build
     * or compare the table schema, so it must agree with the column info and FIELD_NAMES.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments are the class name, eleven persisted properties and zero computed
        // properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWeekPerUser", 11, 0);
        // A single-object link to the RealmUser table; the link column may be empty, which
        // realmGet$user reports as null.
        builder.addPersistedLinkProperty("user", RealmFieldType.OBJECT, "RealmUser");
        // The three booleans are isPrimaryKey, isIndexed and isRequired; required columns reject
        // null, which is why the JSON readers throw on null for these fields.
        builder.addPersistedProperty("totalCalories", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("totalTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("totalWorkouts", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("totalResistance", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isAwardedWithMostWorkoutsPerWeek", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isAwardedWithThreeOrMoreWorkoutsPerWeek", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("initialDay", RealmFieldType.OBJECT, "RealmInitialDay");
        builder.addPersistedProperty("weekUniqueIdentifier", RealmFieldType.INTEGER, false, false, true);
        // The only primary key, indexed and required; every creation path must supply a value for
        // it before other fields are set.
        builder.addPersistedProperty("uniqueIdentifier", RealmFieldType.INTEGER, true, true, true);
        // A list of links to RealmWorkout rows; the same workout row may appear more than once in
        // it.
        builder.addPersistedLinkProperty("workouts", RealmFieldType.LIST, "RealmWorkout");
        return builder.build();
    }

    /**
     * Returns the schema description built once at class load; every caller shares the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds the name-to-index mapping against a live schema; call it after the schema contains a
     * RealmWeekPerUser entry.
     */
    public static RealmWeekPerUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmWeekPerUserColumnInfo(schemaInfo);
    }

    /**
     * The name used for the table and the schema entry; it matches the string given to the builder
     * and to the column-info constructor.
     */
    public static String getSimpleClassName() {
        return "RealmWeekPerUser";
    }

    /**
     * Returns the shared unmodifiable list of all eleven property names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or, when update is true and the key already exists, updates an object from a
     * JSONObject. Only the keys present in the JSON are written; absent keys leave new rows at
     * their defaults and existing rows unchanged. Link fields recurse into the linked types with
     * the same update flag.
     */
    public static com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update)
        throws org.json.JSONException {
        // Capacity three covers the three link fields, the only names ever added to this list.
        final List<String> excludeFields = new ArrayList<String>(3);
        com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser obj = null;
        // With update on, an existing row with the same uniqueIdentifier is reused instead of
        // creating a new one.
        if (update) {
            Table table = realm.getTable(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class);
            long pkColumnIndex = ((RealmWeekPerUserColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class)).uniqueIdentifierIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for an explicit null, so either
            // case skips the lookup and leaves rowIndex at NO_MATCH.
            if (!json.isNull("uniqueIdentifier")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("uniqueIdentifier"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy for the existing row is built from the thread-local context, so that
                // context must be set before new and cleared afterwards.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set with defaults not accepted and no excluded fields, so
                    // setters called while the constructor runs change nothing on the existing
                    // row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmWeekPerUserRealmProxy();
                } finally {
                    // Clearing in finally stops a later construction on this thread from binding
                    // to this row, even if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off, or when no row matched the key.
        if (obj == null) {
            // Link fields present in the JSON are excluded from the construction-time setters, so
            // they are not filled during creation; they are set once, below.
            if (json.has("user")) {
                excludeFields.add("user");
            }
            if (json.has("initialDay")) {
                excludeFields.add("initialDay");
            }
            if (json.has("workouts")) {
                excludeFields.add("workouts");
            }
            // A new object needs the key at creation time. A present null key goes to
            // createObjectInternal as null, and a missing key throws below.
            if (json.has("uniqueIdentifier")) {
                if (json.isNull("uniqueIdentifier")) {
                    // Passes true for accepting defaults together with the exclusion list, so the
                    // construction setters write defaults for every field except the listed links.
                    obj = (io.realm.RealmWeekPerUserRealmProxy) realm.createObjectInternal(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RealmWeekPerUserRealmProxy) realm.createObjectInternal(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class, json.getLong("uniqueIdentifier"), true, excludeFields);
                }
            } else {
                // Thrown only when creating a new object; an update that matched an existing row
                // never reaches this check.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueIdentifier'.");
            }
        }
        // From here the object is either the proxy on the reused row or the freshly created one,
        // and all writes go through the same interface setters.
        final RealmWeekPerUserRealmProxyInterface objProxy = (RealmWeekPerUserRealmProxyInterface) obj;
        // An explicit null clears the link; a nested object is created or updated through
        // RealmUserRealmProxy before being linked.
        if (json.has("user")) {
            if (json.isNull("user")) {
                objProxy.realmSet$user(null);
            } else {
                // The nested user is handled with the same update flag, so with update on an
                // existing user with the same key is reused.
                com.quamelia.coreapp.repository.realmdomain.RealmUser userObj = RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                objProxy.realmSet$user(userObj);
            }
        }
        // Required integer fields reject an explicit JSON null with IllegalArgumentException; a
        // missing key leaves the column as it was.
        if (json.has("totalCalories")) {
            if (json.isNull("totalCalories")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalCalories' to null.");
            } else {
                // getInt follows org.json's conversion rules, so the value must be numeric or
                // parseable as a number; otherwise JSONException escapes this method.
                objProxy.realmSet$totalCalories((int) json.getInt("totalCalories"));
            }
        }
        if (json.has("totalTime")) {
            if (json.isNull("totalTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalTime' to null.");
            } else {
                objProxy.realmSet$totalTime((int) json.getInt("totalTime"));
            }
        }
        if (json.has("totalWorkouts")) {
            if (json.isNull("totalWorkouts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalWorkouts' to null.");
            } else {
                objProxy.realmSet$totalWorkouts((int) json.getInt("totalWorkouts"));
            }
        }
        if (json.has("totalResistance")) {
            if (json.isNull("totalResistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalResistance' to null.");
            } else {
                objProxy.realmSet$totalResistance((int) json.getInt("totalResistance"));
            }
        }
        if (json.has("isAwardedWithMostWorkoutsPerWeek")) {
            if (json.isNull("isAwardedWithMostWorkoutsPerWeek")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAwardedWithMostWorkoutsPerWeek' to null.");
            } else {
                objProxy.realmSet$isAwardedWithMostWorkoutsPerWeek((boolean) json.getBoolean("isAwardedWithMostWorkoutsPerWeek"));
            }
        }
        if (json.has("isAwardedWithThreeOrMoreWorkoutsPerWeek")) {
            if (json.isNull("isAwardedWithThreeOrMoreWorkoutsPerWeek")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAwardedWithThreeOrMoreWorkoutsPerWeek' to null.");
            } else {
                objProxy.realmSet$isAwardedWithThreeOrMoreWorkoutsPerWeek((boolean) json.getBoolean("isAwardedWithThreeOrMoreWorkoutsPerWeek"));
            }
        }
        // Handled like user: null clears the link, and an object is created or updated through
        // RealmInitialDayRealmProxy.
        if (json.has("initialDay")) {
            if (json.isNull("initialDay")) {
                objProxy.realmSet$initialDay(null);
            } else {
                com.quamelia.coreapp.repository.realmdomain.RealmInitialDay initialDayObj = RealmInitialDayRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("initialDay"), update);
                objProxy.realmSet$initialDay(initialDayObj);
            }
        }
        if (json.has("weekUniqueIdentifier")) {
            if (json.isNull("weekUniqueIdentifier")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weekUniqueIdentifier' to null.");
            } else {
                objProxy.realmSet$weekUniqueIdentifier((long) json.getLong("weekUniqueIdentifier"));
            }
        }
        // A JSON null clears the list through realmSet$workouts; an array replaces the existing
        // contents entirely.
        if (json.has("workouts")) {
            if (json.isNull("workouts")) {
                objProxy.realmSet$workouts(null);
            } else {
                // The existing links are removed first, so a JSON array of two workouts leaves
                // exactly two links, even if the row had five before.
                objProxy.realmGet$workouts().clear();
                JSONArray array = json.getJSONArray("workouts");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object; it is created or updated as a
                    // RealmWorkout and appended in array order, so duplicates in the array become
                    // duplicate links.
                    com.quamelia.coreapp.repository.realmdomain.RealmWorkout item = RealmWorkoutRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$workouts().add(item);
                }
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws java.io.IOException {
        // An unmanaged instance collects all parsed values first, so nothing touches the realm
        // until the whole object has been read.
        final com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser obj = new com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser();
        final RealmWeekPerUserRealmProxyInterface objProxy = (RealmWeekPerUserRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("user")) {
                // For a JSON null the token must still be consumed with skipValue, or the reader
                // would stay on it and the next nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user(null);
                } else {
                    com.quamelia.coreapp.repository.realmdomain.RealmUser userObj = RealmUserRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$user(userObj);
                }
            } else if (name.equals("totalCalories")) {
                // Required fields consume the null token and then throw, so the stream is left
                // just past the offending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalCalories' to null.");
                } else {
                    // nextInt fails with an exception if the token is a number that does not fit
                    // an int or is not a number at all.
                    objProxy.realmSet$totalCalories((int) reader.nextInt());
                }
            } else if (name.equals("totalTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalTime' to null.");
                } else {
                    objProxy.realmSet$totalTime((int) reader.nextInt());
                }
            } else if (name.equals("totalWorkouts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalWorkouts' to null.");
                } else {
                    objProxy.realmSet$totalWorkouts((int) reader.nextInt());
                }
            } else if (name.equals("totalResistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalResistance' to null.");
                } else {
                    objProxy.realmSet$totalResistance((int) reader.nextInt());
                }
            } else if (name.equals("isAwardedWithMostWorkoutsPerWeek")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAwardedWithMostWorkoutsPerWeek' to null.");
                } else {
                    objProxy.realmSet$isAwardedWithMostWorkoutsPerWeek((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isAwardedWithThreeOrMoreWorkoutsPerWeek")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAwardedWithThreeOrMoreWorkoutsPerWeek' to null.");
                } else {
                    objProxy.realmSet$isAwardedWithThreeOrMoreWorkoutsPerWeek((boolean) reader.nextBoolean());
                }
            } else if (name.equals("initialDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$initialDay(null);
                } else {
                    com.quamelia.coreapp.repository.realmdomain.RealmInitialDay initialDayObj = RealmInitialDayRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$initialDay(initialDayObj);
                }
            } else if (name.equals("weekUniqueIdentifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'weekUniqueIdentifier' to null.");
                } else {
                    objProxy.realmSet$weekUniqueIdentifier((long) reader.nextLong());
                }
            } else if (name.equals("uniqueIdentifier")) {
                // The key is required: a null value is rejected here just like the other required
                // fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uniqueIdentifier' to null.");
                } else {
                    objProxy.realmSet$uniqueIdentifier((long) reader.nextLong());
                }
                // Set only after a non-null key has been read; an explicit null has already thrown
                // above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("workouts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$workouts(null);
                } else {
                    // A new empty list is set first, and each parsed workout is added to it in
                    // array order through realmGet$workouts.
                    objProxy.realmSet$workouts(new RealmList<com.quamelia.coreapp.repository.realmdomain.RealmWorkout>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.quamelia.coreapp.repository.realmdomain.RealmWorkout item = RealmWorkoutRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$workouts().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown property names are skipped together with their whole value, nested
                // objects and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so the reader is past the object
        // even when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueIdentifier'.");
        }
        // copyToRealm turns the unmanaged graph, linked user, day and workouts included, into rows
        // and returns the managed proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. An object already managed by a realm at the same
     * path is returned as it is. Otherwise, with update on and a matching key, the existing row is
     * overwritten through update; in every other case a new row is made through copy.
     */
    public static com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser copyOrUpdate(Realm realm, com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects managed on another thread are refused outright, even before the path
                // comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same realm path means the object is already stored here, so
                // nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy created for it during this call, so a
        // source reached twice through links yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser) cachedRealmObject;
        } else {
            com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser realmObject = null;
            boolean canUpdate = update;
            // canUpdate starts as the caller's flag and falls to false when no row has the key,
            // which sends the object to copy instead.
            if (canUpdate) {
                Table table = realm.getTable(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class);
                long pkColumnIndex = ((RealmWeekPerUserColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class)).uniqueIdentifierIndex;
                // Looks for the source's uniqueIdentifier in the primary key column; the first
                // match is the only one, since keys are unique.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$uniqueIdentifier());
                if (rowIndex == Table.NO_MATCH) {
                    // No stored row has this key, so a new one will be created even though update
                    // was requested.
                    canUpdate = false;
                } else {
                    try {
                        // Binds the new proxy to the found row with defaults off and no excluded
                        // fields, so construction leaves the row's current values alone.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.RealmWeekPerUserRealmProxy();
                        // The proxy is cached before update runs, so links that lead back to this
                        // source object resolve to this row instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update overwrites the matched row; copy creates a row and carries the caller's
            // update flag down to the linked objects.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with the source's key and copies all other fields into it, recursing into
     * linked objects through their own copyOrUpdate. A source already in the cache returns its
     * earlier copy.
     */
    public static com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser copy(Realm realm, com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser) realmObject;
        } else {
            // rejectDefaultValues is true, all properties in the new objects are populated.
            com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser realmObjectSource = (com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser) newObject;
            // The key is given at creation, with defaults rejected, because
            // realmSet$uniqueIdentifier refuses changes once the object is built.
            com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser realmObjectCopy = realm.createObjectInternal(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class, ((RealmWeekPerUserRealmProxyInterface) realmObjectSource).realmGet$uniqueIdentifier(), false, Collections.<String>emptyList());
            // Caching the new copy before following links stops cycles: a link back to this source
            // finds the copy and does not create a second row.
            cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

            RealmWeekPerUserRealmProxyInterface realmObjectCopyProxy = (RealmWeekPerUserRealmProxyInterface) realmObjectCopy;
            RealmWeekPerUserRealmProxyInterface realmObjectSourceProxy = (RealmWeekPerUserRealmProxyInterface) realmObjectSource;

            // A linked user already copied in this call is reused from the cache; otherwise it is
            // copied or updated with the same update flag.
            com.quamelia.coreapp.repository.realmdomain.RealmUser userObj = realmObjectSourceProxy.realmGet$user();
            if (userObj == null) {
                realmObjectCopyProxy.realmSet$user(null);
            } else {
                // The cache key is the source user object itself, so two distinct source objects
                // with equal contents still produce two lookups.
                com.quamelia.coreapp.repository.realmdomain.RealmUser cacheuser = (com.quamelia.coreapp.repository.realmdomain.RealmUser) cache.get(userObj);
                if (cacheuser != null) {
                    realmObjectCopyProxy.realmSet$user(cacheuser);
                } else {
                    realmObjectCopyProxy.realmSet$user(RealmUserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
                }
            }
            // Scalar fields are copied one by one through the getters and setters; the key is
            // skipped because it was set at creation.
            realmObjectCopyProxy.realmSet$totalCalories(realmObjectSourceProxy.realmGet$totalCalories());
            realmObjectCopyProxy.realmSet$totalTime(realmObjectSourceProxy.realmGet$totalTime());
            realmObjectCopyProxy.realmSet$totalWorkouts(realmObjectSourceProxy.realmGet$totalWorkouts());
            realmObjectCopyProxy.realmSet$totalResistance(realmObjectSourceProxy.realmGet$totalResistance());
            realmObjectCopyProxy.realmSet$isAwardedWithMostWorkoutsPerWeek(realmObjectSourceProxy.realmGet$isAwardedWithMostWorkoutsPerWeek());
            realmObjectCopyProxy.realmSet$isAwardedWithThreeOrMoreWorkoutsPerWeek(realmObjectSourceProxy.realmGet$isAwardedWithThreeOrMoreWorkoutsPerWeek());

            com.quamelia.coreapp.repository.realmdomain.RealmInitialDay initialDayObj = realmObjectSourceProxy.realmGet$initialDay();
            if (initialDayObj == null) {
                realmObjectCopyProxy.realmSet$initialDay(null);
            } else {
                com.quamelia.coreapp.repository.realmdomain.RealmInitialDay cacheinitialDay = (com.quamelia.coreapp.repository.realmdomain.RealmInitialDay) cache.get(initialDayObj);
                if (cacheinitialDay != null) {
                    realmObjectCopyProxy.realmSet$initialDay(cacheinitialDay);
                } else {
                    realmObjectCopyProxy.realmSet$initialDay(RealmInitialDayRealmProxy.copyOrUpdate(realm, initialDayObj, update, cache));
                }
            }
            realmObjectCopyProxy.realmSet$weekUniqueIdentifier(realmObjectSourceProxy.realmGet$weekUniqueIdentifier());

            // A null source list leaves the new row's list as it was created; a non-null list
            // replaces it item by item.
            RealmList<com.quamelia.coreapp.repository.realmdomain.RealmWorkout> workoutsList = realmObjectSourceProxy.realmGet$workouts();
            if (workoutsList != null) {
                RealmList<com.quamelia.coreapp.repository.realmdomain.RealmWorkout> workoutsRealmList = realmObjectCopyProxy.realmGet$workouts();
                // The new row's list is cleared first, so it ends with exactly the source's items
                // in the source's order.
                workoutsRealmList.clear();
                for (int i = 0; i < workoutsList.size(); i++) {
                    com.quamelia.coreapp.repository.realmdomain.RealmWorkout workoutsItem = workoutsList.get(i);
                    com.quamelia.coreapp.repository.realmdomain.RealmWorkout cacheworkouts = (com.quamelia.coreapp.repository.realmdomain.RealmWorkout) cache.get(workoutsItem);
                    if (cacheworkouts != null) {
                        workoutsRealmList.add(cacheworkouts);
                    } else {
                        workoutsRealmList.add(RealmWorkoutRealmProxy.copyOrUpdate(realm, workoutsItem, update, cache));
                    }
                }
            }
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object straight into the table through native calls and returns its row index.
     * Unlike insertOrUpdate, an existing row with the same key is an error. Linked objects are
     * inserted first unless the cache already has their row.
     */
    public static long insert(Realm realm, com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by a realm at this path is not written again; its current
            // row index is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class);
        long tableNativePtr = table.getNativePtr();
        RealmWeekPerUserColumnInfo columnInfo = (RealmWeekPerUserColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class);
        long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
        long rowIndex = Table.NO_MATCH;
        // The long key is boxed into an Object here, and that boxed value is what the
        // duplicate-key error reports.
        Object primaryKeyValue = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$uniqueIdentifier();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$uniqueIdentifier());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row has this key, so a new row is created with the key already in place, and all
            // later writes target that row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$uniqueIdentifier());
        } else {
            // A row with this key already exists, so insert stops with a duplicate primary key
            // error and writes nothing more.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before any link is followed, so a link back to this object reuses the
        // row instead of inserting again.
        cache.put(object, rowIndex);

        com.quamelia.coreapp.repository.realmdomain.RealmUser userObj = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$user();
        // A null user leaves the link on the new row unset; a user not yet in the cache is
        // inserted first to obtain its row index.
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = RealmUserRealmProxy.insert(realm, userObj, cache);
            }
            // The native setters write straight to the table with the default flag off, bypassing
            // the proxy accessors.
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.totalCaloriesIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalCalories(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalWorkoutsIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalWorkouts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalResistanceIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalResistance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAwardedWithMostWorkoutsPerWeekIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$isAwardedWithMostWorkoutsPerWeek(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAwardedWithThreeOrMoreWorkoutsPerWeekIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$isAwardedWithThreeOrMoreWorkoutsPerWeek(), false);

        com.quamelia.coreapp.repository.realmdomain.RealmInitialDay initialDayObj = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$initialDay();
        if (initialDayObj != null) {
            Long cacheinitialDay = cache.get(initialDayObj);
            if (cacheinitialDay == null) {
                cacheinitialDay = RealmInitialDayRealmProxy.insert(realm, initialDayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.initialDayIndex, rowIndex, cacheinitialDay, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.weekUniqueIdentifierIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$weekUniqueIdentifier(), false);

        RealmList<com.quamelia.coreapp.repository.realmdomain.RealmWorkout> workoutsList = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$workouts();
        // A null list adds no links; a non-null list has each item resolved to a row, inserted if
        // needed, and appended in order.
        if (workoutsList != null) {
            // The native list is taken from the freshly created row, which starts with no links,
            // so appending gives the source order exactly.
            OsList workoutsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.workoutsIndex);
            for (com.quamelia.coreapp.repository.realmdomain.RealmWorkout workoutsItem : workoutsList) {
                Long cacheworkouts = cache.get(workoutsItem);
                if (cacheworkouts == null) {
                    cacheworkouts = RealmWorkoutRealmProxy.insert(realm, workoutsItem, cache);
                }
                workoutsOsList.addRow(cacheworkouts);
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insert logic to every object from the iterator, sharing one table
     * handle, one column info and one cache for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class);
        long tableNativePtr = table.getNativePtr();
        RealmWeekPerUserColumnInfo columnInfo = (RealmWeekPerUserColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class);
        long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
        com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser object = null;
        while (objects.hasNext()) {
            object = (com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser) objects.next();
            // An object already in the cache was written earlier in this batch, or reached through
            // a link, and is skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object of this same realm is only recorded in the cache with its existing
            // row, so later links to it resolve without writing.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // As in single insert, a key that is already stored ends the whole batch with a
            // duplicate key error; rows written before it in the batch stay written.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$uniqueIdentifier();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$uniqueIdentifier());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$uniqueIdentifier());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before its links are followed, for the same cycle reason as in single insert.
            cache.put(object, rowIndex);

            com.quamelia.coreapp.repository.realmdomain.RealmUser userObj = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$user();
            if (userObj != null) {
                Long cacheuser = cache.get(userObj);
                if (cacheuser == null) {
                    cacheuser = RealmUserRealmProxy.insert(realm, userObj, cache);
                }
                // Here the link goes through table.setLink rather than the native static call,
                // with the same column, row and target.
                table.setLink(columnInfo.userIndex, rowIndex, cacheuser, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCaloriesIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalCalories(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalWorkoutsIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalWorkouts(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalResistanceIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalResistance(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAwardedWithMostWorkoutsPerWeekIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$isAwardedWithMostWorkoutsPerWeek(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAwardedWithThreeOrMoreWorkoutsPerWeekIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$isAwardedWithThreeOrMoreWorkoutsPerWeek(), false);

            com.quamelia.coreapp.repository.realmdomain.RealmInitialDay initialDayObj = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$initialDay();
            if (initialDayObj != null) {
                Long cacheinitialDay = cache.get(initialDayObj);
                if (cacheinitialDay == null) {
                    cacheinitialDay = RealmInitialDayRealmProxy.insert(realm, initialDayObj, cache);
                }
                table.setLink(columnInfo.initialDayIndex, rowIndex, cacheinitialDay, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.weekUniqueIdentifierIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$weekUniqueIdentifier(), false);

            RealmList<com.quamelia.coreapp.repository.realmdomain.RealmWorkout> workoutsList = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$workouts();
            // Each workout is resolved through the shared cache, so a workout appearing in several
            // objects of the batch is inserted once.
            if (workoutsList != null) {
                OsList workoutsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.workoutsIndex);
                for (com.quamelia.coreapp.repository.realmdomain.RealmWorkout workoutsItem : workoutsList) {
                    Long cacheworkouts = cache.get(workoutsItem);
                    if (cacheworkouts == null) {
                        cacheworkouts = RealmWorkoutRealmProxy.insert(realm, workoutsItem, cache);
                    }
                    workoutsOsList.addRow(cacheworkouts);
                }
            }

        }
    }

    /**
     * Writes one object into the table and returns its row, reusing the row when the key already
     * exists. Every column is written, so links the source lacks are cleared and the workouts list
     * is rewritten.
     */
    public static long insertOrUpdate(Realm realm, com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class);
        long tableNativePtr = table.getNativePtr();
        RealmWeekPerUserColumnInfo columnInfo = (RealmWeekPerUserColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class);
        long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$uniqueIdentifier();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$uniqueIdentifier());
        }
        // The only difference from insert here: a found row is reused instead of raising a
        // duplicate key error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$uniqueIdentifier());
        }
        // Cached before links are followed, so a cycle back to this object stops at this row.
        cache.put(object, rowIndex);

        com.quamelia.coreapp.repository.realmdomain.RealmUser userObj = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = RealmUserRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        } else {
            // Clearing is needed because a reused row may still link to an old user; leaving it
            // would keep a link the source no longer has.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.totalCaloriesIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalCalories(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalWorkoutsIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalWorkouts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalResistanceIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalResistance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAwardedWithMostWorkoutsPerWeekIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$isAwardedWithMostWorkoutsPerWeek(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAwardedWithThreeOrMoreWorkoutsPerWeekIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$isAwardedWithThreeOrMoreWorkoutsPerWeek(), false);

        com.quamelia.coreapp.repository.realmdomain.RealmInitialDay initialDayObj = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$initialDay();
        if (initialDayObj != null) {
            Long cacheinitialDay = cache.get(initialDayObj);
            if (cacheinitialDay == null) {
                cacheinitialDay = RealmInitialDayRealmProxy.insertOrUpdate(realm, initialDayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.initialDayIndex, rowIndex, cacheinitialDay, false);
        } else {
            // Clears any initialDay link left from an earlier version of the row when the source
            // has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.initialDayIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.weekUniqueIdentifierIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$weekUniqueIdentifier(), false);

        // The list belongs to the target row, which may be a reused row that already holds links.
        OsList workoutsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.workoutsIndex);
        RealmList<com.quamelia.coreapp.repository.realmdomain.RealmWorkout> workoutsList = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$workouts();
        // With equal sizes each slot is overwritten in place; for example, 4 stored links and 4
        // source items give four setRow calls.
        if (workoutsList != null && workoutsList.size() == workoutsOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = workoutsList.size();
            for (int i = 0; i < objects; i++) {
                com.quamelia.coreapp.repository.realmdomain.RealmWorkout workoutsItem = workoutsList.get(i);
                Long cacheWorkouts = cache.get(workoutsItem);
                if (cacheWorkouts == null) {
                    cacheWorkouts = RealmWorkoutRealmProxy.insertOrUpdate(realm, workoutsItem, cache);
                }
                workoutsOsList.setRow(i, cacheWorkouts);
            }
        } else {
            // Otherwise the stored links are dropped; a null source list leaves the list empty,
            // and a non-null one is appended item by item.
            workoutsOsList.removeAll();
            if (workoutsList != null) {
                for (com.quamelia.coreapp.repository.realmdomain.RealmWorkout workoutsItem : workoutsList) {
                    Long cacheWorkouts = cache.get(workoutsItem);
                    if (cacheWorkouts == null) {
                        cacheWorkouts = RealmWorkoutRealmProxy.insertOrUpdate(realm, workoutsItem, cache);
                    }
                    workoutsOsList.addRow(cacheWorkouts);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with one shared cache: each object is written to a new or
     * reused row, with the same clearing of links and rewriting of lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class);
        long tableNativePtr = table.getNativePtr();
        RealmWeekPerUserColumnInfo columnInfo = (RealmWeekPerUserColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser.class);
        long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
        com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser object = null;
        while (objects.hasNext()) {
            object = (com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser) objects.next();
            // Skips objects already handled in this batch or reached earlier through a link.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object of this same realm is not rewritten; only its row index is recorded
            // for later links.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$uniqueIdentifier();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$uniqueIdentifier());
            }
            // A missing key creates a row; a found key reuses that row without error.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$uniqueIdentifier());
            }
            cache.put(object, rowIndex);

            com.quamelia.coreapp.repository.realmdomain.RealmUser userObj = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$user();
            if (userObj != null) {
                Long cacheuser = cache.get(userObj);
                if (cacheuser == null) {
                    cacheuser = RealmUserRealmProxy.insertOrUpdate(realm, userObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
            } else {
                // Clears a stale user link on a reused row when the source has no user.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCaloriesIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalCalories(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalWorkoutsIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalWorkouts(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalResistanceIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$totalResistance(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAwardedWithMostWorkoutsPerWeekIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$isAwardedWithMostWorkoutsPerWeek(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAwardedWithThreeOrMoreWorkoutsPerWeekIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$isAwardedWithThreeOrMoreWorkoutsPerWeek(), false);

            com.quamelia.coreapp.repository.realmdomain.RealmInitialDay initialDayObj = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$initialDay();
            if (initialDayObj != null) {
                Long cacheinitialDay = cache.get(initialDayObj);
                if (cacheinitialDay == null) {
                    cacheinitialDay = RealmInitialDayRealmProxy.insertOrUpdate(realm, initialDayObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.initialDayIndex, rowIndex, cacheinitialDay, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.initialDayIndex, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.weekUniqueIdentifierIndex, rowIndex, ((RealmWeekPerUserRealmProxyInterface) object).realmGet$weekUniqueIdentifier(), false);

            // The native list of the target row, which may already contain links from an earlier
            // write.
            OsList workoutsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.workoutsIndex);
            RealmList<com.quamelia.coreapp.repository.realmdomain.RealmWorkout> workoutsList = ((RealmWeekPerUserRealmProxyInterface) object).realmGet$workouts();
            // Same rule as single insertOrUpdate: equal sizes overwrite slot by slot, other sizes
            // or a null list clear first.
            if (workoutsList != null && workoutsList.size() == workoutsOsList.size()) {
                // Lists of equal length are updated element by element.
                int objectCount = workoutsList.size();
                for (int i = 0; i < objectCount; i++) {
                    com.quamelia.coreapp.repository.realmdomain.RealmWorkout workoutsItem = workoutsList.get(i);
                    Long cacheWorkouts = cache.get(workoutsItem);
                    if (cacheWorkouts == null) {
                        cacheWorkouts = RealmWorkoutRealmProxy.insertOrUpdate(realm, workoutsItem, cache);
                    }
                    workoutsOsList.setRow(i, cacheWorkouts);
                }
            } else {
                workoutsOsList.removeAll();
                if (workoutsList != null) {
                    for (com.quamelia.coreapp.repository.realmdomain.RealmWorkout workoutsItem : workoutsList) {
                        Long cacheWorkouts = cache.get(workoutsItem);
                        if (cacheWorkouts == null) {
                            cacheWorkouts = RealmWorkoutRealmProxy.insertOrUpdate(realm, workoutsItem, cache);
                        }
                        workoutsOsList.addRow(cacheWorkouts);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links until depth maxDepth. Deeper
     * links become null, and the cache maps each managed object to its copy and the shallowest
     * depth it was copied at.
     */
    public static com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser createDetachedCopy(com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, there is nothing to copy; with maxDepth 0,
        // the links of the top object are cut this way.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser unmanagedObject;
        // A first visit creates the plain object and caches it with its depth before any link is
        // followed, so cycles return this same copy.
        if (cachedObject == null) {
            unmanagedObject = new com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at this depth or shallower has links at least as deep
                // as this visit could give, so it is returned unchanged.
                return (com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser)cachedObject.object;
            }
            unmanagedObject = (com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser)cachedObject.object;
            // Reached at a shallower depth than before: the same instance is refilled so its links
            // go deeper. For example, an object first copied at depth 2 with maxDepth 2 and met
            // again at depth 1 gets its workouts copied this time.
            cachedObject.minDepth = currentDepth;
        }
        RealmWeekPerUserRealmProxyInterface unmanagedCopy = (RealmWeekPerUserRealmProxyInterface) unmanagedObject;
        RealmWeekPerUserRealmProxyInterface realmSource = (RealmWeekPerUserRealmProxyInterface) realmObject;
        com.quamelia.coreapp.repository.realmdomain.RealmUser userObj = realmSource.realmGet$user();
        // Every linked object is copied one level deeper; the recursive call returns null once
        // that depth exceeds maxDepth.
        int nextDepth = currentDepth + 1;
        // The user copy is null when the link is empty or when nextDepth is past maxDepth.
        unmanagedCopy.realmSet$user(RealmUserRealmProxy.createDetachedCopy(userObj, nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$totalCalories(realmSource.realmGet$totalCalories());
        unmanagedCopy.realmSet$totalTime(realmSource.realmGet$totalTime());
        unmanagedCopy.realmSet$totalWorkouts(realmSource.realmGet$totalWorkouts());
        unmanagedCopy.realmSet$totalResistance(realmSource.realmGet$totalResistance());
        unmanagedCopy.realmSet$isAwardedWithMostWorkoutsPerWeek(realmSource.realmGet$isAwardedWithMostWorkoutsPerWeek());
        unmanagedCopy.realmSet$isAwardedWithThreeOrMoreWorkoutsPerWeek(realmSource.realmGet$isAwardedWithThreeOrMoreWorkoutsPerWeek());
        unmanagedCopy.realmSet$initialDay(RealmInitialDayRealmProxy.createDetachedCopy(realmSource.realmGet$initialDay(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$weekUniqueIdentifier(realmSource.realmGet$weekUniqueIdentifier());
        // Works on the unmanaged copy, where the key can be set; on a managed proxy this setter
        // throws after construction.
        unmanagedCopy.realmSet$uniqueIdentifier(realmSource.realmGet$uniqueIdentifier());

        // At the depth limit the list is set to null rather than empty, so a caller can tell an
        // uncopied list from an empty one.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$workouts(null);
        } else {
            RealmList<com.quamelia.coreapp.repository.realmdomain.RealmWorkout> managedworkoutsList = realmSource.realmGet$workouts();
            // The new list is attached first and then filled, so the copy holds the same list
            // instance that is filled below.
            RealmList<com.quamelia.coreapp.repository.realmdomain.RealmWorkout> unmanagedworkoutsList = new RealmList<com.quamelia.coreapp.repository.realmdomain.RealmWorkout>();
            unmanagedCopy.realmSet$workouts(unmanagedworkoutsList);
            int size = managedworkoutsList.size();
            for (int i = 0; i < size; i++) {
                com.quamelia.coreapp.repository.realmdomain.RealmWorkout item = RealmWorkoutRealmProxy.createDetachedCopy(managedworkoutsList.get(i), nextDepth, maxDepth, cache);
                unmanagedworkoutsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every field of an already managed row with the values of newObject except the
     * key, which matched already. Linked objects go through copyOrUpdate with update forced on,
     * and the result is the same managed object that was passed in.
     */
    static com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser update(Realm realm, com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser realmObject, com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmWeekPerUserRealmProxyInterface realmObjectTarget = (RealmWeekPerUserRealmProxyInterface) realmObject;
        RealmWeekPerUserRealmProxyInterface realmObjectSource = (RealmWeekPerUserRealmProxyInterface) newObject;
        com.quamelia.coreapp.repository.realmdomain.RealmUser userObj = realmObjectSource.realmGet$user();
        if (userObj == null) {
            realmObjectTarget.realmSet$user(null);
        } else {
            com.quamelia.coreapp.repository.realmdomain.RealmUser cacheuser = (com.quamelia.coreapp.repository.realmdomain.RealmUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObjectTarget.realmSet$user(cacheuser);
            } else {
                // Update is forced to true for linked users, so an existing user with the same key
                // is overwritten instead of refused.
                realmObjectTarget.realmSet$user(RealmUserRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$totalCalories(realmObjectSource.realmGet$totalCalories());
        realmObjectTarget.realmSet$totalTime(realmObjectSource.realmGet$totalTime());
        realmObjectTarget.realmSet$totalWorkouts(realmObjectSource.realmGet$totalWorkouts());
        realmObjectTarget.realmSet$totalResistance(realmObjectSource.realmGet$totalResistance());
        realmObjectTarget.realmSet$isAwardedWithMostWorkoutsPerWeek(realmObjectSource.realmGet$isAwardedWithMostWorkoutsPerWeek());
        realmObjectTarget.realmSet$isAwardedWithThreeOrMoreWorkoutsPerWeek(realmObjectSource.realmGet$isAwardedWithThreeOrMoreWorkoutsPerWeek());
        com.quamelia.coreapp.repository.realmdomain.RealmInitialDay initialDayObj = realmObjectSource.realmGet$initialDay();
        if (initialDayObj == null) {
            realmObjectTarget.realmSet$initialDay(null);
        } else {
            com.quamelia.coreapp.repository.realmdomain.RealmInitialDay cacheinitialDay = (com.quamelia.coreapp.repository.realmdomain.RealmInitialDay) cache.get(initialDayObj);
            if (cacheinitialDay != null) {
                realmObjectTarget.realmSet$initialDay(cacheinitialDay);
            } else {
                realmObjectTarget.realmSet$initialDay(RealmInitialDayRealmProxy.copyOrUpdate(realm, initialDayObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$weekUniqueIdentifier(realmObjectSource.realmGet$weekUniqueIdentifier());
        RealmList<com.quamelia.coreapp.repository.realmdomain.RealmWorkout> workoutsList = realmObjectSource.realmGet$workouts();
        RealmList<com.quamelia.coreapp.repository.realmdomain.RealmWorkout> workoutsRealmList = realmObjectTarget.realmGet$workouts();
        // Equal sizes replace each slot in place through set; for example, 2 stored workouts and 2
        // source items give two set calls.
        if (workoutsList != null && workoutsList.size() == workoutsRealmList.size()) {
            // Lists of equal length are updated element by element.
            int objects = workoutsList.size();
            for (int i = 0; i < objects; i++) {
                com.quamelia.coreapp.repository.realmdomain.RealmWorkout workoutsItem = workoutsList.get(i);
                com.quamelia.coreapp.repository.realmdomain.RealmWorkout cacheworkouts = (com.quamelia.coreapp.repository.realmdomain.RealmWorkout) cache.get(workoutsItem);
                if (cacheworkouts != null) {
                    // A workout already handled in this call is reused from the cache, which keeps
                    // shared and cyclic references on one row.
                    workoutsRealmList.set(i, cacheworkouts);
                } else {
                    workoutsRealmList.set(i, RealmWorkoutRealmProxy.copyOrUpdate(realm, workoutsItem, true, cache));
                }
            }
        } else {
            // Different sizes, or a null source list, clear the stored list; only a non-null
            // source list is then appended in order.
            workoutsRealmList.clear();
            if (workoutsList != null) {
                for (int i = 0; i < workoutsList.size(); i++) {
                    com.quamelia.coreapp.repository.realmdomain.RealmWorkout workoutsItem = workoutsList.get(i);
                    com.quamelia.coreapp.repository.realmdomain.RealmWorkout cacheworkouts = (com.quamelia.coreapp.repository.realmdomain.RealmWorkout) cache.get(workoutsItem);
                    if (cacheworkouts != null) {
                        workoutsRealmList.add(cacheworkouts);
                    } else {
                        workoutsRealmList.add(RealmWorkoutRealmProxy.copyOrUpdate(realm, workoutsItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed realm gives the fixed text Invalid object instead of
        // failing in the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmWeekPerUser = proxy[");
        stringBuilder.append("{user:");
        // Only whether the link is set is shown, never the user's own fields, so nested objects
        // are not printed.
        stringBuilder.append(realmGet$user() != null ? "RealmUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCalories:");
        stringBuilder.append(realmGet$totalCalories());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalTime:");
        stringBuilder.append(realmGet$totalTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalWorkouts:");
        stringBuilder.append(realmGet$totalWorkouts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalResistance:");
        stringBuilder.append(realmGet$totalResistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAwardedWithMostWorkoutsPerWeek:");
        stringBuilder.append(realmGet$isAwardedWithMostWorkoutsPerWeek());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAwardedWithThreeOrMoreWorkoutsPerWeek:");
        stringBuilder.append(realmGet$isAwardedWithThreeOrMoreWorkoutsPerWeek());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initialDay:");
        stringBuilder.append(realmGet$initialDay() != null ? "RealmInitialDay" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weekUniqueIdentifier:");
        stringBuilder.append(realmGet$weekUniqueIdentifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniqueIdentifier:");
        stringBuilder.append(realmGet$uniqueIdentifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workouts:");
        // The workouts list is shown only as its size, for example RealmList<RealmWorkout>[3] for
        // three links.
        stringBuilder.append("RealmList<RealmWorkout>[").append(realmGet$workouts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds each part in with a factor of 31; a null path or table name adds
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; for example, 5 gives 5, and 4294967297 gives 0,
        // since its high word 1 cancels its low word 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact runtime class must match, so a plain unmanaged RealmWeekPerUser never equals a
        // proxy, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        RealmWeekPerUserRealmProxy aRealmWeekPerUser = (RealmWeekPerUserRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmWeekPerUser.proxyState.getRealm$realm().getPath();
        // Path equality treats two null paths as equal and a null against a non-null path as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmWeekPerUser.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is checked last; even with the same path and table, different rows are
        // different objects.
        if (proxyState.getRow$realm().getIndex() != aRealmWeekPerUser.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
