// Arm stand-in for ObjectBox's native store (objectbox-linux ships only an x86-64 library): compiled only on aarch64,
// in place of io.objectbox:objectbox-java, by the objectbox-stand-in profile of android-app/pom.xml.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Builds a query from conditions on stored values (a converted property is compared by its stored value). Conditions
 * in a row are all required; or() and and() join the previous condition with the next one. A missing value matches
 * no condition. Results come in id order unless order() says otherwise (flag 1: descending, 2: case-sensitive).
 */
public class QueryBuilder<T> {

    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private static final int DESCENDING = 1;
    private static final int CASE_SENSITIVE = 2;

    private final Box<T> box;
    private final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
    private Boolean pendingOr;
    private Comparator<Map<Integer, Object>> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        checkString(property);
        boolean caseSensitive = order == StringOrder.CASE_SENSITIVE;
        return add(row -> {
            Object stored = row.get(property.id);
            return stored != null && (caseSensitive ? stored.equals(value) : ((String) stored).equalsIgnoreCase(value));
        });
    }

    public QueryBuilder<T> contains(Property<T> property, String value, StringOrder order) {
        checkString(property);
        boolean caseSensitive = order == StringOrder.CASE_SENSITIVE;
        return add(row -> {
            Object stored = row.get(property.id);
            if (stored == null) {
                return false;
            }
            return caseSensitive ? ((String) stored).contains(value)
                    : ((String) stored).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
        });
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        checkScalar(property);
        return add(row -> compare(row.get(property.id), value) == 0);
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        checkScalar(property);
        return add(row -> compare(row.get(property.id), value) > 0);
    }

    public QueryBuilder<T> and() {
        return operator(false);
    }

    public QueryBuilder<T> or() {
        return operator(true);
    }

    /**
     * Only the descending (1) and case-sensitive (2) bits are read in this stub. ObjectBox also
     * honours other flags, such as NULLS_LAST (8), which this stub ignores.
     */
    public QueryBuilder<T> order(Property<T> property, int flags) {
        Comparator<Map<Integer, Object>> next = (a, b) -> compareStored(a.get(property.id), b.get(property.id),
                (flags & CASE_SENSITIVE) != 0);
        if ((flags & DESCENDING) != 0) {
            next = next.reversed();
        }
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    /**
     * ObjectBox closes the builder on build(), so later calls on it fail. This stub copies the
     * conditions and leaves the builder usable.
     */
    public Query<T> build() {
        if (pendingOr != null) {
            throw new IllegalStateException("Incomplete logic condition. Use or()/and() between two conditions only.");
        }
        List<Predicate<Map<Integer, Object>>> all = new ArrayList<>(conditions);
        return new Query<>(box, row -> all.stream().allMatch(condition -> condition.test(row)), order);
    }

    private QueryBuilder<T> operator(boolean or) {
        if (conditions.isEmpty()) {
            throw new IllegalStateException("No previous condition. Use operators like and() and or() only between two conditions.");
        }
        if (pendingOr != null) {
            throw new IllegalStateException("Another operator is pending. Use operators like and() and or() only between two conditions.");
        }
        pendingOr = or;
        return this;
    }

    private QueryBuilder<T> add(Predicate<Map<Integer, Object>> condition) {
        if (pendingOr == null) {
            conditions.add(condition);
        } else {
            Predicate<Map<Integer, Object>> previous = conditions.remove(conditions.size() - 1);
            conditions.add(pendingOr ? previous.or(condition) : previous.and(condition));
            pendingOr = null;
        }
        return this;
    }

    private static void checkString(Property<?> property) {
        if (property.type != String.class) {
            throw new IllegalArgumentException("Property \"" + property.name + "\" is of type " + property.type.getSimpleName()
                    + " and cannot be compared to a value of type String");
        }
    }

    private static void checkScalar(Property<?> property) {
        if (property.type == String.class) {
            throw new IllegalArgumentException("Property is not a integer scalar type: String");
        }
    }

    /** Compares a stored number with value; a missing value compares as unequal and not greater. */
    private static int compare(Object stored, long value) {
        if (stored == null) {
            return Integer.MIN_VALUE;
        }
        if (stored instanceof Long) {
            return Long.compare((Long) stored, value);
        }
        return Double.compare(((Number) stored).doubleValue(), value);
    }

    /** Missing values first; strings ignore case unless caseSensitive. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareStored(Object a, Object b, boolean caseSensitive) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof String && !caseSensitive) {
            return ((String) a).compareToIgnoreCase((String) b);
        }
        return ((Comparable) a).compareTo(b);
    }
}
