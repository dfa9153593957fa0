// Arm stand-in for ObjectBox's native store (objectbox-linux ships only an x86-64 library): compiled only on aarch64,
// in place of io.objectbox:objectbox-java, by the objectbox-stand-in profile of android-app/pom.xml.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated cursors. A generated put() hands the entity's values to the collect calls by model property
 * id, in slots by kind (strings, longs, ints, float, double); a slot with property id 0 is skipped. The first call
 * carries PUT_FLAG_FIRST, the last PUT_FLAG_COMPLETE and the object id (0 for a new object); the complete call stores
 * the collected row in the entity's box and returns the id it got. Values are checked against the model as the
 * native store does: an id the entity does not have, or a string for a scalar property, is refused.
 */
public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private Map<Integer, Object> row;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        OPEN.put(cursor, this);
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    void close() {
        OPEN.remove(cursor);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Cursor<?> c = open(cursor, flags);
        c.string(idStr1, valueStr1);
        c.string(idStr2, valueStr2);
        c.string(idStr3, valueStr3);
        c.string(idStr4, valueStr4);
        return c.complete(keyIfComplete, flags);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Cursor<?> c = open(cursor, flags);
        c.string(idStr1, valueStr1);
        c.string(idStr2, valueStr2);
        c.string(idStr3, valueStr3);
        // Any byte-array property is refused here, unlike ObjectBox, which stores it.
        if (idBA1 != 0) {
            throw new IllegalArgumentException("Byte array property " + idBA1 + " is not kept by the stand-in");
        }
        c.scalar(idLong1, valueLong1);
        c.scalar(idLong2, valueLong2);
        c.scalar(idLong3, valueLong3);
        c.scalar(idInt1, valueInt1);
        c.scalar(idInt2, valueInt2);
        c.scalar(idInt3, valueInt3);
        c.scalar(idFloat1, valueFloat1);
        c.scalar(idDouble1, valueDouble1);
        return c.complete(keyIfComplete, flags);
    }

    private static Cursor<?> open(long handle, int flags) {
        Cursor<?> c = OPEN.get(handle);
        if (c == null) {
            throw new IllegalStateException("Cursor " + handle + " is closed");
        }
        if ((flags & PUT_FLAG_FIRST) != 0) {
            c.row = new HashMap<>();
        } else if (c.row == null) {
            throw new IllegalStateException("A put must start with PUT_FLAG_FIRST");
        }
        return c;
    }

    private ModelBuilder.Prop property(int propertyId) {
        ModelBuilder.Prop prop = boxStoreForEntities.boxFor(entityInfo.getEntityClass()).model.property(propertyId);
        if (prop == null || (prop.flags & ModelBuilder.FLAG_ID) != 0) {
            throw new IllegalArgumentException("Entity " + entityInfo.getDbName() + " has no property with id " + propertyId);
        }
        return prop;
    }

    private void string(int propertyId, String value) {
        if (propertyId == 0 || value == null) {
            return;
        }
        ModelBuilder.Prop prop = property(propertyId);
        if (!prop.isString()) {
            throw new IllegalArgumentException("Property " + prop.name + " is of type " + prop.type + ", not String");
        }
        row.put(propertyId, value);
    }

    private void scalar(int propertyId, Number value) {
        if (propertyId == 0) {
            return;
        }
        ModelBuilder.Prop prop = property(propertyId);
        Class<?> type = prop.javaType();
        if (type == String.class) {
            throw new IllegalArgumentException("Property " + prop.name + " is a String, not a scalar");
        } else if (type == float.class || type == Float.class) {
            row.put(propertyId, value.floatValue());
        } else if (type == double.class || type == Double.class) {
            row.put(propertyId, value.doubleValue());
        } else {
            row.put(propertyId, value.longValue());
        }
    }

    private long complete(long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Map<Integer, Object> values = row;
        row = null;
        return boxStoreForEntities.boxFor(entityInfo.getEntityClass()).store(keyIfComplete, values);
    }
}
