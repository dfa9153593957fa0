/*
 * Holds three compile-time int constants for drawable resource ids; each is inlined at its use
 * sites, so changing one means recompiling the callers.
 */
package app.resources.ids;

public final class DrawableIds {
    public static final int resourceIdA = 2131165340;
    public static final int resourceIdB = 2131165341;
    public static final int resourceIdC = 2131165342;

    public DrawableIds() {
    }
}
