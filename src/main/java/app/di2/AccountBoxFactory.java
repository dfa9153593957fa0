/*
 * Obtains the Account box from the given BoxStore through ObjectBoxModule, and throws a
 * NullPointerException if the module returns null.
 */
package app.di2;

import com.bravelix.common.models.Account;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;

public final class AccountBoxFactory {
    public static Box<Account> create(ObjectBoxModule module, BoxStore boxStore) {
        return Preconditions.checkNotNullFromProvides(
                module.provideAccountBox(boxStore)
        );
    }
}
