/*
 * Builds the navigation action that leads from patient selection to program selection with a
 * TreatmentRequest attached. Callers get it through Companion.actionToSelectProgram, which returns
 * the private action class typed as NavDirections. The navigation component then reads getActionId
 * for the target and getArguments for the Bundle. The key "request" written here is the same key
 * that SelectPatientFragmentArgs.fromBundle reads.
 */
package app.patientselect;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.bravelix.common.models.TreatmentRequest;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ke.co.mtiba.member.R;

public final class SelectPatientFragmentDirections {
    public static final Companion Companion = new Companion(null);

    private static final class ActionSelectPatientFragmentToSelectProgramFragment implements NavDirections {
        private final TreatmentRequest request;

        public ActionSelectPatientFragmentToSelectProgramFragment(TreatmentRequest request) {
            Intrinsics.checkNotNullParameter(request, "request");
            this.request = request;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is made on each call, so changing a returned Bundle does not change the
            // action's stored request.
            Bundle bundle = new Bundle();
            // Parcelable is checked first, so a type that is both Parcelable and Serializable is
            // stored as Parcelable.
            if (Parcelable.class.isAssignableFrom(TreatmentRequest.class)) {
                bundle.putParcelable("request", this.request);
            } else if (Serializable.class.isAssignableFrom(TreatmentRequest.class)) {
                // cast through Object so it compiles even though the type is not declared Serializable
                bundle.putSerializable("request", (Serializable) (Object) this.request);
            } else {
                throw new UnsupportedOperationException(TreatmentRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_selectPatientFragment_to_selectProgramFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionSelectPatientFragmentToSelectProgramFragment)) {
                return false;
            }
            ActionSelectPatientFragmentToSelectProgramFragment other = (ActionSelectPatientFragmentToSelectProgramFragment) obj;
            // Two actions are equal when their requests are equal, and hashCode below uses the
            // same field, so the two stay consistent.
            if (!Intrinsics.areEqual(this.request, other.request)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.request.hashCode();
        }

        @Override
        public String toString() {
            return "ActionSelectPatientFragmentToSelectProgramFragment(request=" + this.request + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections actionToSelectProgram(TreatmentRequest request) {
            // A null request throws here, before any action is built.
            Intrinsics.checkNotNullParameter(request, "request");
            return new ActionSelectPatientFragmentToSelectProgramFragment(request);
        }
    }
}
