package app.phenotype;

import android.os.IInterface;

/**
 * The Phenotype service's binder interface (descriptor com.google.android.gms.phenotype.internal.IPhenotypeService),
 * as PhenotypeClient hands it out.
 */
public interface IPhenotypeService extends IInterface
{
}
