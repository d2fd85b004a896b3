/*
 * Binder proxy for the measurement service. send writes the event after the interface token and
 * sends it as a one-way call, which returns without waiting for a reply.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzpe;

public final class MeasurementProxy extends RemoteInterfaceProxy implements MeasurementServiceInterface {
    public MeasurementProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void send(zzpe event) throws RemoteException {
        Parcel data = obtainData();
        // Writing after obtainData places the event after the interface token; transactOneWay then
        // recycles the parcel.
        ParcelHelper.writeParcelable(data, event);
        transactOneWay(data);
    }
}
