/*
 * Binder interface with one remote call that passes callbacks and a GetServiceRequest; the call
 * may fail with RemoteException.
 */
package com;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface GmsServiceCallback extends IInterface {
    void getService(@NonNull GmsCallbacks callbacks, GetServiceRequest request) throws RemoteException;
}
