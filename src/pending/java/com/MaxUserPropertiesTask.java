/*
 * Task that asks the holder's MeasurementManager for the maximum user properties of one name and
 * reports the answer through the given callback.
 */
package com;

import android.os.RemoteException;

public final class MaxUserPropertiesTask extends AsyncTaskBase {
    public final String name;
    public final ResultCallback7 callback;
    public final ServiceHolder3 holder;

    public MaxUserPropertiesTask(ServiceHolder3 serviceHolder3, String str, ResultCallback7 resultCallback7) {
        super(serviceHolder3, true);
        this.holder = serviceHolder3;
        this.name = str;
        this.callback = resultCallback7;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementManager measurementManager = this.holder.service;
        // checkNotNull stops on a missing service before the remote call is made.
        Preconditions.checkNotNull(measurementManager);
        measurementManager.getMaxUserProperties(this.name, this.callback);
    }

    @Override
    public final void onError() {
        // On failure the callback receives a null result, so it still hears back.
        this.callback.onResult(null);
    }
}
