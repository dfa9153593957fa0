/*
 * Gives navigation targets from the account screen: the shared companion object's toSettings
 * returns a fresh argument-free NavDirections for the account-to-settings action id.
 */
package account.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ke.co.mtiba.member.R;

public final class AccountFragmentDirections {
    public static final Actions companion = new Actions(null);

    public static final class Actions {
        private Actions() {
        }

        public Actions(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections toSettings() {
            return new ActionOnlyNavDirections(R.id.action_navigation_account_to_navigation_settings);
        }
    }
}
