/*
 * Sends a result list to the remote side as a one-way binder transaction, writing it as a typed
 * list into a fresh request parcel, so the call doesn't wait for a reply.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class RemoteListProxy extends RemoteInterfaceProxy implements ResultCallback3 {
    public RemoteListProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void onResult(List events) throws RemoteException {
        Parcel parcel = newRequestParcel();
        parcel.writeTypedList(events);
        transactOneway(parcel);
    }
}
