/*
 * A base Binder that registers itself as the local interface for a descriptor and routes incoming
 * transactions. Framework codes above LAST_CALL_TRANSACTION go to Binder's default handling first.
 * User codes must carry the matching interface token. Anything not already handled reaches
 * dispatchTransaction, which subclasses override.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa extends Binder implements IInterface
{
    private static zac zaa_2;

    protected zaa(String descriptor)
    {
        // Lets queryLocalInterface on this binder return this object when asked for the same
        // descriptor.
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        boolean superTransaction = false;
        // codes above the user transaction range are handled by the framework
        if (code > IBinder.LAST_CALL_TRANSACTION)
        {
            superTransaction = super.onTransact(code, data, reply, flags);
        }
        else
        {
            data.enforceInterface(getInterfaceDescriptor());
        }

        if (superTransaction)
        {
            return true;
        }
        else
        {
            // Also reached when the framework code was not handled by super. The default false
            // then marks the transaction unhandled.
            return dispatchTransaction(code, data, reply, flags);
        }
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        return false;
    }
}
