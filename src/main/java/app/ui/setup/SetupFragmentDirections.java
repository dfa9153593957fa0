/*
 * Supplies the navigation action from the setup screen to the benefits screen as NavDirections,
 * through one static Companion instance.
 */
package app.ui.setup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ke.co.mtiba.member.R;

public final class SetupFragmentDirections {
    public static final SetupFragmentDirections.Companion Companion = new SetupFragmentDirections.Companion();

    public static final class Companion {

        public final NavDirections toBenefits() {
            return new ActionOnlyNavDirections(R.id.action_navigation_setup_to_navigation_benefits);
        }

        /**
         * Private, so Companion is the only instance.
         */
        private Companion() {}
    }
}
