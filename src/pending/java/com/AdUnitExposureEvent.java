/*
 * A queued measurement task that, when run, passes an ad unit id and the timestamp held by
 * ActivityBase to the owner's measurement service.
 */
package com;

import android.os.RemoteException;

public final class AdUnitExposureEvent extends ActivityBase {
   public final String adUnitId;
   public final MeasurementSdk owner;

   public AdUnitExposureEvent(MeasurementSdk owner, String adUnitId) {
      super(owner, true);
      this.adUnitId = adUnitId;
      this.owner = owner;
   }

   @Override
   public final void run() throws RemoteException {
      MeasurementService service = this.owner.service;
      // The service must be present before the exposure call is made.
      NullGuard.check(service);
      service.beginAdUnitExposure(this.adUnitId, this.timestamp);
   }
}
