// Arm stand-in for ObjectBox's native store (objectbox-linux ships only an x86-64 library): compiled only on aarch64,
// in place of io.objectbox:objectbox-java, by the objectbox-stand-in profile of android-app/pom.xml.
package io.objectbox.reactive;

/** A running subscription; after cancel() its observer gets nothing more. */
public interface DataSubscription {
    void cancel();
}
