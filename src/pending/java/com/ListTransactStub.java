/*
 * Handles binder transaction code 2 by reading a typed list of zzov from the parcel and passing it
 * to onResult.
 */
package com;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzov;

import java.util.ArrayList;

public abstract class ListTransactStub extends BaseBinderStub implements ResultCallback3 {
    public ListTransactStub(String str) {
        super(str);
    }

    @Override
    public final boolean onTransactCall(int code, Parcel parcel, Parcel reply) throws RemoteException {
        // Any other code returns false, which leaves the transaction unhandled here.
        if (code != 2) {
            return false;
        }
        ArrayList list = parcel.createTypedArrayList(zzov.CREATOR);
        ParcelUtil.verifyRead(parcel);
        ((ListResultReceiver) this).onResult(list);
        return true;
    }
}
