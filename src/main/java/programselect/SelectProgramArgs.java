/*
 * Carries the TreatmentRequest that the program selection screen needs. fromBundle rebuilds it
 * from the navigation Bundle and throws when the request is absent. The constructor's Kotlin check
 * throws on null, so getRequest never returns null.
 */
package programselect;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.bravelix.common.models.TreatmentRequest;

import kotlin.jvm.internal.Intrinsics;

/**
 * Typed navigation argument for the program selection screen: the request built so far, under "request".
 */
public final class SelectProgramArgs implements NavArgs {
    private final TreatmentRequest request;

    public SelectProgramArgs(TreatmentRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }

    public static SelectProgramArgs fromBundle(Bundle bundle) {
        // Gives the Bundle this app's class loader before the read, so it can unparcel the app's
        // own TreatmentRequest class.
        bundle.setClassLoader(SelectProgramArgs.class.getClassLoader());
        TreatmentRequest request = (TreatmentRequest) bundle.get("request");
        if (request == null) {
            throw new IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue");
        }
        return new SelectProgramArgs(request);
    }

    public TreatmentRequest getRequest() {
        return request;
    }
}
