// Arm stand-in for ObjectBox's native store (objectbox-linux ships only an x86-64 library): compiled only on aarch64,
// in place of io.objectbox:objectbox-java, by the objectbox-stand-in profile of android-app/pom.xml.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryBuilder;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscription;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * The objects of one entity, kept in memory as rows of stored values by model property id, in id order. Writing goes
 * through the entity's generated cursor; reading builds the object as the native store does: through the no-arg
 * constructor and the fields named in the model when the model flags the entity so, else through the constructor
 * that takes every model property in model order, with converted properties passed through their converter (which
 * sees null for a value never stored).
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    final ModelBuilder.Entity model;
    private final Map<String, PropertyConverter<Object, Object>> converters = new HashMap<>();
    private final Map<String, Class<?>> customTypes = new HashMap<>();
    private final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private long lastId;

    @SuppressWarnings("unchecked")
    Box(BoxStore store, EntityInfo<T> info, ModelBuilder.Entity model) {
        this.store = store;
        this.info = info;
        this.model = model;
        for (Property<T> property : info.getAllProperties()) {
            ModelBuilder.Prop prop = model.property(property.dbName);
            if (prop == null || prop.id != property.id || ((prop.flags & ModelBuilder.FLAG_ID) != 0) != property.isId) {
                throw new IllegalStateException("Property " + info.getDbName() + "." + property.dbName + " (id " + property.id
                        + ") does not match the model");
            }
            if (property.customType != null) {
                if (property.converterClass == null) {
                    throw new RuntimeException("No converter class for custom type of " + property);
                }
                try {
                    converters.put(prop.name, property.converterClass.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not make converter " + property.converterClass, e);
                }
                customTypes.put(prop.name, property.customType);
            } else if (prop.javaType() != property.type) {
                throw new IllegalStateException("Property " + info.getDbName() + "." + prop.name + " is " + property.type
                        + " in " + info.getClass().getSimpleName() + " but " + prop.javaType() + " in the model");
            }
        }
    }

    public long put(T entity) {
        long id;
        synchronized (store) {
            id = write(entity);
        }
        changed();
        return id;
    }

    public void put(Collection<T> entities) {
        synchronized (store) {
            // Each entity is written as it comes, so if one fails, the earlier ones stay stored
            // and no listener is told. ObjectBox puts a whole collection in one write transaction
            // that is dropped on failure.
            for (T entity : entities) {
                write(entity);
            }
        }
        changed();
    }

    public T get(long id) {
        synchronized (store) {
            store.checkOpen();
            Map<Integer, Object> row = rows.get(id);
            return row == null ? null : read(row);
        }
    }

    public long count() {
        synchronized (store) {
            store.checkOpen();
            return rows.size();
        }
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    public void removeAll() {
        synchronized (store) {
            store.checkOpen();
            rows.clear();
        }
        changed();
    }

    public QueryBuilder<T> query() {
        store.checkOpen();
        return new QueryBuilder<>(this);
    }

    /** Stand-in plumbing for Query: the objects whose row matches, ordered, from offset on (limit 0: all). */
    public List<T> standInFind(Predicate<Map<Integer, Object>> where, Comparator<Map<Integer, Object>> order,
                               long offset, long limit) {
        synchronized (store) {
            List<Map<Integer, Object>> matches = matches(where, order);
            List<T> result = new ArrayList<>();
            for (long i = offset; i < matches.size() && (limit == 0 || i < offset + limit); i++) {
                result.add(read(matches.get((int) i)));
            }
            return result;
        }
    }

    /** Stand-in plumbing for Query: how many rows match, without building the objects. */
    public long standInCount(Predicate<Map<Integer, Object>> where) {
        synchronized (store) {
            return matches(where, null).size();
        }
    }

    /**
     * Stand-in plumbing for Query.subscribe(): sends data.get() to the observer on the store's publisher thread at once
     * (unless onlyChanges) and after every change of this box, until the subscription is cancelled.
     */
    public <D> DataSubscription standInObserve(Supplier<D> data, DataObserver<D> observer, boolean onlyChanges) {
        store.checkOpen();
        AtomicBoolean cancelled = new AtomicBoolean();
        Runnable listener = () -> store.publish(() -> {
            if (!cancelled.get()) {
                observer.onData(data.get());
            }
        });
        listeners.add(listener);
        if (!onlyChanges) {
            listener.run();
        }
        return () -> {
            cancelled.set(true);
            listeners.remove(listener);
        };
    }

    private List<Map<Integer, Object>> matches(Predicate<Map<Integer, Object>> where, Comparator<Map<Integer, Object>> order) {
        store.checkOpen();
        List<Map<Integer, Object>> matches = new ArrayList<>();
        for (Map<Integer, Object> row : rows.values()) {
            if (where.test(row)) {
                matches.add(row);
            }
        }
        if (order != null) {
            matches.sort(order);
        }
        return matches;
    }

    private long write(T entity) {
        store.checkOpen();
        Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(), BoxStore.nextHandle(), store);
        try {
            return cursor.put(entity);
        } finally {
            cursor.close();
        }
    }

    /** Called by the cursor's complete collect call: a new id for key 0, else the given one. */
    long store(long key, Map<Integer, Object> row) {
        ModelBuilder.Prop idProp = model.idProperty();
        long id;
        if (key == 0) {
            id = ++lastId;
        } else {
            if ((idProp.flags & ModelBuilder.FLAG_ID_SELF_ASSIGNABLE) == 0 && key > lastId) {
                throw new IllegalArgumentException("ID is higher or equal to internal ID sequence: " + key + " (vs. "
                        + (lastId + 1) + "). Use ID 0 (zero) to insert new entities.");
            }
            id = key;
            lastId = Math.max(lastId, key);
        }
        row.put(idProp.id, id);
        rows.put(id, row);
        return id;
    }

    private void changed() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    private T read(Map<Integer, Object> row) {
        Class<T> type = info.getEntityClass();
        try {
            if ((model.flags & ModelBuilder.ENTITY_USE_NO_ARG_CONSTRUCTOR) != 0) {
                Constructor<T> constructor;
                try {
                    constructor = type.getDeclaredConstructor();
                } catch (NoSuchMethodException e) {
                    throw new IllegalStateException("Entity is expected to have a no-arg constructor: " + type.getSimpleName());
                }
                constructor.setAccessible(true);
                T entity = constructor.newInstance();
                for (ModelBuilder.Prop prop : model.properties) {
                    field(type, prop).set(entity, value(prop, row));
                }
                return entity;
            }
            Class<?>[] parameterTypes = new Class<?>[model.properties.size()];
            Object[] arguments = new Object[parameterTypes.length];
            for (int i = 0; i < parameterTypes.length; i++) {
                ModelBuilder.Prop prop = model.properties.get(i);
                parameterTypes[i] = javaType(prop);
                arguments[i] = value(prop, row);
            }
            Constructor<T> constructor;
            try {
                constructor = type.getDeclaredConstructor(parameterTypes);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException("Entity " + type.getSimpleName()
                        + " is expected to have a constructor taking all model properties in model order");
            }
            constructor.setAccessible(true);
            return constructor.newInstance(arguments);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Class<?> javaType(ModelBuilder.Prop prop) {
        Class<?> custom = customTypes.get(prop.name);
        return custom != null ? custom : prop.javaType();
    }

    private Field field(Class<?> type, ModelBuilder.Prop prop) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(prop.name);
                if (field.getType() != javaType(prop)) {
                    throw new IllegalStateException("Field " + type.getSimpleName() + "." + prop.name + " is "
                            + field.getType() + ", the model needs " + javaType(prop));
                }
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalStateException("Entity " + type.getSimpleName() + " has no field " + prop.name);
    }

    private Object value(ModelBuilder.Prop prop, Map<Integer, Object> row) {
        Object stored = row.get(prop.id);
        PropertyConverter<Object, Object> converter = converters.get(prop.name);
        if (converter != null) {
            return converter.convertToEntityProperty(stored);
        }
        Class<?> type = prop.javaType();
        if (stored == null) {
            if (!type.isPrimitive()) {
                return null;
            }
            stored = 0L;
        }
        if (type == boolean.class || type == Boolean.class) {
            return ((Number) stored).longValue() != 0;
        } else if (type == int.class || type == Integer.class) {
            return ((Number) stored).intValue();
        } else if (type == long.class || type == Long.class) {
            return ((Number) stored).longValue();
        } else if (type == float.class || type == Float.class) {
            return ((Number) stored).floatValue();
        } else if (type == double.class || type == Double.class) {
            return ((Number) stored).doubleValue();
        }
        return stored;
    }
}
