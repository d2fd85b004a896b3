/*
 * A registration step that, when register runs, adds the captured listener to the owner's
 * measurement manager.
 */
package com;

import android.os.RemoteException;

public final class MeasurementListenerRegistration extends ActivityBase {
    public final EventHandlerProxy listener;
    public final ServiceHolder3 owner;

    public MeasurementListenerRegistration(ServiceHolder3 serviceHolder3, EventHandlerProxy eventHandlerProxy) {
        // The owner and the flag true go to ActivityBase; the owner is also kept for register.
        super(serviceHolder3, true);
        this.listener = eventHandlerProxy;
        this.owner = serviceHolder3;
    }

    @Override // com.ActivityBase
    public final void register() throws RemoteException {
        ServiceHolder3 serviceHolder3 = this.owner;
        // The manager is read when register runs, not at construction, so a null manager at that
        // point fails the check.
        MeasurementManager measurementManager = serviceHolder3.measurementManager;
        Preconditions.checkNotNull(measurementManager);
        measurementManager.registerOnMeasurementEventListener(this.listener);
    }
}
