/*
 * Returns one fixed, fully qualified view-model class name as text.
 */
package account.navigation;

public final class AccountViewModelName {
    public static final String viewModelClassName() {
        return "com.bravelix.flows.account.AccountViewModel";
    }
}
