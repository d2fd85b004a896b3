/*
 * Binder stub that receives a media performance class result from a remote call. Transaction 1
 * carries an optional Status and an optional MediaPerformanceClassResult. After checking that all
 * parcel data was read, it completes the callback's CompletionSource: with the result's value on
 * success, or with an exception built from the Status on failure.
 */
package com;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.deviceperformance.MediaPerformanceClassResult;

public class ResultStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions and go to Binder first; user codes must
        // carry this interface's token.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, reply, flags)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // The cast requires this instance to be a DevicePerformanceCallbacks.
        DevicePerformanceCallbacks callbacks = (DevicePerformanceCallbacks) this;
        if (i != 1) {
            return false;
        }
        Parcelable.Creator<Status> creator = Status.CREATOR;
        int marker = ParcelUtils.MARKER;
        // Each nullable parcelable is preceded by an int flag, and 0 means null with nothing more
        // read for it.
        Object statusObject = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
        Parcelable.Creator<MediaPerformanceClassResult> resultCreator = MediaPerformanceClassResult.CREATOR;
        MediaPerformanceClassResult result = parcel.readInt() != 0 ? resultCreator.createFromParcel(parcel) : null;
        int dataAvail = parcel.dataAvail();
        // Leftover bytes mean the parcel layout does not match, which is reported as
        // BadParcelableException with the unread size.
        if (dataAvail <= 0) {
            Status status = (Status) statusObject;
            // Passes on the result's a field, or null when no result was sent.
            Integer num = result != null ? result.a : null;
            CompletionSource completionSource = ((DevicePerformanceCallbacksStub) callbacks).callback;
            // When status.h() is true, the task gets the result; otherwise it fails with the
            // exception derived from the status.
            if (status.h()) {
                completionSource.setResult(num);
                return true;
            }
            StatusException exception = BuildersKt.fromStatus(status);
            completionSource.task.setFailure(exception);
            return true;
        }
        throw new BadParcelableException(MessageFormat.format(dataAvail, "Parcel data not fully consumed, unread size: "));
    }
}
