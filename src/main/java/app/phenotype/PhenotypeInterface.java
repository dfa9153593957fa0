/*
 * A base IInterface for binder-backed service wrappers: it keeps the binder given to its
 * constructor and returns it from asBinder.
 */
package app.phenotype;

import android.os.IBinder;
import android.os.IInterface;

public class PhenotypeInterface implements IInterface
{
    private final IBinder binder;

    protected PhenotypeInterface(IBinder binder, String descriptor)
    {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder()
    {
        return this.binder;
    }
}
