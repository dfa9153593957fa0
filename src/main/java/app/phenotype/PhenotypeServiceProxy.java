package app.phenotype;

import android.os.IBinder;

/**
 * The Phenotype service behind a remote binder, for PhenotypeClient.createServiceInterface.
 */
public class PhenotypeServiceProxy extends PhenotypeInterface implements IPhenotypeService
{
    /**
     * The constructor is package-private, so only this package creates proxies.
     */
    PhenotypeServiceProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
    }
}
