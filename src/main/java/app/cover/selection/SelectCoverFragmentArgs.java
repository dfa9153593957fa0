/*
 * Carries the single argument of the cover selection screen, a TreatmentRequest stored under the
 * key "request". fromBundle hands off to the Companion, which checks in turn that the key is
 * present, that the type can be stored in a Bundle and that the value is non-null, and throws on
 * the first check that fails. Equality, hashing and the text form depend only on the request.
 */
package app.cover.selection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.bravelix.common.models.TreatmentRequest;

import java.io.Serializable;
import java.util.Objects;

public final class SelectCoverFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion();
    private final TreatmentRequest request;

    public SelectCoverFragmentArgs(TreatmentRequest request) {
        this.request = request;
    }

    public static final SelectCoverFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final TreatmentRequest getRequest() {
        return request;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectCoverFragmentArgs)) {
            return false;
        }
        SelectCoverFragmentArgs args = (SelectCoverFragmentArgs) other;
        if (!Objects.equals(request, args.request)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return request.hashCode();
    }

    @Override
    public String toString() {
        return "SelectCoverFragmentArgs(request=" + request + ")";
    }

    public static final class Companion {

        private Companion() {
        }

        public final SelectCoverFragmentArgs fromBundle(Bundle bundle) {
            // The class loader is set before reading so the bundle can rebuild a parcelled
            // TreatmentRequest from the app's classes.
            bundle.setClassLoader(SelectCoverFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("request")) {
                throw new IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue");
            }
            // Tests the declared class, not the stored value, so it fails only when
            // TreatmentRequest is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(TreatmentRequest.class)
                    && !Serializable.class.isAssignableFrom(TreatmentRequest.class)) {
                throw new UnsupportedOperationException(TreatmentRequest.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Bundle.get returns the value whether it was put as Parcelable or as Serializable, so
            // one cast covers both.
            TreatmentRequest request = (TreatmentRequest) bundle.get("request");
            if (request == null) {
                throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
            }
            return new SelectCoverFragmentArgs(request);
        }
    }
}
