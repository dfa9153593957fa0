// Arm stand-in for ObjectBox's native store (objectbox-linux ships only an x86-64 library): compiled only on aarch64,
// in place of io.objectbox:objectbox-java, by the objectbox-stand-in profile of android-app/pom.xml.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.reactive.SubscriptionBuilder;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** A built query over one box; every call runs it against the box's current content. */
public class Query<T> {
    private final Box<T> box;
    private final Predicate<Map<Integer, Object>> where;
    private final Comparator<Map<Integer, Object>> order;

    Query(Box<T> box, Predicate<Map<Integer, Object>> where, Comparator<Map<Integer, Object>> order) {
        this.box = box;
        this.where = where;
        this.order = order;
    }

    public List<T> find() {
        return box.standInFind(where, order, 0, 0);
    }

    /** Up to limit results (0: no limit), skipping the first offset. */
    public List<T> find(long offset, long limit) {
        return box.standInFind(where, order, offset, limit);
    }

    public T findFirst() {
        List<T> first = box.standInFind(where, order, 0, 1);
        return first.isEmpty() ? null : first.get(0);
    }

    /** The only result, or null without one; more than one is an error (NonUniqueResultException in ObjectBox). */
    public T findUnique() {
        long count = count();
        if (count > 1) {
            throw new IllegalStateException("Query does not have a unique result (more than one result): " + count);
        }
        return findFirst();
    }

    public long count() {
        return box.standInCount(where);
    }

    /** The query's results now (unless onlyChanges) and again after every change of the box. */
    public SubscriptionBuilder<List<T>> subscribe() {
        return new SubscriptionBuilder<>((observer, onlyChanges) -> box.standInObserve(this::find, observer, onlyChanges));
    }
}
