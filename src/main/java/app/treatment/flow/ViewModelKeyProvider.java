package app.treatment.flow;

import xa.a_2;

public final class ViewModelKeyProvider implements a_2 {

    public static String getViewModelKey() {
        // The key comes from the class-name string, so renaming the view model without updating
        // that string changes the key.
        return dagger.internal.d_2.d(StartTreatmentViewModelName.getViewModelClassName());
    }
}
