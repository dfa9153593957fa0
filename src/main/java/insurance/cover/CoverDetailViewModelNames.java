/*
 * Returns CoverDetailViewModel's fully qualified class name as a constant string.
 */
package insurance.cover;

public final class CoverDetailViewModelNames {
    public static String getClassName() {
        return "com.bravelix.flows.benefits.insurance.CoverDetailViewModel";
    }
}
