/*
 * Gets the Beneficiary box from the BoxStore through ObjectBoxModule; a null result from the
 * module raises a NullPointerException here.
 */
package app.di2;

import com.bravelix.common.models.Beneficiary;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;

public final class BeneficiaryBoxFactory {
    public static Box<Beneficiary> create(ObjectBoxModule module, BoxStore boxStore) {
        return Preconditions.checkNotNullFromProvides(
                module.provideBeneficiaryBox(boxStore)
        );
    }
}
