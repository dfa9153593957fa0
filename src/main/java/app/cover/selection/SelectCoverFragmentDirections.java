/*
 * Describes the navigation action from cover selection to treatment confirmation. The Companion
 * wraps a TreatmentRequest and the showBalance flag in a private action class. The navigation
 * library reads the target from getActionId and the arguments from getArguments, which writes them
 * under "treatmentRequest" and "showBalance". Two actions are equal only when both the request and
 * the flag match, and the hash mixes the same two values.
 */
package app.cover.selection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.bravelix.common.models.TreatmentRequest;

import java.io.Serializable;
import java.util.Objects;

import ke.co.mtiba.member.R;

public final class SelectCoverFragmentDirections {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public final NavDirections actionToConfirmTreatment(TreatmentRequest treatmentRequest, boolean showBalance) {
            // Returned as the NavDirections interface, since the concrete action class is private
            // to this file.
            return new ActionNavigationSelectCoverToNaviagtionConfirmTreatment(treatmentRequest, showBalance);
        }
    }

    private static final class ActionNavigationSelectCoverToNaviagtionConfirmTreatment implements NavDirections {
        private final TreatmentRequest treatmentRequest;
        private final boolean showBalance;

        public ActionNavigationSelectCoverToNaviagtionConfirmTreatment(TreatmentRequest treatmentRequest, boolean showBalance) {
            this.treatmentRequest = treatmentRequest;
            this.showBalance = showBalance;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The request is stored as Parcelable when possible, otherwise as Serializable.
            if (Parcelable.class.isAssignableFrom(TreatmentRequest.class)) {
                bundle.putParcelable("treatmentRequest", treatmentRequest);
            } else {
                if (!Serializable.class.isAssignableFrom(TreatmentRequest.class)) {
                    throw new UnsupportedOperationException(TreatmentRequest.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // Casting through Object lets this compile for any class; the check above means
                // the line only runs when TreatmentRequest is Serializable.
                bundle.putSerializable("treatmentRequest", (Serializable) (Object) treatmentRequest);
            }
            bundle.putBoolean("showBalance", showBalance);
            return bundle;
        }

        @Override
        public int getActionId() {
            // The generated resource id of this action in the navigation graph.
            return R.id.action_navigation_select_cover_to_naviagtion_confirm_treatment;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionNavigationSelectCoverToNaviagtionConfirmTreatment)) {
                return false;
            }
            ActionNavigationSelectCoverToNaviagtionConfirmTreatment action =
                    (ActionNavigationSelectCoverToNaviagtionConfirmTreatment) other;
            if (!Objects.equals(treatmentRequest, action.treatmentRequest)) {
                return false;
            }
            return showBalance == action.showBalance;
        }

        @Override
        public int hashCode() {
            // Example: a request whose hash is 10 gives 10 * 31 + 1 = 311 with showBalance true,
            // and 310 with it false.
            return treatmentRequest.hashCode() * 31 + (showBalance ? 1 : 0);
        }

        @Override
        public String toString() {
            return "ActionNavigationSelectCoverToNaviagtionConfirmTreatment(treatmentRequest=" + treatmentRequest
                    + ", showBalance=" + showBalance + ")";
        }
    }
}
