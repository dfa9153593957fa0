/*
 * Offers one navigation action out of the treatment confirmation screen, to the treatment history
 * list, through a static Companion instance.
 */
package app.treatment.flow;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ke.co.mtiba.member.R;

public final class ConfirmTreatmentFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final NavDirections actionToTreatmentHistoryList() {
            // The action passes no arguments, so ActionOnlyNavDirections needs only the action id.
            return new ActionOnlyNavDirections( R.id.action_navigation_confirm_treatment_to_nav_treatment_history_list);
        }
    }
}
