/*
 * Returns a fixed, fully qualified view model class name as a string.
 */
package app.ui.setup;

public final class SetupViewModelKey {

    public static String getClassName() {
        return "com.bravelix.flows.setup.SetupViewModel";
    }
}
