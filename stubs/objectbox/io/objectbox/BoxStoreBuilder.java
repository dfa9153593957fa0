// Arm stand-in for ObjectBox's native store (objectbox-linux ships only an x86-64 library): compiled only on aarch64,
// in place of io.objectbox:objectbox-java, by the objectbox-stand-in profile of android-app/pom.xml.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the model bytes and the entities for a store. The stand-in keeps its data in memory, so the Android
 * context (whose files dir the native store uses) is only checked, and maxReaders, a limit of the native store's
 * read transactions, has nothing to limit here.
 */
public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        return this;
    }

    public BoxStoreBuilder maxReaders(int maxReaders) {
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
