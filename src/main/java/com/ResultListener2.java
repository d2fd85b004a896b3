/*
 * Binder interface with one call that delivers a Bundle and may throw RemoteException.
 */
package com;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultListener2 extends IInterface {
  void sendBundle(Bundle bundle) throws RemoteException;
}
