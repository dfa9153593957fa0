/*
 * Connects to the Play services phenotype service through GmsClient. The superclass binds using
 * the start action and service descriptor, checks the installed Play services version against
 * getMinApkVersion, and passes the bound binder to createServiceInterface. That method turns the
 * binder into an IInterface for callers.
 */
package app.phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class PhenotypeClient extends GmsClient
{
    public PhenotypeClient(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
    {
        super(context, looper, 51, settings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    protected final String getServiceDescriptor()
    {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    protected final String getStartServiceAction()
    {
        return "com.google.android.gms.phenotype.service.START";
    }

    @Override
    public final int getMinApkVersion()
    {
        return 11925000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder)
    {
        IInterface service;
        // A null binder yields a null service rather than a proxy.
        if (binder == null)
        {
            service = null;
        }
        else
        {
            // If the service runs in this process, queryLocalInterface returns the object itself
            // and it is used directly. Any other binder is wrapped in PhenotypeServiceProxy, which
            // makes the calls across the binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
            if (localInterface instanceof IPhenotypeService)
            {
                service = (IPhenotypeService)localInterface;
            }
            else
            {
                service = new PhenotypeServiceProxy(binder);
            }
        }

        return service;
    }
}
