/*
 * Carries the one required argument of the patient selection screen, a TreatmentRequest, which is
 * either built directly or read back from a navigation Bundle. The static fromBundle delegates to
 * the Companion. The Companion looks for the key "request" and throws rather than return an
 * instance without a request. Equality and hashing depend on the request alone.
 */
package app.patientselect;

import android.os.Bundle;
import android.os.Parcelable;

import com.bravelix.common.models.TreatmentRequest;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.navigation.NavArgs;

public final class SelectPatientFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final TreatmentRequest request;

    public SelectPatientFragmentArgs(TreatmentRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }

    public static final SelectPatientFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final TreatmentRequest getRequest() {
        return this.request;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectPatientFragmentArgs)) {
            return false;
        }
        SelectPatientFragmentArgs other = (SelectPatientFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.request, other.request)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only the request, matching equals, so two args with equal requests hash alike.
        return this.request.hashCode();
    }

    @Override
    public String toString() {
        return "SelectPatientFragmentArgs(request=" + this.request + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SelectPatientFragmentArgs fromBundle(Bundle bundle) {
            TreatmentRequest treatmentRequest;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Setting this class's loader lets the Bundle unmarshal the app's own TreatmentRequest
            // type.
            bundle.setClassLoader(SelectPatientFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("request")) {
                // This tests the declared class, not the stored value, so it gives the same result
                // on every call.
                if (Parcelable.class.isAssignableFrom(TreatmentRequest.class) || Serializable.class.isAssignableFrom(TreatmentRequest.class)) {
                    // A value of another type stored under "request" fails this cast with a
                    // ClassCastException.
                    treatmentRequest = (TreatmentRequest) bundle.get("request");
                    if (treatmentRequest == null) {
                        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new UnsupportedOperationException(TreatmentRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // A missing key is an error because the argument has no default value.
                throw new IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue");
            }
            return new SelectPatientFragmentArgs(treatmentRequest);
        }
    }
}
