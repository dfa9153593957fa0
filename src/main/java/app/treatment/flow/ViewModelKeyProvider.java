/*
 * Returns the start-treatment view model class name as a key, and Dagger's null check throws if
 * the supplier returns null.
 */
package app.treatment.flow;


public final class ViewModelKeyProvider {

    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(StartTreatmentViewModelName.getViewModelClassName());
    }
}
