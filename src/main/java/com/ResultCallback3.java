/*
 * Binder callback interface delivering a raw List; calls may throw RemoteException.
 */
package com;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ResultCallback3 extends IInterface {
    void onResult(List list) throws RemoteException;
}
