/*
 * Builds the NavDirections for the two ways out of program selection. Each action puts its
 * arguments into a new Bundle and hands that Bundle, with the action id, to with, which wraps both
 * in an anonymous NavDirections. The keys of the two actions differ: "request" for the cover, and
 * "treatmentRequest" and "showBalance" for the confirmation. A key here has to match the argument
 * name its destination declares.
 */
package programselect;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.bravelix.common.models.TreatmentRequest;

import ke.co.mtiba.member.R;

/**
 * Navigation actions that leave the program selection screen: insurance programs go on to the cover, the others
 * straight to the confirmation.
 */
public final class SelectProgramDirections {
    /**
     * The one instance through which Java callers reach the actions, as
     * SelectProgramDirections.Companion.actionInsuranceProgram(request).
     */
    public static final Companion Companion = new Companion();

    private SelectProgramDirections() {
    }

    public static final class Companion {
        private Companion() {
        }

        public NavDirections actionInsuranceProgram(TreatmentRequest request) {
            Bundle arguments = new Bundle();
            // Uses the key "request", the same key SelectProgramArgs.fromBundle reads.
            arguments.putParcelable("request", request);
            return with(R.id.action_selectProgramFragment_to_navigation_select_cover, arguments);
        }

        public NavDirections actionOtherProgram(TreatmentRequest treatmentRequest, boolean showBalance) {
            Bundle arguments = new Bundle();
            arguments.putParcelable("treatmentRequest", treatmentRequest);
            // showBalance is stored as given; the caller decides it.
            arguments.putBoolean("showBalance", showBalance);
            return with(R.id.action_selectProgramFragment_to_naviagtion_confirm_treatment, arguments);
        }

        /**
         * The returned object hands back this same Bundle, not a copy, so changing the Bundle
         * after the call changes what the navigation receives.
         */
        private NavDirections with(int actionId, Bundle arguments) {
            return new NavDirections() {
                @Override
                public int getActionId() {
                    return actionId;
                }

                @Override
                public Bundle getArguments() {
                    return arguments;
                }
            };
        }
    }
}
