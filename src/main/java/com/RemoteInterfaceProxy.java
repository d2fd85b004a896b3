/*
 * Client side of a Binder interface that sends transactions to the remote IBinder. obtainData
 * gives a parcel that starts with the interface token, and the caller writes its arguments after
 * it. The call is then passed to one of the three transact methods. Each of them recycles the data
 * parcel, so the caller must not touch it afterwards. transactForResult hands the reply parcel to
 * the caller, who then owns it and must recycle it.
 */
package com;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteInterfaceProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainData() {
        Parcel obtain = Parcel.obtain();
        // The token must come first so the receiving side can check the descriptor before it reads
        // the arguments.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final void transactVoid(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            // readException rethrows any exception that the remote side wrote into the reply, so a
            // remote failure reaches the caller.
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    public final Parcel transactForResult(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    // Sends transaction code 2 as a one-way call and recycles the data parcel.
    public final void transactOneWay(Parcel parcel) throws RemoteException {
        try {
            // The null reply and flag 1 make the call one-way, so it returns without waiting and
            // no remote exception can be read back.
            this.remote.transact(2, parcel, (Parcel) null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
