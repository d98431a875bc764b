/*
 * Backs the RealmWeek model with a managed database row: its getters and setters read and write
 * columns of a native table through proxyState, whose realm and row come from the thread-local
 * object context in realm$injectObjectContext. RealmWeekColumnInfo maps the six field names to
 * column indices, and createExpectedObjectSchemaInfo declares the same six columns, with
 * uniqueIdentifier as an integer primary key. Static helpers bring data in: two JSON parsers,
 * copyOrUpdate (which routes to copy for a new row or update for an existing one), and insert or
 * insertOrUpdate, which write straight to native tables and return row indices. createDetachedCopy
 * goes the other way and builds unmanaged copies up to a depth limit. The copy, insert and detach
 * paths pass along a cache keyed by source object and fill it before visiting linked objects, so
 * an object reached twice maps to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;
import com.quamelia.coreapp.repository.realmdomain.RealmWeekPerUser;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of RealmWeek: an instance is only ever a view of one table row, so each
 * accessor goes to the row rather than to fields inherited from RealmWeek.
 */
public class RealmWeekRealmProxy extends RealmWeek
    implements RealmObjectProxy, RealmWeekRealmProxyInterface {

    /**
     * Holds the column index of each RealmWeek field as resolved from the live schema, so
     * accessors never look columns up by name; the index fields must stay in step with the six
     * names in FIELD_NAMES and createExpectedObjectSchemaInfo.
     */
    static final class RealmWeekColumnInfo extends ColumnInfo {
        long uniqueIdentifierIndex;
        long startDateIndex;
        long endDateIndex;
        long initialDayIndex;
        long weeksPerUserIndex;
        long oldWorkoutsNotUseIndex;

        /**
         * Resolves each column index from the RealmWeek object schema by name; the order of
         * addColumnDetails calls does not matter, but every field must be listed, or its index
         * stays 0 and reads land on the wrong column.
         */
        RealmWeekColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed to the superclass is the number of columns registered below; adding a
            // field means raising it.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWeek");
            this.uniqueIdentifierIndex = addColumnDetails("uniqueIdentifier", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("endDate", objectSchemaInfo);
            this.initialDayIndex = addColumnDetails("initialDay", objectSchemaInfo);
            this.weeksPerUserIndex = addColumnDetails("weeksPerUser", objectSchemaInfo);
            this.oldWorkoutsNotUseIndex = addColumnDetails("oldWorkoutsNotUse", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the superclass copies its own state, then
         * copy(src, this) copies the six indices.
         */
        RealmWeekColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmWeekColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmWeekColumnInfo src = (RealmWeekColumnInfo) rawSrc;
            final RealmWeekColumnInfo dst = (RealmWeekColumnInfo) rawDst;
            dst.uniqueIdentifierIndex = src.uniqueIdentifierIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.endDateIndex = src.endDateIndex;
            dst.initialDayIndex = src.initialDayIndex;
            dst.weeksPerUserIndex = src.weeksPerUserIndex;
            dst.oldWorkoutsNotUseIndex = src.oldWorkoutsNotUseIndex;
        }
    }

    /**
     * Column indices for the realm this row lives in, taken from the object context at injection;
     * shared by every accessor.
     */
    private RealmWeekColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded-field names for this instance; it
     * stays null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<RealmWeek> proxyState;
    /**
     * Lazily built wrapper over the weeksPerUser link list, reused by later calls to
     * realmGet$weeksPerUser so repeated reads return the same RealmList.
     */
    private RealmList<RealmWeekPerUser> weeksPerUserRealmList;
    /**
     * Lazily built wrapper over the oldWorkoutsNotUse link list, cached the same way as
     * weeksPerUserRealmList.
     */
    private RealmList<RealmWorkout> oldWorkoutsNotUseRealmList;
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Every caller in this file sets BaseRealm.objectContext just before construction, and
     * proxyState is expected to be filled from it by realm$injectObjectContext before this body
     * runs; marking construction finished turns off the special handling the setters apply while
     * isUnderConstruction is true.
     */
    RealmWeekRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields from the thread-local
     * context into a fresh ProxyState, so the context must be set on the same thread immediately
     * before the proxy is created and cleared after.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes injection run at most once per instance; a second call would otherwise replace the
        // row binding of a live object.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so an object built on one thread cannot pick up the row set
        // by another.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmWeekColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmWeek>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$uniqueIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.uniqueIdentifierIndex);
    }

    /**
     * Primary key values are written when the row is created, so this setter never changes the
     * stored key.
     */
    public void realmSet$uniqueIdentifier(long value) {
        // During construction the call is ignored, because the key was already given to the row at
        // creation and a field initializer in RealmWeek would otherwise trip the exception below.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Any change after construction fails, even when the new value equals the stored one.
        throw new RealmException("Primary key field 'uniqueIdentifier' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public long realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.startDateIndex);
    }

    /**
     * During construction the value is a default from RealmWeek's own initialization, written only
     * when the context allows defaults; afterwards it is a normal write to the row.
     */
    public void realmSet$startDate(long value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as copy and the update lookups request, a field
            // initializer's value is dropped so it cannot overwrite data copied in later.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with the final flag set to true, which marks the value as a
            // default rather than an ordinary change.
            row.getTable().setLong(columnInfo.startDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startDateIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$endDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.endDateIndex);
    }

    /**
     * Same construction-time rules as realmSet$startDate, applied to the endDate column.
     */
    public void realmSet$endDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.endDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.endDateIndex, value);
    }

    /**
     * Follows the initialDay link to build a managed RealmInitialDay for the linked row, or
     * returns null when the link is empty; each call builds a new object for that row.
     */
    public RealmInitialDay realmGet$initialDay() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.initialDayIndex)) {
            return null;
        }
        // Builds the linked object with defaults not accepted and no excluded fields, so no field
        // initializer of RealmInitialDay overwrites stored data.
        return proxyState.getRealm$realm().get(RealmInitialDay.class, proxyState.getRow$realm().getLink(columnInfo.initialDayIndex), false, Collections.<String>emptyList());
    }

    /**
     * Stores a link to another managed object by its row index; an unmanaged value during
     * construction is first copied into this realm.
     */
    public void realmSet$initialDay(RealmInitialDay value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields listed as excluded by the JSON parser are filled from the JSON later, so a
            // default here would create an extra linked object.
            if (proxyState.getExcludeFields$realm().contains("initialDay")) {
                return;
            }
            // A default value created with new is unmanaged and has no row, so it is copied into
            // the realm to get one before linking.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.initialDayIndex);
            } else {
                // checkValidObject rejects objects that are not managed or belong to another
                // realm, before their row index is read.
                proxyState.checkValidObject(value);
                // Link is set through the table with the default flag, matching how
                // construction-time values are written elsewhere.
                row.getTable().setLink(columnInfo.initialDayIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction a null value clears the link; the linked object itself is left in
        // the table.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.initialDayIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.initialDayIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns a live list of the rows linked through weeksPerUser; changes made through it write
     * to the database.
     */
    public RealmList<RealmWeekPerUser> realmGet$weeksPerUser() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (weeksPerUserRealmList != null) {
            return weeksPerUserRealmList;
        } else {
            // getModelList wraps the native link list for this row and column; only the Java
            // wrapper is cached in the field.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.weeksPerUserIndex);
            weeksPerUserRealmList = new RealmList<RealmWeekPerUser>(RealmWeekPerUser.class, osList, proxyState.getRealm$realm());
            return weeksPerUserRealmList;
        }
    }

    /**
     * Replaces the whole weeksPerUser link list with the given objects, each of which must be
     * managed by this realm when written.
     */
    public void realmSet$weeksPerUser(RealmList<RealmWeekPerUser> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("weeksPerUser")) {
                return;
            }
            // During construction an unmanaged list (for example a default created in RealmWeek)
            // is rebuilt, copying each unmanaged element into the realm; nulls and already-managed
            // elements are passed through as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmWeekPerUser> original = value;
                value = new RealmList<RealmWeekPerUser>();
                for (RealmWeekPerUser item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the construction branch has no return after the conversion,
        // so the rebuilt list falls through to the write below.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.weeksPerUserIndex);
        // A null list counts as zero elements, so null against an existing empty list goes through
        // the overwrite branch and leaves it empty.
        int objects = (value == null) ? 0 : value.size();
        // When lengths match, each slot is repointed with setRow: replacing three linked rows with
        // three others touches three slots and leaves the list size alone.
        if (objects == links.size()) {
            // Same length: overwrite the existing rows in place.
            RealmWeekPerUser linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // When lengths differ, the list is emptied then refilled: going from three items to
            // two gives removeAll, then two addRow calls; with null it just stays empty.
            links.removeAll();
            if (value == null) {
                return;
            }
            for (RealmWeekPerUser linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Live view of the oldWorkoutsNotUse link list, built on first use and cached in
     * oldWorkoutsNotUseRealmList.
     */
    public RealmList<RealmWorkout> realmGet$oldWorkoutsNotUse() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (oldWorkoutsNotUseRealmList != null) {
            return oldWorkoutsNotUseRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.oldWorkoutsNotUseIndex);
            oldWorkoutsNotUseRealmList = new RealmList<RealmWorkout>(RealmWorkout.class, osList, proxyState.getRealm$realm());
            return oldWorkoutsNotUseRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$weeksPerUser, applied to the oldWorkoutsNotUse column
     * with RealmWorkout elements.
     */
    public void realmSet$oldWorkoutsNotUse(RealmList<RealmWorkout> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("oldWorkoutsNotUse")) {
                return;
            }
            // An unmanaged list given during construction is rebuilt with each unmanaged
            // RealmWorkout copied into the realm; null and managed items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmWorkout> original = value;
                value = new RealmList<RealmWorkout>();
                for (RealmWorkout item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction path also continues here, so the converted list is written to the row.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.oldWorkoutsNotUseIndex);
        int objects = (value == null) ? 0 : value.size();
        // Equal sizes overwrite slot by slot; for example two old links and two new items give two
        // setRow calls.
        if (objects == links.size()) {
            // Same length: overwrite the existing rows in place.
            RealmWorkout linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different sizes clear every link first, then append each new item's row index in
            // order.
            links.removeAll();
            if (value == null) {
                return;
            }
            for (RealmWorkout linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the table layout this class expects: six persisted columns and no computed ones,
     * matching the six names in RealmWeekColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWeek", 6, 0);
        // The three flags mark uniqueIdentifier as primary key, indexed and required; startDate
        // and endDate below are only required, so they cannot hold null.
        builder.addPersistedProperty("uniqueIdentifier", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("startDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("endDate", RealmFieldType.INTEGER, false, false, true);
        // Link columns name the target class, so RealmInitialDay, RealmWeekPerUser and
        // RealmWorkout must also exist in the schema.
        builder.addPersistedLinkProperty("initialDay", RealmFieldType.OBJECT, "RealmInitialDay");
        builder.addPersistedLinkProperty("weeksPerUser", RealmFieldType.LIST, "RealmWeekPerUser");
        builder.addPersistedLinkProperty("oldWorkoutsNotUse", RealmFieldType.LIST, "RealmWorkout");
        return builder.build();
    }

    /**
     * Returns the cached schema built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh column-index map for the given schema; each realm schema gets its own
     * instance.
     */
    public static RealmWeekColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmWeekColumnInfo(schemaInfo);
    }

    /**
     * Field names in column order, wrapped as unmodifiable so callers cannot change the shared
     * list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> field_names = new ArrayList<String>();
        field_names.add("uniqueIdentifier");
        field_names.add("startDate");
        field_names.add("endDate");
        field_names.add("initialDay");
        field_names.add("weeksPerUser");
        field_names.add("oldWorkoutsNotUse");
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    /**
     * Returns the shared unmodifiable list; callers must not expect to add to it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static RealmWeek createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 matches the three link fields that may be excluded from defaults below.
        final List<String> excludeFields = new ArrayList<String>(3);
        RealmWeek obj = null;
        // In update mode the primary key is looked up first; a null or absent match leaves obj
        // null and falls through to creation.
        if (update) {
            Table table = realm.getTable(RealmWeek.class);
            RealmWeekColumnInfo columnInfo = (RealmWeekColumnInfo) realm.getSchema().getColumnInfo(RealmWeek.class);
            long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key is not searched, so it never matches an existing row and instead
            // reaches the null-key creation branch below.
            if (!json.isNull("uniqueIdentifier")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("uniqueIdentifier"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the proxy to the found row without accepting defaults, so field
                    // initializers do not overwrite the existing data before the JSON is applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmWeek.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmWeekRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Link fields present in the JSON are excluded from defaults, so the row is not given
            // default linked objects that the JSON values would replace.
            if (json.has("initialDay")) {
                excludeFields.add("initialDay");
            }
            if (json.has("weeksPerUser")) {
                excludeFields.add("weeksPerUser");
            }
            if (json.has("oldWorkoutsNotUse")) {
                excludeFields.add("oldWorkoutsNotUse");
            }
            if (json.has("uniqueIdentifier")) {
                if (json.isNull("uniqueIdentifier")) {
                    // A null key value is passed through to createObjectInternal as null.
                    obj = (io.realm.RealmWeekRealmProxy) realm.createObjectInternal(RealmWeek.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RealmWeekRealmProxy) realm.createObjectInternal(RealmWeek.class, json.getLong("uniqueIdentifier"), true, excludeFields);
                }
            } else {
                // Creation needs the primary key, so JSON without uniqueIdentifier is rejected
                // unless update mode already found a row, which needs the key anyway.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueIdentifier'.");
            }
        }
        final RealmWeekRealmProxyInterface objProxy = (RealmWeekRealmProxyInterface) obj;
        // Absent keys are skipped entirely; a present null throws because the column is required.
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
            } else {
                objProxy.realmSet$startDate((long) json.getLong("startDate"));
            }
        }
        if (json.has("endDate")) {
            if (json.isNull("endDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endDate' to null.");
            } else {
                objProxy.realmSet$endDate((long) json.getLong("endDate"));
            }
        }
        if (json.has("initialDay")) {
            if (json.isNull("initialDay")) {
                // Null in the JSON clears the link without deleting the linked row.
                objProxy.realmSet$initialDay(null);
            } else {
                // Recursion builds or updates the nested object first, with the same update flag,
                // then links it.
                RealmInitialDay initialDayObj = RealmInitialDayRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("initialDay"), update);
                objProxy.realmSet$initialDay(initialDayObj);
            }
        }
        if (json.has("weeksPerUser")) {
            if (json.isNull("weeksPerUser")) {
                objProxy.realmSet$weeksPerUser(null);
            } else {
                // An array replaces the list: it is cleared first, then each element is created or
                // updated and appended, so an empty array leaves an empty list.
                objProxy.realmGet$weeksPerUser().clear();
                JSONArray array = json.getJSONArray("weeksPerUser");
                for (int i = 0; i < array.length(); i++) {
                    RealmWeekPerUser item = RealmWeekPerUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$weeksPerUser().add(item);
                }
            }
        }
        if (json.has("oldWorkoutsNotUse")) {
            if (json.isNull("oldWorkoutsNotUse")) {
                objProxy.realmSet$oldWorkoutsNotUse(null);
            } else {
                objProxy.realmGet$oldWorkoutsNotUse().clear();
                JSONArray array = json.getJSONArray("oldWorkoutsNotUse");
                for (int i = 0; i < array.length(); i++) {
                    RealmWorkout item = RealmWorkoutRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$oldWorkoutsNotUse().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static RealmWeek createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain RealmWeek, not a proxy, so the setters below set its own fields and the
        // primary-key setter here does not throw.
        RealmWeek obj = new RealmWeek();
        final RealmWeekRealmProxyInterface objProxy = (RealmWeekRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uniqueIdentifier")) {
                // The null token is consumed before throwing, which leaves the reader at the next
                // name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uniqueIdentifier' to null.");
                } else {
                    objProxy.realmSet$uniqueIdentifier((long) reader.nextLong());
                }
                // Recorded so the check after the loop can reject objects that never named the
                // key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("startDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
                } else {
                    objProxy.realmSet$startDate((long) reader.nextLong());
                }
            } else if (name.equals("endDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'endDate' to null.");
                } else {
                    objProxy.realmSet$endDate((long) reader.nextLong());
                }
            } else if (name.equals("initialDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$initialDay(null);
                } else {
                    // Nested objects are read from the same reader and become unmanaged
                    // RealmInitialDay values until copyToRealm below.
                    final RealmInitialDay initialDayObj = RealmInitialDayRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$initialDay(initialDayObj);
                }
            } else if (name.equals("weeksPerUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$weeksPerUser(null);
                } else {
                    // A fresh list is set before reading the array, so items are appended to an
                    // empty list rather than to any list RealmWeek created by default.
                    objProxy.realmSet$weeksPerUser(new RealmList<RealmWeekPerUser>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmWeekPerUser item = RealmWeekPerUserRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$weeksPerUser().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("oldWorkoutsNotUse")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$oldWorkoutsNotUse(null);
                } else {
                    objProxy.realmSet$oldWorkoutsNotUse(new RealmList<RealmWorkout>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmWorkout item = RealmWorkoutRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$oldWorkoutsNotUse().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped with their values, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            // A key given as null has already thrown above; this covers objects that never named
            // the key.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueIdentifier'.");
        }
        // copyToRealm adds the object and its linked objects; a duplicate key at this point is
        // handled by copyToRealm, not here.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed RealmWeek for object, reusing it if it already belongs to this realm file;
     * otherwise it updates the row with the same key (when update is true and one exists) or
     * creates a new row through copy.
     */
    public static RealmWeek copyOrUpdate(Realm realm, RealmWeek object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An unmanaged object has no realm, so only proxies bound to a realm go through the
            // checks below.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Objects of realms open on another thread are rejected, since their rows cannot
                // be read from this one.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already managed here, so it is
                // returned as is; a proxy from a different file on this thread falls through and
                // is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps a source object to its managed copy, so an object met twice in one call
        // tree is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmWeek) cachedRealmObject;
        } else {
            RealmWeek realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmWeek.class);
                RealmWeekColumnInfo columnInfo = (RealmWeekColumnInfo) realm.getSchema().getColumnInfo(RealmWeek.class);
                long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
                // Looks up the source's primary key; no match turns update mode into a plain copy.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmWeekRealmProxyInterface) object).realmGet$uniqueIdentifier());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmWeek.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.RealmWeekRealmProxy();
                        // The found proxy is cached before update recurses into links, so a cycle
                        // back to this object finds it instead of recursing forever.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update copies values onto the existing row; copy creates a new row with the source's
            // key.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's uniqueIdentifier and copies every field, recursing
     * into linked objects through their own copyOrUpdate with the shared cache.
     */
    public static RealmWeek copy(Realm realm, RealmWeek newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmWeek) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            RealmWeek realmObject = (RealmWeek) realm.createObjectInternal(RealmWeek.class, ((RealmWeekRealmProxyInterface) newObject).realmGet$uniqueIdentifier(), false, Collections.<String>emptyList());
            // The new object is cached before links are copied, so a linked object that points
            // back at this week reuses this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            RealmWeekRealmProxyInterface realmObjectSource = (RealmWeekRealmProxyInterface) newObject;
            RealmWeekRealmProxyInterface realmObjectCopy = (RealmWeekRealmProxyInterface) realmObject;

            // These setters run after construction has finished, so they write straight to the
            // row.
            realmObjectCopy.realmSet$startDate(realmObjectSource.realmGet$startDate());
            realmObjectCopy.realmSet$endDate(realmObjectSource.realmGet$endDate());

            RealmInitialDay initialDayObj = realmObjectSource.realmGet$initialDay();
            if (initialDayObj == null) {
                realmObjectCopy.realmSet$initialDay(null);
            } else {
                // A linked object already copied in this call is reused; otherwise it goes through
                // copyOrUpdate with the same update flag.
                RealmInitialDay cacheinitialDay = (RealmInitialDay) cache.get(initialDayObj);
                if (cacheinitialDay != null) {
                    realmObjectCopy.realmSet$initialDay(cacheinitialDay);
                } else {
                    realmObjectCopy.realmSet$initialDay(RealmInitialDayRealmProxy.copyOrUpdate(realm, initialDayObj, update, cache));
                }
            }

            RealmList<RealmWeekPerUser> weeksPerUserList = realmObjectSource.realmGet$weeksPerUser();
            // A null source list leaves the new row's list as it is; a non-null one is cleared and
            // refilled in source order.
            if (weeksPerUserList != null) {
                RealmList<RealmWeekPerUser> weeksPerUserRealmList = realmObjectCopy.realmGet$weeksPerUser();
                weeksPerUserRealmList.clear();
                for (int i = 0; i < weeksPerUserList.size(); i++) {
                    RealmWeekPerUser weeksPerUserItem = weeksPerUserList.get(i);
                    RealmWeekPerUser cacheweeksPerUser = (RealmWeekPerUser) cache.get(weeksPerUserItem);
                    if (cacheweeksPerUser != null) {
                        weeksPerUserRealmList.add(cacheweeksPerUser);
                    } else {
                        // Each element is resolved through the cache or copyOrUpdate, so the list
                        // holds only managed objects of this realm.
                        weeksPerUserRealmList.add(RealmWeekPerUserRealmProxy.copyOrUpdate(realm, weeksPerUserItem, update, cache));
                    }
                }
            }

            // Same per-element handling as weeksPerUser, for RealmWorkout links.
            RealmList<RealmWorkout> oldWorkoutsNotUseList = realmObjectSource.realmGet$oldWorkoutsNotUse();
            if (oldWorkoutsNotUseList != null) {
                RealmList<RealmWorkout> oldWorkoutsNotUseRealmList = realmObjectCopy.realmGet$oldWorkoutsNotUse();
                oldWorkoutsNotUseRealmList.clear();
                for (int i = 0; i < oldWorkoutsNotUseList.size(); i++) {
                    RealmWorkout oldWorkoutsNotUseItem = oldWorkoutsNotUseList.get(i);
                    RealmWorkout cacheoldWorkoutsNotUse = (RealmWorkout) cache.get(oldWorkoutsNotUseItem);
                    if (cacheoldWorkoutsNotUse != null) {
                        oldWorkoutsNotUseRealmList.add(cacheoldWorkoutsNotUse);
                    } else {
                        oldWorkoutsNotUseRealmList.add(RealmWorkoutRealmProxy.copyOrUpdate(realm, oldWorkoutsNotUseItem, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes object to a new row via native calls and returns its row index; a row already holding
     * the same key makes it throw instead of overwriting.
     */
    public static long insert(Realm realm, RealmWeek object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm file is not written again; its current row index
        // is returned.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmWeek.class);
        long tableNativePtr = table.getNativePtr();
        RealmWeekColumnInfo columnInfo = (RealmWeekColumnInfo) realm.getSchema().getColumnInfo(RealmWeek.class);
        long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
        long rowIndex = Table.NO_MATCH;
        // The primitive key is boxed here so it can be handed to throwDuplicatePrimaryKeyException
        // below.
        Long primaryKeyValue = ((RealmWeekRealmProxyInterface) object).realmGet$uniqueIdentifier();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmWeekRealmProxyInterface) object).realmGet$uniqueIdentifier());
        }
        // No existing row: a new one is created with the key already set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmWeekRealmProxyInterface) object).realmGet$uniqueIdentifier());
        } else {
            // A matching key means the row exists, and insert reports it as a duplicate-key error.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching before the links lets a linked object that points back here reuse this row
        // index.
        cache.put(object, rowIndex);
        // Scalars are written with the default flag false, as ordinary values.
        Table.nativeSetLong(tableNativePtr, columnInfo.startDateIndex, rowIndex, ((RealmWeekRealmProxyInterface)object).realmGet$startDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endDateIndex, rowIndex, ((RealmWeekRealmProxyInterface)object).realmGet$endDate(), false);

        RealmInitialDay initialDayObj = ((RealmWeekRealmProxyInterface)object).realmGet$initialDay();
        // A null initialDay writes nothing; the new row's link starts empty.
        if (initialDayObj != null) {
            Long cacheinitialDay = cache.get(initialDayObj);
            if (cacheinitialDay == null) {
                // A linked object not seen yet is inserted recursively, sharing the cache, and its
                // row index is linked.
                cacheinitialDay = RealmInitialDayRealmProxy.insert(realm, initialDayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.initialDayIndex, rowIndex, cacheinitialDay, false);
        }

        RealmList<RealmWeekPerUser> weeksPerUserList = ((RealmWeekRealmProxyInterface)object).realmGet$weeksPerUser();
        if (weeksPerUserList != null) {
            // The OsList is bound to the new row's weeksPerUser column, and items are appended in
            // source order.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.weeksPerUserIndex);
            for (RealmWeekPerUser weeksPerUserItem : weeksPerUserList) {
                Long cacheItemIndexweeksPerUser = cache.get(weeksPerUserItem);
                if (cacheItemIndexweeksPerUser == null) {
                    cacheItemIndexweeksPerUser = RealmWeekPerUserRealmProxy.insert(realm, weeksPerUserItem, cache);
                }
                osList.addRow(cacheItemIndexweeksPerUser);
            }
        }

        // Same append logic as weeksPerUser, for RealmWorkout items.
        RealmList<RealmWorkout> oldWorkoutsNotUseList = ((RealmWeekRealmProxyInterface)object).realmGet$oldWorkoutsNotUse();
        if (oldWorkoutsNotUseList != null) {
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.oldWorkoutsNotUseIndex);
            for (RealmWorkout oldWorkoutsNotUseItem : oldWorkoutsNotUseList) {
                Long cacheItemIndexoldWorkoutsNotUse = cache.get(oldWorkoutsNotUseItem);
                if (cacheItemIndexoldWorkoutsNotUse == null) {
                    cacheItemIndexoldWorkoutsNotUse = RealmWorkoutRealmProxy.insert(realm, oldWorkoutsNotUseItem, cache);
                }
                osList.addRow(cacheItemIndexoldWorkoutsNotUse);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert: every RealmWeek from the iterator is written with the same rules,
     * sharing one table, column info and cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmWeek.class);
        long tableNativePtr = table.getNativePtr();
        RealmWeekColumnInfo columnInfo = (RealmWeekColumnInfo) realm.getSchema().getColumnInfo(RealmWeek.class);
        long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already handled, directly or as links of an earlier item, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Objects already in this realm file are only recorded in the cache with their row
                // index.
                cache.put(object, (((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((RealmWeekRealmProxyInterface) object).realmGet$uniqueIdentifier();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmWeekRealmProxyInterface) object).realmGet$uniqueIdentifier());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmWeekRealmProxyInterface) object).realmGet$uniqueIdentifier());
            } else {
                // As in the single insert, an existing key throws and stops the whole batch at
                // this element.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.startDateIndex, rowIndex, ((RealmWeekRealmProxyInterface)object).realmGet$startDate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.endDateIndex, rowIndex, ((RealmWeekRealmProxyInterface)object).realmGet$endDate(), false);

            RealmInitialDay initialDayObj = ((RealmWeekRealmProxyInterface)object).realmGet$initialDay();
            if (initialDayObj != null) {
                Long cacheinitialDay = cache.get(initialDayObj);
                if (cacheinitialDay == null) {
                    cacheinitialDay = RealmInitialDayRealmProxy.insert(realm, initialDayObj, cache);
                }
                // Sets the initialDay link through the Table wrapper, with the default flag false.
                table.setLink(columnInfo.initialDayIndex, rowIndex, cacheinitialDay, false);
            }

            RealmList<RealmWeekPerUser> weeksPerUserList = ((RealmWeekRealmProxyInterface)object).realmGet$weeksPerUser();
            if (weeksPerUserList != null) {
                OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.weeksPerUserIndex);
                for (RealmWeekPerUser weeksPerUserItem : weeksPerUserList) {
                    Long cacheItemIndexweeksPerUser = cache.get(weeksPerUserItem);
                    if (cacheItemIndexweeksPerUser == null) {
                        cacheItemIndexweeksPerUser = RealmWeekPerUserRealmProxy.insert(realm, weeksPerUserItem, cache);
                    }
                    osList.addRow(cacheItemIndexweeksPerUser);
                }
            }

            RealmList<RealmWorkout> oldWorkoutsNotUseList = ((RealmWeekRealmProxyInterface)object).realmGet$oldWorkoutsNotUse();
            if (oldWorkoutsNotUseList != null) {
                OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.oldWorkoutsNotUseIndex);
                for (RealmWorkout oldWorkoutsNotUseItem : oldWorkoutsNotUseList) {
                    Long cacheItemIndexoldWorkoutsNotUse = cache.get(oldWorkoutsNotUseItem);
                    if (cacheItemIndexoldWorkoutsNotUse == null) {
                        cacheItemIndexoldWorkoutsNotUse = RealmWorkoutRealmProxy.insert(realm, oldWorkoutsNotUseItem, cache);
                    }
                    osList.addRow(cacheItemIndexoldWorkoutsNotUse);
                }
            }

        }
    }

    /**
     * Like insert, but a row with the same key is reused and overwritten instead of raising an
     * error; returns the row index written.
     */
    public static long insertOrUpdate(Realm realm, RealmWeek object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmWeek.class);
        long tableNativePtr = table.getNativePtr();
        RealmWeekColumnInfo columnInfo = (RealmWeekColumnInfo) realm.getSchema().getColumnInfo(RealmWeek.class);
        long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((RealmWeekRealmProxyInterface) object).realmGet$uniqueIdentifier();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmWeekRealmProxyInterface) object).realmGet$uniqueIdentifier());
        }
        // A missing row is created; an existing one is kept and all its fields are overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmWeekRealmProxyInterface) object).realmGet$uniqueIdentifier());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.startDateIndex, rowIndex, ((RealmWeekRealmProxyInterface)object).realmGet$startDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endDateIndex, rowIndex, ((RealmWeekRealmProxyInterface)object).realmGet$endDate(), false);

        RealmInitialDay initialDayObj = ((RealmWeekRealmProxyInterface)object).realmGet$initialDay();
        if (initialDayObj != null) {
            Long cacheinitialDay = cache.get(initialDayObj);
            if (cacheinitialDay == null) {
                cacheinitialDay = RealmInitialDayRealmProxy.insertOrUpdate(realm, initialDayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.initialDayIndex, rowIndex, cacheinitialDay, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.initialDayIndex, rowIndex);
        }

        // The list is bound to the row whether or not the source list is null, because an existing
        // row may hold old links that must be cleared.
        OsList weeksPerUserOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.weeksPerUserIndex);
        RealmList<RealmWeekPerUser> weeksPerUserList = ((RealmWeekRealmProxyInterface)object).realmGet$weeksPerUser();
        // Same-size lists are updated slot by slot: two stored links and two source items give two
        // setRow calls.
        if (weeksPerUserList != null && weeksPerUserList.size() == weeksPerUserOsList.size()) {
            // Same length: overwrite the existing rows in place.
            int objects = weeksPerUserList.size();
            for (int i = 0; i < objects; i++) {
                RealmWeekPerUser weeksPerUserItem = weeksPerUserList.get(i);
                Long cacheItemIndexweeksPerUser = cache.get(weeksPerUserItem);
                if (cacheItemIndexweeksPerUser == null) {
                    cacheItemIndexweeksPerUser = RealmWeekPerUserRealmProxy.insertOrUpdate(realm, weeksPerUserItem, cache);
                }
                weeksPerUserOsList.setRow(i, cacheItemIndexweeksPerUser);
            }
        } else {
            // Otherwise the old links are removed; a null source leaves the list empty.
            weeksPerUserOsList.removeAll();
            if (weeksPerUserList != null) {
                for (RealmWeekPerUser weeksPerUserItem : weeksPerUserList) {
                    Long cacheItemIndexweeksPerUser = cache.get(weeksPerUserItem);
                    if (cacheItemIndexweeksPerUser == null) {
                        cacheItemIndexweeksPerUser = RealmWeekPerUserRealmProxy.insertOrUpdate(realm, weeksPerUserItem, cache);
                    }
                    weeksPerUserOsList.addRow(cacheItemIndexweeksPerUser);
                }
            }
        }

        // Same overwrite-or-rebuild handling for the oldWorkoutsNotUse links.
        OsList oldWorkoutsNotUseOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.oldWorkoutsNotUseIndex);
        RealmList<RealmWorkout> oldWorkoutsNotUseList = ((RealmWeekRealmProxyInterface)object).realmGet$oldWorkoutsNotUse();
        if (oldWorkoutsNotUseList != null && oldWorkoutsNotUseList.size() == oldWorkoutsNotUseOsList.size()) {
            // Same length: overwrite the existing rows in place.
            int objects = oldWorkoutsNotUseList.size();
            for (int i = 0; i < objects; i++) {
                RealmWorkout oldWorkoutsNotUseItem = oldWorkoutsNotUseList.get(i);
                Long cacheItemIndexoldWorkoutsNotUse = cache.get(oldWorkoutsNotUseItem);
                if (cacheItemIndexoldWorkoutsNotUse == null) {
                    cacheItemIndexoldWorkoutsNotUse = RealmWorkoutRealmProxy.insertOrUpdate(realm, oldWorkoutsNotUseItem, cache);
                }
                oldWorkoutsNotUseOsList.setRow(i, cacheItemIndexoldWorkoutsNotUse);
            }
        } else {
            oldWorkoutsNotUseOsList.removeAll();
            if (oldWorkoutsNotUseList != null) {
                for (RealmWorkout oldWorkoutsNotUseItem : oldWorkoutsNotUseList) {
                    Long cacheItemIndexoldWorkoutsNotUse = cache.get(oldWorkoutsNotUseItem);
                    if (cacheItemIndexoldWorkoutsNotUse == null) {
                        cacheItemIndexoldWorkoutsNotUse = RealmWorkoutRealmProxy.insertOrUpdate(realm, oldWorkoutsNotUseItem, cache);
                    }
                    oldWorkoutsNotUseOsList.addRow(cacheItemIndexoldWorkoutsNotUse);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: each RealmWeek from the iterator is written with the same
     * overwrite rules, sharing one cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmWeek.class);
        long tableNativePtr = table.getNativePtr();
        RealmWeekColumnInfo columnInfo = (RealmWeekColumnInfo) realm.getSchema().getColumnInfo(RealmWeek.class);
        long pkColumnIndex = columnInfo.uniqueIdentifierIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Skips objects already written in this batch, including those reached through links.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, (((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((RealmWeekRealmProxyInterface) object).realmGet$uniqueIdentifier();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmWeekRealmProxyInterface) object).realmGet$uniqueIdentifier());
            }
            // An existing key reuses its row, so a batch may update some rows and create others.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmWeekRealmProxyInterface) object).realmGet$uniqueIdentifier());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.startDateIndex, rowIndex, ((RealmWeekRealmProxyInterface)object).realmGet$startDate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.endDateIndex, rowIndex, ((RealmWeekRealmProxyInterface)object).realmGet$endDate(), false);

            RealmInitialDay initialDayObj = ((RealmWeekRealmProxyInterface)object).realmGet$initialDay();
            if (initialDayObj != null) {
                Long cacheinitialDay = cache.get(initialDayObj);
                if (cacheinitialDay == null) {
                    cacheinitialDay = RealmInitialDayRealmProxy.insertOrUpdate(realm, initialDayObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.initialDayIndex, rowIndex, cacheinitialDay, false);
            } else {
                // Clears a stale link on a reused row when the source has no initialDay.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.initialDayIndex, rowIndex);
            }

            OsList weeksPerUserOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.weeksPerUserIndex);
            RealmList<RealmWeekPerUser> weeksPerUserList = ((RealmWeekRealmProxyInterface)object).realmGet$weeksPerUser();
            // Equal lengths are overwritten in place; otherwise the list is cleared and refilled
            // below.
            if (weeksPerUserList != null && weeksPerUserList.size() == weeksPerUserOsList.size()) {
                // Same length: overwrite the existing rows in place.
                int objectsCount = weeksPerUserList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmWeekPerUser weeksPerUserItem = weeksPerUserList.get(i);
                    Long cacheItemIndexweeksPerUser = cache.get(weeksPerUserItem);
                    if (cacheItemIndexweeksPerUser == null) {
                        cacheItemIndexweeksPerUser = RealmWeekPerUserRealmProxy.insertOrUpdate(realm, weeksPerUserItem, cache);
                    }
                    weeksPerUserOsList.setRow(i, cacheItemIndexweeksPerUser);
                }
            } else {
                weeksPerUserOsList.removeAll();
                if (weeksPerUserList != null) {
                    for (RealmWeekPerUser weeksPerUserItem : weeksPerUserList) {
                        Long cacheItemIndexweeksPerUser = cache.get(weeksPerUserItem);
                        if (cacheItemIndexweeksPerUser == null) {
                            cacheItemIndexweeksPerUser = RealmWeekPerUserRealmProxy.insertOrUpdate(realm, weeksPerUserItem, cache);
                        }
                        weeksPerUserOsList.addRow(cacheItemIndexweeksPerUser);
                    }
                }
            }

            OsList oldWorkoutsNotUseOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.oldWorkoutsNotUseIndex);
            RealmList<RealmWorkout> oldWorkoutsNotUseList = ((RealmWeekRealmProxyInterface)object).realmGet$oldWorkoutsNotUse();
            // Same handling for oldWorkoutsNotUse on each batch element.
            if (oldWorkoutsNotUseList != null && oldWorkoutsNotUseList.size() == oldWorkoutsNotUseOsList.size()) {
                // Same length: overwrite the existing rows in place.
                int objectsCount = oldWorkoutsNotUseList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmWorkout oldWorkoutsNotUseItem = oldWorkoutsNotUseList.get(i);
                    Long cacheItemIndexoldWorkoutsNotUse = cache.get(oldWorkoutsNotUseItem);
                    if (cacheItemIndexoldWorkoutsNotUse == null) {
                        cacheItemIndexoldWorkoutsNotUse = RealmWorkoutRealmProxy.insertOrUpdate(realm, oldWorkoutsNotUseItem, cache);
                    }
                    oldWorkoutsNotUseOsList.setRow(i, cacheItemIndexoldWorkoutsNotUse);
                }
            } else {
                oldWorkoutsNotUseOsList.removeAll();
                if (oldWorkoutsNotUseList != null) {
                    for (RealmWorkout oldWorkoutsNotUseItem : oldWorkoutsNotUseList) {
                        Long cacheItemIndexoldWorkoutsNotUse = cache.get(oldWorkoutsNotUseItem);
                        if (cacheItemIndexoldWorkoutsNotUse == null) {
                            cacheItemIndexoldWorkoutsNotUse = RealmWorkoutRealmProxy.insertOrUpdate(realm, oldWorkoutsNotUseItem, cache);
                        }
                        oldWorkoutsNotUseOsList.addRow(cacheItemIndexoldWorkoutsNotUse);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed RealmWeek down to maxDepth levels of links; the cache
     * keeps one copy per source object and records the shallowest depth it was built at.
     */
    public static RealmWeek createDetachedCopy(RealmWeek realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, null is returned, so links beyond the limit come
        // back as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry holds the copy and the smallest depth at which it was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmWeek unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmWeek();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmWeek)cachedObject.object;
            }
            // Met at a shallower depth than before: the same copy is filled again from here so
            // deeper links get included, and minDepth is lowered.
            unmanagedObject = (RealmWeek)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Scalars are copied first; initialDay is then copied one level deeper, so with maxDepth 0
        // it becomes null because depth 1 exceeds the limit.
        RealmWeekRealmProxyInterface unmanagedCopy = (RealmWeekRealmProxyInterface) unmanagedObject;
        RealmWeekRealmProxyInterface realmSource = (RealmWeekRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$uniqueIdentifier(realmSource.realmGet$uniqueIdentifier());
        unmanagedCopy.realmSet$startDate(realmSource.realmGet$startDate());
        unmanagedCopy.realmSet$endDate(realmSource.realmGet$endDate());

        // Deep copy of initialDay
        unmanagedCopy.realmSet$initialDay(RealmInitialDayRealmProxy.createDetachedCopy(realmSource.realmGet$initialDay(), currentDepth + 1, maxDepth, cache));

        // Deep copy of weeksPerUser
        if (currentDepth == maxDepth) {
            // At the depth limit the lists become null rather than empty, so callers can tell
            // unloaded from empty; with maxDepth 1 the top copy has lists and each list item's own
            // lists are null.
            unmanagedCopy.realmSet$weeksPerUser(null);
        } else {
            // A new unmanaged list is set first, then each element is copied at the next depth and
            // appended.
            RealmList<RealmWeekPerUser> managedweeksPerUserList = realmSource.realmGet$weeksPerUser();
            RealmList<RealmWeekPerUser> unmanagedweeksPerUserList = new RealmList<RealmWeekPerUser>();
            unmanagedCopy.realmSet$weeksPerUser(unmanagedweeksPerUserList);
            int nextDepth = currentDepth + 1;
            int size = managedweeksPerUserList.size();
            for (int i = 0; i < size; i++) {
                // A null element, or one past the depth limit, is added as null.
                RealmWeekPerUser item = RealmWeekPerUserRealmProxy.createDetachedCopy(managedweeksPerUserList.get(i), nextDepth, maxDepth, cache);
                unmanagedweeksPerUserList.add(item);
            }
        }

        // Deep copy of oldWorkoutsNotUse
        if (currentDepth == maxDepth) {
            // Same depth rule for oldWorkoutsNotUse.
            unmanagedCopy.realmSet$oldWorkoutsNotUse(null);
        } else {
            // Each workout is copied one level deeper through RealmWorkoutRealmProxy with the
            // shared cache.
            RealmList<RealmWorkout> managedoldWorkoutsNotUseList = realmSource.realmGet$oldWorkoutsNotUse();
            RealmList<RealmWorkout> unmanagedoldWorkoutsNotUseList = new RealmList<RealmWorkout>();
            unmanagedCopy.realmSet$oldWorkoutsNotUse(unmanagedoldWorkoutsNotUseList);
            int nextDepth = currentDepth + 1;
            int size = managedoldWorkoutsNotUseList.size();
            for (int i = 0; i < size; i++) {
                RealmWorkout item = RealmWorkoutRealmProxy.createDetachedCopy(managedoldWorkoutsNotUseList.get(i), nextDepth, maxDepth, cache);
                unmanagedoldWorkoutsNotUseList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed realmObject with values from newObject, the primary key
     * excepted, and returns realmObject; linked objects are copied or updated with update set to
     * true.
     */
    static RealmWeek update(Realm realm, RealmWeek realmObject, RealmWeek newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmWeekRealmProxyInterface realmObjectTarget = (RealmWeekRealmProxyInterface) realmObject;
        RealmWeekRealmProxyInterface realmObjectSource = (RealmWeekRealmProxyInterface) newObject;
        // Both scalars are always overwritten, even when unchanged.
        realmObjectTarget.realmSet$startDate(realmObjectSource.realmGet$startDate());
        realmObjectTarget.realmSet$endDate(realmObjectSource.realmGet$endDate());

        // A null source link clears the target link; a linked object in the cache is reused,
        // otherwise it is copied or updated in place.
        RealmInitialDay initialDayObj = realmObjectSource.realmGet$initialDay();
        if (initialDayObj == null) {
            realmObjectTarget.realmSet$initialDay(null);
        } else {
            RealmInitialDay cacheinitialDay = (RealmInitialDay) cache.get(initialDayObj);
            if (cacheinitialDay != null) {
                realmObjectTarget.realmSet$initialDay(cacheinitialDay);
            } else {
                realmObjectTarget.realmSet$initialDay(RealmInitialDayRealmProxy.copyOrUpdate(realm, initialDayObj, true, cache));
            }
        }

        RealmList<RealmWeekPerUser> weeksPerUserList = realmObjectSource.realmGet$weeksPerUser();
        RealmList<RealmWeekPerUser> weeksPerUserRealmList = realmObjectTarget.realmGet$weeksPerUser();
        // Same-length lists are overwritten by position: three old and three new items give three
        // set calls and no removals.
        if (weeksPerUserList != null && weeksPerUserList.size() == weeksPerUserRealmList.size()) {
            // Same length: overwrite the existing entries in place.
            int objects = weeksPerUserList.size();
            for (int i = 0; i < objects; i++) {
                RealmWeekPerUser weeksPerUserItem = weeksPerUserList.get(i);
                RealmWeekPerUser cacheweeksPerUser = (RealmWeekPerUser) cache.get(weeksPerUserItem);
                if (cacheweeksPerUser != null) {
                    // set replaces the link at i; the previously linked object stays in its table.
                    weeksPerUserRealmList.set(i, cacheweeksPerUser);
                } else {
                    weeksPerUserRealmList.set(i, RealmWeekPerUserRealmProxy.copyOrUpdate(realm, weeksPerUserItem, true, cache));
                }
            }
        } else {
            // Different lengths or a null source clear the target first; a null source leaves it
            // empty.
            weeksPerUserRealmList.clear();
            if (weeksPerUserList != null) {
                for (int i = 0; i < weeksPerUserList.size(); i++) {
                    RealmWeekPerUser weeksPerUserItem = weeksPerUserList.get(i);
                    RealmWeekPerUser cacheweeksPerUser = (RealmWeekPerUser) cache.get(weeksPerUserItem);
                    if (cacheweeksPerUser != null) {
                        weeksPerUserRealmList.add(cacheweeksPerUser);
                    } else {
                        weeksPerUserRealmList.add(RealmWeekPerUserRealmProxy.copyOrUpdate(realm, weeksPerUserItem, true, cache));
                    }
                }
            }
        }

        RealmList<RealmWorkout> oldWorkoutsNotUseList = realmObjectSource.realmGet$oldWorkoutsNotUse();
        RealmList<RealmWorkout> oldWorkoutsNotUseRealmList = realmObjectTarget.realmGet$oldWorkoutsNotUse();
        // Same overwrite-or-rebuild rules for the RealmWorkout list.
        if (oldWorkoutsNotUseList != null && oldWorkoutsNotUseList.size() == oldWorkoutsNotUseRealmList.size()) {
            // Same length: overwrite the existing entries in place.
            int objects = oldWorkoutsNotUseList.size();
            for (int i = 0; i < objects; i++) {
                RealmWorkout oldWorkoutsNotUseItem = oldWorkoutsNotUseList.get(i);
                RealmWorkout cacheoldWorkoutsNotUse = (RealmWorkout) cache.get(oldWorkoutsNotUseItem);
                if (cacheoldWorkoutsNotUse != null) {
                    oldWorkoutsNotUseRealmList.set(i, cacheoldWorkoutsNotUse);
                } else {
                    oldWorkoutsNotUseRealmList.set(i, RealmWorkoutRealmProxy.copyOrUpdate(realm, oldWorkoutsNotUseItem, true, cache));
                }
            }
        } else {
            oldWorkoutsNotUseRealmList.clear();
            if (oldWorkoutsNotUseList != null) {
                for (int i = 0; i < oldWorkoutsNotUseList.size(); i++) {
                    RealmWorkout oldWorkoutsNotUseItem = oldWorkoutsNotUseList.get(i);
                    RealmWorkout cacheoldWorkoutsNotUse = (RealmWorkout) cache.get(oldWorkoutsNotUseItem);
                    if (cacheoldWorkoutsNotUse != null) {
                        oldWorkoutsNotUseRealmList.add(cacheoldWorkoutsNotUse);
                    } else {
                        oldWorkoutsNotUseRealmList.add(RealmWorkoutRealmProxy.copyOrUpdate(realm, oldWorkoutsNotUseItem, true, cache));
                    }
                }
            }
        }

        // The same managed instance comes back, now holding newObject's values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed realm prints as a fixed text instead of throwing from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmWeek = proxy[");
        stringBuilder.append("{uniqueIdentifier:");
        stringBuilder.append(realmGet$uniqueIdentifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(realmGet$endDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initialDay:");
        stringBuilder.append(realmGet$initialDay() != null ? "RealmInitialDay" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weeksPerUser:");
        stringBuilder.append("RealmList<RealmWeekPerUser>[").append(realmGet$weeksPerUser().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oldWorkoutsNotUse:");
        stringBuilder.append("RealmList<RealmWorkout>[").append(realmGet$oldWorkoutsNotUse().size()).append("]");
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

        // 17 and 31 are the usual seed and multiplier; null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so an unmanaged RealmWeek never equals a proxy even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        RealmWeekRealmProxy aRealmWeek = (RealmWeekRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmWeek.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmWeek.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index decides last; a different row means a different object even if every field
        // matches.
        if (proxyState.getRow$realm().getIndex() != aRealmWeek.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the class name used as the table's model name.
     */
    public static String getSimpleClassName() {
        return "RealmWeek";
    }
}
