/*
 * Task that, once executed, tells the measurement service that the held activity has started,
 * along with the task's timestamp.
 */
package com;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdj;

public final class ActivityStartedTask extends ActivityBase {
    public final Activity activity;
    public final ActivityOwner owner;

    public ActivityStartedTask(ActivityOwner activityOwner, Activity activity) {
        // The owner's client and true go to the base class, which supplies the timestamp used in
        // execute.
        super(activityOwner.client, true);
        this.activity = activity;
        this.owner = activityOwner;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService service = this.owner.client.service;
        // The service must be present by the time execute runs; checkNotNull fails otherwise.
        Checks.checkNotNull(service);
        service.onActivityStartedByScionActivityInfo(zzdj.h(this.activity), this.timestamp);
    }
}
