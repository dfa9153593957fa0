/*
 * Opens the ObjectBox box for BeneficiaryBalance entities on the given store through
 * ObjectBoxModule, and throws a NullPointerException rather than return a null box.
 */
package app.di2;

import com.bravelix.common.models.BeneficiaryBalance;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;

public final class BeneficiaryBalanceBoxFactory {
    public static Box<BeneficiaryBalance> create(ObjectBoxModule module, BoxStore boxStore) {
        return Preconditions.checkNotNullFromProvides(
                module.provideBeneficiaryBalanceBox(boxStore)
        );
    }
}
