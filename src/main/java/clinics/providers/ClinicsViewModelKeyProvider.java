package clinics.providers;

import xa.a_2;

public final class ClinicsViewModelKeyProvider implements a_2 {
  public static String provide() {
    // The view model key is built from the class name string.
    return dagger.internal.d_2.d(ClinicsViewModelName.className());
  }
}
