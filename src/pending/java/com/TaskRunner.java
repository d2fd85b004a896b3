/*
 * Runnable whose job is chosen by kind. Kind 0 reads a configuration flag into a waiting
 * AtomicReference, and any other kind reports the current screen to a consent service.
 */
package com;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner implements Runnable {

   public final int kind;
   public final Object payload;
   public final TaskOwner owner;

   public TaskRunner(TaskOwner owner, Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            AtomicReference reference = (AtomicReference)this.payload;
            // The payload reference is both the lock and the result slot. The notify in finally
            // wakes the waiter even if reading the flag throws, but that exception still
            // propagates.
            synchronized (reference) {
               try {
                  final AppMeasurement appMeasurement = ((AppMeasurementService)this.owner).appMeasurement;
                  reference.set(appMeasurement.config.getFlag(appMeasurement.identity().getAppId(), FeatureFlags.configFlag));
               } finally {
                  ((AtomicReference)this.payload).notify();
               }
            }

            return;
         }
         default: {
            final ConsentSettingsTask ctask = (ConsentSettingsTask)this.owner;
            final ConsentService consentService = ctask.service;
            final AppMeasurement appMeasurement = ctask.appMeasurement;
            // With no bound service the screen is not sent; only an error is logged.
            if (consentService == null) {
               final DiagnosticLogger logger = appMeasurement.logger;
               AppMeasurement.checkInitialized(logger);
               logger.errors.log("Failed to send current screen to service");
            } else {
               try {
                  final ScreenPayload screen = (ScreenPayload)this.payload;
                  // A null payload sends timestamp 0 with no name or class, but the package name
                  // is still passed.
                  if (screen == null) {
                     consentService.setCurrentScreen(0L, null, null, appMeasurement.context.getPackageName());
                  } else {
                     consentService.setCurrentScreen(screen.timestamp, screen.name, screen.className, appMeasurement.context.getPackageName());
                  }

                  // Called only after setCurrentScreen returns without a RemoteException.
                  ctask.onServiceCalled();
               } catch (RemoteException e) {
                  final DiagnosticLogger logger = ctask.appMeasurement.logger;
                  AppMeasurement.checkInitialized(logger);
                  logger.errors.logException(e, "Failed to send current screen to the service");
               }
            }

            return;
         }
      }
   }
}
