/*
 * A Binder interface, extending IInterface, for a remote service that takes zzr values together
 * with related parcels, bundles and strings. Every method is declared to throw RemoteException, so
 * callers must handle a failed cross-process call. Most methods return nothing; some return a
 * List, String, byte array or zzap, and requestBundle and requestParcel also take a callback
 * object.
 */
package com;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzpc;
import com.google.android.gms.measurement.internal.zzqb;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public interface ConsentService extends IInterface {
    void handleInfo(zzr info) throws RemoteException;

    /**
     * List results are raw, so callers cast the elements themselves.
     */
    List listByInfo(String first, String second, zzr info) throws RemoteException;

    void refreshInfo(zzr info) throws RemoteException;

    void sendParcel(zzbh parcel, zzr info) throws RemoteException;

    void requestBundle(zzr info, Bundle bundle, BundleCallback callback) throws RemoteException;

    List listByNames(String first, String second, String third) throws RemoteException;

    /**
     * Takes the same three strings as listByNames, plus a boolean.
     */
    List listByNamesFlagged(String first, String second, String third, boolean flag) throws RemoteException;

    String getStringFor(zzr info) throws RemoteException;

    byte[] encodeParcel(zzbh parcel, String value) throws RemoteException;

    void resetInfo(zzr info) throws RemoteException;

    void applySettings(zzr info, zzag settings) throws RemoteException;

    zzap getParcel(zzr info) throws RemoteException;

    void clearInfo(zzr info) throws RemoteException;

    void sendTimed(long time, String first, String second, String third) throws RemoteException;

    List listByInfoFlagged(String first, String second, boolean flag, zzr info) throws RemoteException;

    void sendBundle(Bundle bundle, zzr info) throws RemoteException;

    void syncInfo(zzr info) throws RemoteException;

    void requestParcel(zzr info, zzpc parcel, ParcelCallback callback) throws RemoteException;

    void registerInfo(zzr info) throws RemoteException;

    void updateInfo(zzr info) throws RemoteException;

    void storeParcel(zzai parcel, zzr info) throws RemoteException;

    void putParcel(zzqb parcel, zzr info) throws RemoteException;
}
