/*
 * Runnable that fetches conditional user properties from a connected service into a shared
 * AtomicReference and wakes a thread waiting on that reference. The reference is also the lock,
 * and run holds it for the whole call. An empty list is stored when there is no service or when
 * the remote call fails.
 */
package com;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzr;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesTask implements Runnable {

   public final AtomicReference result;
   public final String appId;
   public final String origin;
   public final zzr request;
   public final ConsentSettingsTask connection;

   public ConditionalPropertiesTask(ConsentSettingsTask conn, AtomicReference result, String appId, String origin, zzr request) {
      this.result = result;
      this.appId = appId;
      this.origin = origin;
      this.request = request;
      this.connection = conn;
   }

   @Override
   public final void run() {
      AtomicReference result = this.result;
      // The lock is needed for notify, which only the monitor's owner may call, and so that a
      // waiter sees the value stored here.
      synchronized(result) {
         try {
            ConsentSettingsTask connection = this.connection;
            ConsentService service = connection.service;
            // Without a bound service the call is skipped: an error is logged with the app id and
            // origin, and an empty list is stored.
            if (service == null) {
               DiagnosticLogger logger = connection.appMeasurement.logger;
               AppMeasurement.checkInitialized(logger);
               logger.errors.logFormat("(legacy) Failed to get conditional properties; not connected to service", null, this.appId, this.origin);
               result.set(Collections.EMPTY_LIST);
               return;
            }

            if (TextUtils.isEmpty(null)) {
               zzr request = this.request;
               result.set(service.getConditionalUserProperties(this.appId, this.origin, request));
            } else {
               result.set(service.getConditionalUserPropertiesFor(null, this.appId, this.origin));
            }

            // Reached only after the remote call returns normally.
            connection.onServiceCalled();
         } catch (RemoteException e) {
            DiagnosticLogger logger = this.connection.appMeasurement.logger;
            AppMeasurement.checkInitialized(logger);
            logger.errors.logFormat("(legacy) Failed to get conditional properties; remote exception", null, this.appId, e);
            this.result.set(Collections.EMPTY_LIST);
         } finally {
            // Placed in finally so the waiter is woken even when the call failed.
            this.result.notify();
         }
      }
   }
}
