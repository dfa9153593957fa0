/*
 * Gets the Transaction box from the BoxStore through ObjectBoxModule; a null box becomes a
 * NullPointerException before it can be injected.
 */
package app.di2;

import com.bravelix.common.models.Transaction;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;

public final class TransactionBoxFactory {
    public static Box<Transaction> create(ObjectBoxModule module, BoxStore boxStore) {
        return Preconditions.checkNotNullFromProvides(
                module.provideTransactionBox(boxStore)
        );
    }
}
