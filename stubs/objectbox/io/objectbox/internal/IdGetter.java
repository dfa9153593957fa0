// Arm stand-in for ObjectBox's native store (objectbox-linux ships only an x86-64 library): compiled only on aarch64,
// in place of io.objectbox:objectbox-java, by the objectbox-stand-in profile of android-app/pom.xml.
package io.objectbox.internal;

/** Reads an entity's object id (0 when it is not stored yet). */
public interface IdGetter<T> {
    long getId(T object);
}
