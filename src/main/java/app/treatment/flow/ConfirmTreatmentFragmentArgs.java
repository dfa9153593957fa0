/*
 * Carries the arguments of the treatment confirmation screen: a TreatmentRequest and a showBalance
 * flag, both required. fromBundle reads them from a navigation Bundle through the Companion. It
 * throws IllegalArgumentException when either key is missing or the request is null, so a built
 * instance always holds both values.
 */
package app.treatment.flow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.bravelix.common.models.TreatmentRequest;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmTreatmentFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);

    private final  TreatmentRequest treatmentRequest;

    private final  boolean showBalance;

    /**
     * This static entry point delegates to Companion, so Java callers need no Companion reference.
     */
    public static  ConfirmTreatmentFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public ConfirmTreatmentFragmentArgs( TreatmentRequest treatmentRequest, boolean showBalance) {

        Intrinsics.checkNotNullParameter(treatmentRequest, "treatmentRequest");
        this.treatmentRequest = treatmentRequest;
        this.showBalance = showBalance;
    }

    public final boolean getShowBalance() {
        return this.showBalance;
    }

    public final TreatmentRequest getTreatmentRequest() {
        return this.treatmentRequest;
    }

    public final boolean equals( Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ConfirmTreatmentFragmentArgs)) {
            return false;
        } else {
            ConfirmTreatmentFragmentArgs other = (ConfirmTreatmentFragmentArgs)o;
            return !Intrinsics.areEqual(this.treatmentRequest, other.treatmentRequest) ? false : this.showBalance == other.showBalance;
        }
    }

    public int hashCode() {
        int requestHash = this.treatmentRequest.hashCode();
        // A boolean hashes as 1 or 0, so a request hash of 10 with showBalance true gives 10*31+1
        // = 311.
        int showBalanceHash = this.showBalance ? 1 : 0;

        return requestHash * 31 + showBalanceHash;
    }

    public String toString() {
        return "ConfirmTreatmentFragmentArgs(treatmentRequest=" + this.treatmentRequest + ", showBalance=" + this.showBalance + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public  ConfirmTreatmentFragmentArgs fromBundle( Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any read so the bundle can unparcel TreatmentRequest
            // with this class's loader.
            bundle.setClassLoader(ConfirmTreatmentFragmentArgs.class.getClassLoader());
            TreatmentRequest treatmentRequest;
            if (bundle.containsKey("treatmentRequest")) {
                // This type check runs on every call and throws UnsupportedOperationException only
                // when TreatmentRequest is neither Parcelable nor Serializable.
                if (!Parcelable.class.isAssignableFrom(TreatmentRequest.class) && !Serializable.class.isAssignableFrom(TreatmentRequest.class)) {
                    throw new UnsupportedOperationException(TreatmentRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                // The untyped get covers both Parcelable and Serializable storage, and the cast
                // throws ClassCastException if the key holds another type.
                treatmentRequest = (TreatmentRequest)bundle.get("treatmentRequest");
                if (treatmentRequest == null) {
                    throw new IllegalArgumentException("Argument \"treatmentRequest\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"treatmentRequest\" is missing and does not have an android:defaultValue");
            }

            // Only the key's presence is checked here. getBoolean then reads the stored value, and
            // it returns false for a value that is not a boolean.
            if (bundle.containsKey("showBalance")) {
                boolean showBalance = bundle.getBoolean("showBalance");
                return new ConfirmTreatmentFragmentArgs(treatmentRequest, showBalance);
            } else {
                throw new IllegalArgumentException("Required argument \"showBalance\" is missing and does not have an android:defaultValue");
            }
        }

        public Companion( DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
