/*
 * A Binder stub that unpacks one kind of incoming transaction and hands its payload to the
 * listener implementation.
 */
package com;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzpe;

public abstract class MeasurementBinderStub extends BinderStub implements MeasurementListener {
    public MeasurementBinderStub(String str) {
        super(str);
    }

    // Transaction code 2 carries a single zzpe payload.
    @Override
    public final boolean dispatchTransaction(
            int i,
            Parcel parcel,
            Parcel parcel2)
            throws RemoteException {
        // Returning false for any other code leaves that transaction unhandled by this stub.
        if (i != 2) {
            return false;
        }
        // Reads the payload, checks that no data is left over, then casts this to
        // MeasurementListenerImpl. The cast throws ClassCastException for any other subclass.
        zzpe value = (zzpe) ParcelHelper.createTypedObject(parcel, zzpe.CREATOR);
        ParcelHelper.enforceNoDataAvail(parcel);
        ((MeasurementListenerImpl) this).onReceived(value);
        return true;
    }
}
