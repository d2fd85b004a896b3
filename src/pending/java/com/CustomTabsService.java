/*
 * Binder interface for a Custom Tabs service with three calls: warming up, opening a session with
 * a callback, and hinting that a url may be launched. Proxy2 is the client side. Each of its calls
 * obtains a request parcel and a reply parcel, writes the interface token and the arguments,
 * transacts over remote with a per-call code, and rethrows any remote exception from the reply. It
 * then reads an int where non-zero means true, and recycles both parcels in finally so they return
 * to the pool even when the call fails.
 */
package com;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
   boolean mayLaunchUrl(TabsCallback callback, Uri url, Bundle extras) throws RemoteException;

   boolean warmup() throws RemoteException;

   boolean newSession(TabsCallback sessionToken) throws RemoteException;

   abstract class Stub extends Binder implements CustomTabsService {
      public static final int VERSION;

      static {
         VERSION = 0;
      }

      public static final class Proxy2 implements CustomTabsService {
         /**
          * Binder of the remote service; it must be set before any call, since every method
          * transacts on it.
          */
         public IBinder remote;

         @Override
         public final boolean mayLaunchUrl(TabsCallback callback, Uri url, Bundle extras) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               boolean launched = true;
               data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               data.writeStrongInterface(callback);
               // A 1 or 0 marker precedes the optional url so the receiver knows whether a Uri
               // follows.
               if (url != null) {
                  data.writeInt(1);
                  url.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // extras must be non-null: it is written after a 1 marker with no null check.
               data.writeInt(1);
               extras.writeToParcel(data, 0);
               data.writeTypedList(null);
               this.remote.transact(4, data, reply, 0);
               reply.readException();
               return reply.readInt() != 0 ? launched : false;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public final boolean warmup() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               // After the token, warmup sends a single long as its argument.
               data.writeLong(0L);
               this.remote.transact(2, data, reply, 0);
               reply.readException();
               boolean result;
               if (reply.readInt() != 0) {
                  result = true;
               } else {
                  result = false;
               }

               return result;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }

         @Override
         public final boolean newSession(TabsCallback sessionToken) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               data.writeStrongInterface(sessionToken);
               this.remote.transact(3, data, reply, 0);
               reply.readException();
               boolean result;
               if (reply.readInt() != 0) {
                  result = true;
               } else {
                  result = false;
               }

               return result;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }
}
