/*
 * Returns the view-model class name string as a key, throwing if that name is null.
 */
package clinics.providers;


public final class ClinicsViewModelKeyProvider {
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ClinicsViewModelName.className());
  }
}
