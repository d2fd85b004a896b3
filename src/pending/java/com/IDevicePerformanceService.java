/*
 * Binder interface with one call that hands a callbacks object to a remote service. Stub is the
 * base for the service side. Its nested Proxy2 is the client side, which writes the callbacks
 * binder into a Parcel and sends it as transaction 1.
 */
package com;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public interface IDevicePerformanceService extends IInterface {
    void requestDevicePerformance(@NonNull DevicePerformanceCallbacksStub callbacks) throws RemoteException;

    public abstract class Stub extends ResultStub implements IDevicePerformanceService {
        public static final int NO_FLAGS = 0;

        public static final class Proxy2 extends BaseProxy implements IDevicePerformanceService {
            @Override
            public final void requestDevicePerformance(@NonNull DevicePerformanceCallbacksStub callbacks) throws RemoteException {
                Parcel data = Parcel.obtain();
                // The interface token written first has to match the descriptor that the receiving
                // stub checks, or the remote side rejects the call.
                data.writeInterfaceToken("com.google.android.gms.deviceperformance.internal.IDevicePerformanceService");
                int parcelFlag = ParcelHelper.value;
                data.writeStrongBinder(callbacks);
                Parcel reply = Parcel.obtain();
                try {
                    // Flag 0 makes the call synchronous, so transact blocks until the reply
                    // arrives. readException then rethrows any exception the remote side wrote
                    // into the reply.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }

            public Proxy2(IBinder binder) {
                super(binder);
            }
        }
    }
}
