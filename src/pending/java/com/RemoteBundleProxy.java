/*
 * Binder client proxy that sends one Bundle with transaction code 1 and reads a Bundle back from
 * the reply.
 */
package com;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteBundleProxy extends RemoteInterfaceProxy implements RemoteBundleService {
  public RemoteBundleProxy(IBinder binder, String descriptor) {
    super(binder, descriptor);
  }

  @Override
  public final Bundle sendBundle(Bundle bundle) throws RemoteException {
    Parcel request = this.newRequestParcel();
    ParcelHelper.writeBundle(request, bundle);
    Parcel reply = this.transactForResult(request, 1);
    Bundle result = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
    // The reply parcel is recycled only after the Bundle has been read out of it.
    reply.recycle();
    return result;
  }
}
