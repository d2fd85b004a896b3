/*
 * A trigger task whose deferred step has the measurement frontend process its pending triggers.
 */
package com;

public final class DeferredTask5 extends TriggerTask {
    public final MeasurementFrontend frontend;

    public DeferredTask5(MeasurementFrontend frontend, ServiceProvider2 serviceProvider) {
        super(serviceProvider);
        this.frontend = frontend;
    }

    @Override
    public final void runDeferred() {
        frontend.processPendingTriggers();
    }
}
