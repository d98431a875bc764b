/*
 * Stand-in for the Realm database library (io.realm): one class of a Realm as a migration sees it:
 * its fields by name and type, and its primary key. Adding a field gives every object its default
 * value; removing or renaming one changes every object.
 */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    static final String OBJECT = "object:";
    static final String LIST = "list:";

    final String className;
    /** The Java model class, when known. */
    String javaClassName;
    String primaryKey;
    /** Field name to type: int, long, boolean, float, double, string, object:Class, list:Class. */
    final Map<String, String> fields = new LinkedHashMap<>();
    private final DynamicRealm realm;

    RealmObjectSchema(DynamicRealm realm, String className, String javaClassName) {
        this.realm = realm;
        this.className = className;
        this.javaClassName = javaClassName;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // Date, byte[] and other field types that Realm accepts give null here and are refused
        // with IllegalArgumentException.
        String type = typeName(fieldType);
        if (type == null) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldType);
        }
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                primaryKey = fieldName;
            }
        }
        return add(fieldName, type);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, OBJECT + objectSchema.className);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, LIST + objectSchema.className);
    }

    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        // An unknown field name is ignored here, whereas Realm throws.
        for (DynamicRealmObject object : realm.objects(className)) {
            object.values.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        // An unknown current name, or a new name already in use, is not refused here, unlike
        // Realm, which throws in both cases.
        Map<String, String> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            renamed.put(field.getKey().equals(currentFieldName) ? newFieldName : field.getKey(), field.getValue());
        }
        fields.clear();
        fields.putAll(renamed);
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        for (DynamicRealmObject object : realm.objects(className)) {
            object.values.put(newFieldName, object.values.remove(currentFieldName));
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject object : new java.util.ArrayList<>(realm.objects(className))) {
            function.apply(object);
        }
        return this;
    }

    private RealmObjectSchema add(String fieldName, String type) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, type);
        for (DynamicRealmObject object : realm.objects(className)) {
            object.values.put(fieldName, defaultValue(type));
        }
        return this;
    }

    static Object defaultValue(String type) {
        switch (type) {
            // Boxed and primitive types get the same zero or false here, whereas Realm makes a
            // boxed field nullable and gives the objects already stored null.
            case "int":
            case "long":
                return 0L;
            case "float":
            case "double":
                return 0d;
            case "boolean":
                return false;
            default:
                return type.startsWith(LIST) ? new RealmList<DynamicRealmObject>() : null;
        }
    }

    /** The stored type of a Java field type, or null for a link or an unsupported type. */
    static String typeName(Class<?> type) {
        if (type == int.class || type == Integer.class || type == short.class || type == Short.class
                || type == byte.class || type == Byte.class) {
            return "int";
        } else if (type == long.class || type == Long.class) {
            return "long";
        } else if (type == boolean.class || type == Boolean.class) {
            return "boolean";
        } else if (type == float.class || type == Float.class) {
            return "float";
        } else if (type == double.class || type == Double.class) {
            return "double";
        } else if (type == String.class) {
            return "string";
        }
        return null;
    }

    public interface Function {
        void apply(DynamicRealmObject object);
    }
}
