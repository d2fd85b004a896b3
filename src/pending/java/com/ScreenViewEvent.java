/*
 * A queued measurement task that reports an activity's creation to the measurement service,
 * together with the timestamp held by ActivityBase. From the supplied extras it forwards only the
 * nested screen-service bundle and drops everything else.
 */
package com;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdj;

public final class ScreenViewEvent extends ActivityBase {
   public final Bundle extras;
   public final Activity activity;
   public final ScreenTracker owner;

   public ScreenViewEvent(ScreenTracker owner, Bundle extras, Activity activity) {
      // The tracker's sdk serves as the base owner and also provides the service used in run.
      super(owner.sdk, true);
      this.extras = extras;
      this.activity = activity;
      this.owner = owner;
   }

   @Override
   public final void run() throws RemoteException {
      BaseBundle extras = this.extras;
      Bundle bundle;
      if (extras != null) {
         // Non-null extras always yield a new bundle, which stays empty unless the screen-service
         // key maps to a Bundle; any other value under that key is dropped.
         bundle = new Bundle();
         if (extras.containsKey("com.google.app_measurement.screen_service")) {
            Object o = extras.get("com.google.app_measurement.screen_service");
            if (o instanceof Bundle) {
               bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) o);
            }
         }
      } else {
         // With no extras, a null bundle is passed to the service.
         bundle = null;
      }
      MeasurementService service = owner.sdk.service;
      // The service must be present before the call.
      NullGuard.check(service);
      Activity activity = this.activity;
      long timestamp = this.timestamp;
      service.onActivityCreatedByScionActivityInfo(zzdj.h(activity), bundle, timestamp);
   }
}
