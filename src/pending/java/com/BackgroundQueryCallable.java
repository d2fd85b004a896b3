/*
 * Callable that queries the measurement store for an app id, origin and name on whatever thread
 * calls it, and returns the query's result.
 */
package com;

import java.util.concurrent.Callable;

public final class BackgroundQueryCallable implements Callable {
    public final String appId;
    public final String origin;
    public final String name;
    public final MeasurementServiceHost host;

    public BackgroundQueryCallable(MeasurementServiceHost host, String appId, String origin, String name) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.host = host;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        MeasurementService service = this.host.service;
        // The service is initialized first so the store read on the next line is set up, and
        // checkInitialized checks that store before the query runs.
        service.ensureInitialized();
        MeasurementStore store = service.store;
        MeasurementService.checkInitialized(store);
        return store.query(this.appId, this.origin, this.name);
    }
}
