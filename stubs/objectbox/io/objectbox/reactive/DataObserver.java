// Arm stand-in for ObjectBox's native store (objectbox-linux ships only an x86-64 library): compiled only on aarch64,
// in place of io.objectbox:objectbox-java, by the objectbox-stand-in profile of android-app/pom.xml.
package io.objectbox.reactive;

/** Receives the data of a subscription, on the store's publisher thread. */
public interface DataObserver<T> {
    void onData(T data);
}
