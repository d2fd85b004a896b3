/*
 * Task that reports the current screen's name and class to the client's MeasurementManager. It
 * passes along the stored screen info and the activityId it inherits from AsyncTaskBase.
 */
package com;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdj;

public final class SetScreenNameTask extends AsyncTaskBase {
   public final zzdj screenInfo;
   public final String screenName;
   public final String screenClass;
   public final MeasurementClient owner;

   public SetScreenNameTask(MeasurementClient client, zzdj screenInfo, String screenName, String screenClass) {
      super(client, true);
      this.screenInfo = screenInfo;
      this.screenName = screenName;
      this.screenClass = screenClass;
      this.owner = client;
   }

   @Override
   public final void runTask() throws RemoteException {
      MeasurementManager manager = this.owner.measurementManager;
      // The manager is read from the client when the task runs, not when it is created, and is
      // checked for null before it is used.
      Preconditions.checkNotNull(manager);
      manager.setCurrentScreenByScionActivityInfo(this.screenInfo, this.screenName, this.screenClass, this.activityId);
   }
}
