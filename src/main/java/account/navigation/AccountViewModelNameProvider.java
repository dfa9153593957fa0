package account.navigation;

import xa.a_2;

public final class AccountViewModelNameProvider implements a_2 {
    /**
     * Supplies the view model class name through the dagger null check.
     */
    public static String provideViewModelClassName() {
        return dagger.internal.d_2.d(AccountViewModelName.viewModelClassName());
    }
}
