// Arm stand-in for ObjectBox's native store (objectbox-linux ships only an x86-64 library): compiled only on aarch64,
// in place of io.objectbox:objectbox-java, by the objectbox-stand-in profile of android-app/pom.xml.
package io.objectbox;

/** The write that a cursor belongs to; the in-memory store applies each put at once under its lock. */
public class Transaction {
    Transaction() {
    }
}
