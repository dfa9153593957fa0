/*
 * Hands the fixed view-model class name to Dagger, throwing if it were null.
 */
package account.navigation;


public final class AccountViewModelNameProvider {
    public static String provideViewModelClassName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AccountViewModelName.viewModelClassName());
    }
}
