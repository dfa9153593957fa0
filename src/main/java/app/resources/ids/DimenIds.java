/*
 * Holds one compile-time int constant for a dimension resource id, which is inlined wherever it is
 * used.
 */
package app.resources.ids;

public final class DimenIds {
    public static final int resourceId = 2130969427;

    public DimenIds() {
    }
}
