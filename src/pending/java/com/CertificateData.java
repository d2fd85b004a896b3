/*
 * Serves a fixed set of certificate bytes over Binder and compares certificates by their content.
 * The constructor hashes the given bytes once with Arrays.hashCode, and that hash backs hashCode,
 * getHash and transaction code 2, while code 1 replies with the subclass's bytes in a wrapper.
 * equals checks the cheap hash first and fetches and compares the other side's bytes only on a
 * match.
 */
package com;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateData extends BinderStub implements CertificateInterface {
    public static final int DEFAULT_VALUE;
    public final int hash;

    static {
        DEFAULT_VALUE = 0;
    }

    public CertificateData(final byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData");
        // The array length must be exactly 25 for the argument check to pass.
        Preconditions.checkArgument(bytes.length == 25);
        this.hash = Arrays.hashCode(bytes);
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final IObjectWrapper getWrapper() {
        return new ByteArrayWrapper<byte[]>(this.getCertificateBytes());
    }

    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2) throws RemoteException {
        // Codes other than 1 and 2 return false and write nothing; for handled codes
        // writeNoException goes first so the reply starts with a success marker.
        if (n != 1) {
            if (n != 2) {
                return false;
            }
            parcel2.writeNoException();
            parcel2.writeInt(this.hash);
            return true;
        }
        else {
            final IObjectWrapper wrapper = this.getWrapper();
            parcel2.writeNoException();
            ParcelUtils.writeObject(parcel2, wrapper);
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    public static byte[] toLatin1Bytes(final String s) {
        try {
            // ISO-8859-1 is a charset every Java platform must support, so the catch is not
            // expected to run.
            return s.getBytes("ISO-8859-1");
        }
        catch (final UnsupportedEncodingException ex) {
            throw new AssertionError((Object)ex);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (o != null) {
            if (o instanceof CertificateInterface) {
                try {
                    final CertificateInterface certificateInterface = (CertificateInterface)o;
                    // Different hashes give false at once; equal hashes still need the byte
                    // comparison, since different arrays can share a hash.
                    if (certificateInterface.getHash() == this.hash) {
                        final IObjectWrapper wrapper = certificateInterface.getWrapper();
                        if (wrapper != null) {
                            return Arrays.equals(this.getCertificateBytes(), (byte[]) ByteArrayWrapper.unwrap(wrapper));
                        }
                    }
                }
                catch (final RemoteException ex) {
                    Log.e("GoogleCertificates", "Failed to get Google certificates from remote", (Throwable)ex);
                }
            }
        }
        return false;
    }
}
