/*
 * Client-side binder proxy for the advertising-ID service. Each method writes the service's
 * interface token into a fresh Parcel, sends it through transactAndRead with its own transaction
 * code (1 or 2) and reads one value from the reply.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BinderProxyBase implements AdvertisingIdService {
    @Override
    public final String getAdvertisingId() throws RemoteException {

        final Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");

        // The reply for code 1 carries a single string, which is read before the reply is
        // recycled.
        final Parcel reply = transactAndRead(obtain, 1);
        final String string = reply.readString();
        reply.recycle();

        return string;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        final Parcel obtain = Parcel.obtain();

        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");

        int flags = ParcelHelper.flags;

        // Unlike getAdvertisingId, this call writes an int argument of 1 after the token and
        // before transaction code 2.
        obtain.writeInt(1);

        final Parcel reply = transactAndRead(obtain, 2);
        // Any nonzero int in the reply counts as true; 0 counts as false.
        final boolean b = reply.readInt() != 0;

        reply.recycle();

        return b;
    }

    public AdvertisingIdServiceProxy(final IBinder binder) {
        super(binder);
    }
}
