// Arm stand-in for ObjectBox's native store (objectbox-linux ships only an x86-64 library): compiled only on aarch64,
// in place of io.objectbox:objectbox-java, by the objectbox-stand-in profile of android-app/pom.xml.
// It keeps the store in memory, so nothing survives close(); on x86 the real store runs.
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * An in-memory object store for the entities of a model: one Box per entity class, checked against the model when the
 * store opens. Query subscriptions are served on one publisher thread, as the native store serves them off the
 * caller's thread.
 */
public class BoxStore implements Closeable {
    private static final AtomicLong HANDLES = new AtomicLong();

    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final ExecutorService publisher = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ObjectBox-stand-in-publisher");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        List<ModelBuilder.Entity> model = ModelBuilder.read(builder.model);
        for (EntityInfo<?> info : builder.entityInfoList) {
            boxes.put(info.getEntityClass(), open(info, model));
        }
    }

    private <T> Box<T> open(EntityInfo<T> info, List<ModelBuilder.Entity> model) {
        for (ModelBuilder.Entity entity : model) {
            if (entity.name.equals(info.getDbName())) {
                if (entity.id != info.getEntityId()) {
                    throw new IllegalStateException("Entity " + entity.name + " has id " + info.getEntityId()
                            + " but " + entity.id + " in the model");
                }
                return new Box<>(this, info, entity);
            }
        }
        throw new IllegalStateException("Entity " + info.getDbName() + " is not in the model");
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        checkOpen();
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity. Please add it and trigger generation again.");
        }
        return box;
    }

    public void close() {
        closed = true;
        publisher.shutdown();
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
    }

    void publish(Runnable delivery) {
        try {
            publisher.execute(delivery);
        } catch (RejectedExecutionException e) {
            // the store closed: its subscriptions end
        }
    }

    static long nextHandle() {
        return HANDLES.incrementAndGet();
    }
}
