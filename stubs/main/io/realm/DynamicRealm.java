/*
 * Stand-in for the Realm database library (io.realm): a Realm read by class and field names, as
 * RealmStore loads it from its file; the configuration's migration runs on it.
 */
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DynamicRealm {

    final RealmSchema schema = new RealmSchema(this);
    private final Map<String, List<DynamicRealmObject>> objects = new LinkedHashMap<>();

    List<DynamicRealmObject> objects(String className) {
        List<DynamicRealmObject> list = objects.get(className);
        if (list == null) {
            list = new ArrayList<>();
            objects.put(className, list);
        }
        return list;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(null, objects(className));
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        RealmObjectSchema objectSchema = schema.get(className);
        for (DynamicRealmObject object : objects(className)) {
            if (primaryKeyValue.equals(object.values.get(objectSchema.primaryKey))) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
        }
        DynamicRealmObject object = newObject(objectSchema);
        object.values.put(objectSchema.primaryKey,
                primaryKeyValue instanceof Integer ? Long.valueOf((Integer) primaryKeyValue) : primaryKeyValue);
        return object;
    }

    /** An object of the class with every field at its default value. */
    DynamicRealmObject newObject(RealmObjectSchema objectSchema) {
        DynamicRealmObject object = new DynamicRealmObject(objectSchema.className);
        for (Map.Entry<String, String> field : objectSchema.fields.entrySet()) {
            object.values.put(field.getKey(), RealmObjectSchema.defaultValue(field.getValue()));
        }
        objects(objectSchema.className).add(object);
        return object;
    }
}
