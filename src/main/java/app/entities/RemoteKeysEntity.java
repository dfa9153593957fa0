/*
 * Holds an immutable triple of a non-null name, a non-null filter and an int page, with equality,
 * hashing and text form over all three.
 */
package app.entities;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteKeysEntity {
    private String name;
    private String filter;
    private int page;

    public RemoteKeysEntity(String name, String filter, int page) {
        // A null name or filter fails here with an exception, which is what lets hashCode call
        // name.hashCode() and filter.hashCode() without null checks.
        Intrinsics.checkNotNull(name, "name");
        Intrinsics.checkNotNull(filter, "filter");
        this.name = name;
        this.filter = filter;
        this.page = page;
    }

    public final String getFilter() {
        return this.filter;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPage() {
        return this.page;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RemoteKeysEntity)) {
                return false;
            }
            RemoteKeysEntity remoteKeysEntity = (RemoteKeysEntity) obj;
            if (!Intrinsics.areEqual(this.name, remoteKeysEntity.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.filter, remoteKeysEntity.filter)) {
                return false;
            }
            return this.page == remoteKeysEntity.page;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: name "a" (hash 97), filter "b" (hash 98) and page 2 give (97 * 31 + 98) * 31 +
        // 2 = 3105 * 31 + 2 = 96257.
        return (((this.name.hashCode() * 31) + this.filter.hashCode()) * 31) + this.page;
    }

    @Override
    public String toString() {
        return "RemoteKeysEntity(name=" + this.name + ", filter=" + this.filter + ", page=" + this.page + ")";
    }
}
