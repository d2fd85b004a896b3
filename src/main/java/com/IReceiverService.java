/*
 * Binder interface that sends a Bundle to a service and gets an int back. asInterface returns the
 * in-process implementation when the binder has one, and otherwise a Proxy2 that marshals each
 * call across processes.
 */
package com;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {
  int handleBundle(Bundle bundle) throws RemoteException;

  public static abstract class Stub extends Binder implements IReceiverService {
    public static IReceiverService asInterface(IBinder binder) {
      IInterface iInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
      if (iInterface != null && iInterface instanceof IReceiverService)
        return (IReceiverService)iInterface; 
      Proxy2 proxy = new Proxy2();
      proxy.remote = binder;
      return proxy;
    }
    
    public static final class Proxy2 implements IReceiverService {
      public IBinder remote;
      
      @Override
      public final IBinder asBinder() {
        return remote;
      }
    
      @Override
      public final int handleBundle(Bundle bundle) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
          parcel1.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
          // The AIDL marker for a non-null parcelable comes before its contents; bundle must not
          // be null, since it is written without a check.
          parcel1.writeInt(1);
          bundle.writeToParcel(parcel1, 0);
          remote.transact(1, parcel1, parcel2, 0);
          // Rethrows any exception the remote side reported before the int result is read, and the
          // finally block recycles both parcels either way.
          parcel2.readException();
          return parcel2.readInt();
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        }
      }
    }
  }
}
