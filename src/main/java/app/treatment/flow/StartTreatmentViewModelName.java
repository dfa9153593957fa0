/*
 * Supplies the fully qualified start-treatment view model class name as a fixed string.
 */
package app.treatment.flow;

public final class StartTreatmentViewModelName {
    public static String getViewModelClassName() {
        return "com.bravelix.flows.newtreatment.StartTreatmentViewModel";
    }
}
