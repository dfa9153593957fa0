/*
 * Returns a fixed, fully qualified class name string, which ClinicsViewModelKeyProvider passes on
 * as its key.
 */
package clinics.providers;

public final class ClinicsViewModelName {
  public static String className() {
    return "com.bravelix.flows.clinics.ClinicsViewModel";
  }
}
