/*
 * Stand-in for the Realm database library (io.realm), which needs Android's native core and
 * cannot run here. This is its storage: one store per configuration's file, shared by every Realm
 * opened on it in the process.
 *
 * A managed object is the stored instance itself. The file is JSON: the schema version and, for
 * each class, its Java class, primary key, field types and objects; a link is the position of the
 * linked object in its class's list, a list field an array of positions. Each committed
 * transaction rewrites the file; a failed one restores the last committed state. A file stored at
 * a lower schema version is read as a DynamicRealm, migrated by the configuration's migration,
 * and saved at the new version. A file changed by someone else is read again at the next open.
 */
package io.realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    /** What a link path reads when it passes through a null link: it matches nothing. */
    static final Object NO_VALUE = new Object();

    private static final Map<String, RealmStore> OPEN_STORES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    private final File file;
    private final long schemaVersion;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private String committed;
    private String fileStamp;

    private RealmStore(RealmConfiguration configuration) {
        file = configuration.getFile();
        schemaVersion = configuration.getSchemaVersion();
        try {
            if (file.exists()) {
                JSONObject root = new JSONObject(read(file));
                long storedVersion = root.getLong("version");
                if (storedVersion > schemaVersion) {
                    throw new IllegalArgumentException("Provided schema version " + schemaVersion
                            + " is less than last set version " + storedVersion);
                }
                DynamicRealm dynamicRealm = toDynamicRealm(root);
                if (storedVersion < schemaVersion) {
                    // Realm throws its RealmMigrationNeededException when a migration is needed
                    // and none is set; this stub throws IllegalStateException instead, so code
                    // that catches the Realm exception will not catch this one.
                    if (configuration.getMigration() == null) {
                        throw new IllegalStateException("Migration is required from version "
                                + storedVersion + " to " + schemaVersion);
                    }
                    configuration.getMigration().migrate(dynamicRealm, storedVersion, schemaVersion);
                }
                materialize(dynamicRealm);
                // At equal versions the stored field types are never compared with the model
                // classes. Stored fields the classes lack are dropped at the next save, and fields
                // missing from the file keep their Java defaults. Realm instead throws when the
                // schema changed without a new version.
                if (storedVersion == schemaVersion) {
                    committed = toJson();
                    fileStamp = stamp();
                    return;
                }
            }
            save();
        } catch (JSONException | IOException e) {
            throw new IllegalStateException("Cannot read Realm file " + file, e);
        }
    }

    static RealmStore open(RealmConfiguration configuration) {
        synchronized (OPEN_STORES) {
            String path = configuration.getFile().getAbsolutePath();
            RealmStore store = OPEN_STORES.get(path);
            if (store == null || !store.stamp().equals(store.fileStamp)) {
                store = new RealmStore(configuration);
                OPEN_STORES.put(path, store);
            }
            return store;
        }
    }

    // ----- transactions

    void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeLock.lock();
    }

    void commitTransaction() {
        try {
            synchronized (this) {
                adoptUnmanagedValues();
                save();
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot write Realm file " + file, e);
        } finally {
            writeLock.unlock();
        }
    }

    void cancelTransaction() {
        try {
            synchronized (this) {
                // Every object is rebuilt as a new instance from the last committed JSON.
                // References held from before the cancel keep their uncommitted changes and are no
                // longer the stored objects. In Realm, the same managed objects read the committed
                // values again.
                tables.clear();
                materialize(toDynamicRealm(new JSONObject(committed)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Only list changes, createObject, copyIn and delete call this. Plain setters on a managed
     * object are not checked, whereas Realm throws when one is called outside a write transaction;
     * such a change is still saved by the next commit.
     */
    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ----- objects

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> objects(Class<E> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return (List<E>) table;
    }

    synchronized <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        if (primaryKey(clazz) != null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName()
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E object = newInstance(clazz);
        for (Field field : modelFields(clazz)) {
            if (field.getType() == RealmList.class) {
                set(field, object, new RealmList<>(this));
            }
        }
        objects(clazz).add(object);
        return object;
    }

    /** Copies an unmanaged object in, updating the stored object with its primary key if any. */
    synchronized <E extends RealmObject> E copyIn(E object) {
        checkInTransaction();
        return copyIn(object, new IdentityHashMap<RealmObject, RealmObject>());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copyIn(E source, Map<RealmObject, RealmObject> copies) {
        if (source.realmStore == this) {
            return source;
        }
        if (copies.containsKey(source)) {
            return (E) copies.get(source);
        }
        Class<E> clazz = (Class<E>) source.getClass();
        Field primaryKey = primaryKey(clazz);
        E target = null;
        // A stored object with an equal key is overwritten in place, as Realm's
        // copyToRealmOrUpdate does; it is never rejected the way Realm's copyToRealm rejects a
        // duplicate key. A null key matches nothing here, so each object with a null key is added
        // as a new one.
        if (primaryKey != null) {
            Object key = get(primaryKey, source);
            for (E stored : objects(clazz)) {
                if (key != null && key.equals(get(primaryKey, stored))) {
                    target = stored;
                    break;
                }
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance(clazz);
        }
        copies.put(source, target);
        for (Field field : modelFields(clazz)) {
            Object value = managedValue(get(field, source), copies);
            set(field, target, value == null && field.getType() == RealmList.class ? new RealmList<>(this) : value);
        }
        if (isNew) {
            objects(clazz).add(target);
        }
        return target;
    }

    private Object managedValue(Object value, Map<RealmObject, RealmObject> copies) {
        if (value instanceof RealmObject) {
            return copyIn((RealmObject) value, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>(this);
            // a snapshot first: the source may be the very list that is being replaced
            for (Object element : new ArrayList<>((RealmList<?>) value)) {
                list.add(element instanceof RealmObject ? copyIn((RealmObject) element, copies) : element);
            }
            return list;
        }
        return value;
    }

    /** Removes the objects, their places in every list and the links to them. */
    synchronized void delete(List<? extends RealmObject> objects) {
        checkInTransaction();
        Set<RealmObject> deleted = Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>());
        deleted.addAll(objects);
        for (RealmObject object : deleted) {
            Iterator<? extends RealmObject> stored = objects(object.getClass()).iterator();
            while (stored.hasNext()) {
                if (stored.next() == object) {
                    stored.remove();
                }
            }
            object.realmStore = null;
        }
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                for (Field field : modelFields(object.getClass())) {
                    Object value = get(field, object);
                    if (value instanceof RealmObject && deleted.contains(value)) {
                        set(field, object, null);
                    } else if (value instanceof RealmList) {
                        Iterator<?> elements = ((RealmList<?>) value).iterator();
                        while (elements.hasNext()) {
                            if (deleted.contains(elements.next())) {
                                elements.remove();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Realm copies an unmanaged object set on a managed one; setters here are plain, so this is
     * done when the transaction commits. A list field is never null on a managed object.
     */
    private void adoptUnmanagedValues() {
        Map<RealmObject, RealmObject> copies = new IdentityHashMap<>();
        for (List<RealmObject> table : new ArrayList<>(tables.values())) {
            for (RealmObject object : new ArrayList<>(table)) {
                for (Field field : modelFields(object.getClass())) {
                    Object value = get(field, object);
                    if (value instanceof RealmObject && ((RealmObject) value).realmStore != this) {
                        set(field, object, copyIn((RealmObject) value, copies));
                    } else if (field.getType() == RealmList.class
                            && (value == null || ((RealmList<?>) value).realmStore != this)) {
                        Object list = managedValue(value, copies);
                        set(field, object, list == null ? new RealmList<>(this) : list);
                    }
                }
            }
        }
    }

    void writeCopyTo(File destination) {
        try {
            synchronized (this) {
                // An existing destination file is overwritten here, whereas Realm refuses a
                // destination file that already exists.
                write(destination, toJson());
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot write " + destination, e);
        }
    }

    // ----- reflection on the model classes

    /** The value at a field name or a link path such as "user.index", on a model or dynamic object. */
    static Object readPath(Object object, String path) {
        Object current = object;
        for (String name : path.split("\\.")) {
            if (current == null) {
                return NO_VALUE;
            }
            if (current instanceof DynamicRealmObject) {
                Map<String, Object> values = ((DynamicRealmObject) current).values;
                if (!values.containsKey(name)) {
                    throw new IllegalArgumentException("Invalid field name: '" + name + "'");
                }
                current = values.get(name);
            } else {
                Field field = fields(current.getClass()).get(name);
                if (field == null) {
                    throw new IllegalArgumentException("Invalid field name: '" + name + "' in "
                            + current.getClass().getSimpleName());
                }
                current = get(field, current);
            }
        }
        return current;
    }

    private static Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new LinkedHashMap<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Fields annotated with Realm's @Ignore are still read, written and queried
                    // here, whereas Realm leaves them out of the schema.
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.put(field.getName(), field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    private static Iterable<Field> modelFields(Class<?> clazz) {
        return fields(clazz).values();
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : modelFields(clazz)) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private <E extends RealmObject> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            object.realmStore = this;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A model class needs a constructor without arguments: " + clazz, e);
        }
    }

    private static String typeName(Field field) {
        String type = RealmObjectSchema.typeName(field.getType());
        if (type != null) {
            return type;
        }
        if (field.getType() == RealmList.class) {
            Class<?> element = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            return RealmObjectSchema.LIST + element.getSimpleName();
        }
        if (RealmObject.class.isAssignableFrom(field.getType())) {
            return RealmObjectSchema.OBJECT + field.getType().getSimpleName();
        }
        // Date, byte[] and other field types that Realm stores reach this throw here, so a model
        // class using them cannot be saved.
        throw new IllegalArgumentException("Realm doesn't support the type of field " + field);
    }

    // ----- the file

    private String stamp() {
        return file.exists() ? file.lastModified() + ":" + file.length() : "absent";
    }

    private void save() throws IOException, JSONException {
        committed = toJson();
        File temporary = new File(file.getPath() + ".tmp");
        write(temporary, committed);
        if (!temporary.renameTo(file)) {
            throw new IOException("Cannot replace " + file);
        }
        fileStamp = stamp();
    }

    private String toJson() throws JSONException {
        Map<Object, Integer> positions = new IdentityHashMap<>();
        for (List<RealmObject> table : tables.values()) {
            for (int i = 0; i < table.size(); i++) {
                positions.put(table.get(i), i);
            }
        }
        JSONArray classes = new JSONArray();
        for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
            Class<?> clazz = table.getKey();
            JSONObject fieldTypes = new JSONObject();
            for (Field field : modelFields(clazz)) {
                fieldTypes.put(field.getName(), typeName(field));
            }
            JSONArray rows = new JSONArray();
            for (RealmObject object : table.getValue()) {
                JSONObject row = new JSONObject();
                for (Field field : modelFields(clazz)) {
                    Object value = get(field, object);
                    if (value instanceof RealmObject) {
                        value = positions.get(value);
                    } else if (value instanceof RealmList) {
                        JSONArray elements = new JSONArray();
                        for (Object element : (RealmList<?>) value) {
                            elements.put(positions.get(element));
                        }
                        value = elements;
                    } else if (value instanceof Float) {
                        value = ((Float) value).doubleValue();
                    }
                    row.put(field.getName(), value == null ? JSONObject.NULL : value);
                }
                rows.put(row);
            }
            Field primaryKey = primaryKey(clazz);
            classes.put(new JSONObject()
                    .put("name", clazz.getSimpleName())
                    .put("class", clazz.getName())
                    .put("primaryKey", primaryKey == null ? JSONObject.NULL : primaryKey.getName())
                    .put("fields", fieldTypes)
                    .put("objects", rows));
        }
        return new JSONObject().put("version", schemaVersion).put("classes", classes).toString(1);
    }

    private static DynamicRealm toDynamicRealm(JSONObject root) throws JSONException {
        DynamicRealm realm = new DynamicRealm();
        JSONArray classes = root.getJSONArray("classes");
        List<JSONArray> rows = new ArrayList<>();
        for (int i = 0; i < classes.length(); i++) {
            JSONObject clazz = classes.getJSONObject(i);
            RealmObjectSchema schema = realm.schema.create(clazz.getString("name"));
            schema.javaClassName = clazz.getString("class");
            schema.primaryKey = clazz.isNull("primaryKey") ? null : clazz.getString("primaryKey");
            JSONObject fields = clazz.getJSONObject("fields");
            for (Iterator<String> names = fields.keys(); names.hasNext(); ) {
                String name = names.next();
                schema.fields.put(name, fields.getString(name));
            }
            rows.add(clazz.getJSONArray("objects"));
            for (int j = 0; j < rows.get(i).length(); j++) {
                realm.newObject(schema);
            }
        }
        int i = 0;
        for (RealmObjectSchema schema : new ArrayList<>(realm.schema.classes.values())) {
            JSONArray objects = rows.get(i++);
            for (int j = 0; j < objects.length(); j++) {
                JSONObject row = objects.getJSONObject(j);
                DynamicRealmObject object = realm.objects(schema.className).get(j);
                for (Map.Entry<String, String> field : schema.fields.entrySet()) {
                    String name = field.getKey();
                    String type = field.getValue();
                    if (!row.has(name) || row.isNull(name)) {
                        object.values.put(name, type.startsWith(RealmObjectSchema.LIST)
                                ? new RealmList<DynamicRealmObject>() : null);
                    } else if (type.startsWith(RealmObjectSchema.OBJECT)) {
                        object.values.put(name, realm.objects(type.substring(RealmObjectSchema.OBJECT.length()))
                                .get(row.getInt(name)));
                    } else if (type.startsWith(RealmObjectSchema.LIST)) {
                        List<DynamicRealmObject> targets = realm.objects(type.substring(RealmObjectSchema.LIST.length()));
                        RealmList<DynamicRealmObject> list = new RealmList<>();
                        JSONArray positions = row.getJSONArray(name);
                        for (int k = 0; k < positions.length(); k++) {
                            list.add(targets.get(positions.getInt(k)));
                        }
                        object.values.put(name, list);
                    } else if (type.equals("boolean")) {
                        object.values.put(name, row.getBoolean(name));
                    } else if (type.equals("string")) {
                        object.values.put(name, row.getString(name));
                    } else if (type.equals("float") || type.equals("double")) {
                        object.values.put(name, row.getDouble(name));
                    } else {
                        object.values.put(name, row.getLong(name));
                    }
                }
            }
        }
        return realm;
    }

    /** Turns the dynamic objects into objects of the model classes, in the package they share. */
    private void materialize(DynamicRealm realm) {
        String modelPackage = null;
        for (RealmObjectSchema schema : realm.schema.classes.values()) {
            if (schema.javaClassName != null) {
                modelPackage = schema.javaClassName.substring(0, schema.javaClassName.lastIndexOf('.'));
            }
        }
        Map<DynamicRealmObject, RealmObject> objects = new IdentityHashMap<>();
        for (RealmObjectSchema schema : realm.schema.classes.values()) {
            String className = schema.javaClassName != null ? schema.javaClassName : modelPackage + "." + schema.className;
            Class<? extends RealmObject> clazz;
            try {
                clazz = Class.forName(className).asSubclass(RealmObject.class);
            } catch (ClassNotFoundException e) {
                continue;
            }
            List<RealmObject> table = new ArrayList<>();
            for (DynamicRealmObject object : realm.objects(schema.className)) {
                RealmObject typed = newInstance(clazz);
                objects.put(object, typed);
                table.add(typed);
            }
            tables.put(clazz, table);
        }
        for (Map.Entry<DynamicRealmObject, RealmObject> entry : objects.entrySet()) {
            RealmObject typed = entry.getValue();
            for (Field field : modelFields(typed.getClass())) {
                Object value = entry.getKey().values.get(field.getName());
                if (field.getType() == RealmList.class) {
                    RealmList<RealmObject> list = new RealmList<>(this);
                    if (value != null) {
                        for (Object element : (List<?>) value) {
                            if (objects.containsKey(element)) {
                                list.addManaged(objects.get(element));
                            }
                        }
                    }
                    set(field, typed, list);
                } else if (value instanceof DynamicRealmObject) {
                    set(field, typed, objects.get(value));
                } else if (value != null || !field.getType().isPrimitive()) {
                    set(field, typed, convert(value, field.getType()));
                }
            }
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        return number.doubleValue();
    }

    private static String read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static void write(File file, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
