/*
 * When called, runs a store query for the owner's measurement service, so the query can run on
 * whichever executor receives the callable.
 */
package com;

import java.util.concurrent.Callable;

public final class ProviderQueryCallable implements Callable {
    public final String name;
    public final MeasurementProxy owner;
    public final String selection;
    public final String sortOrder;

    public ProviderQueryCallable(MeasurementProxy owner, String name, String selection, String sortOrder) {
        this.owner = owner;
        this.name = name;
        this.selection = selection;
        this.sortOrder = sortOrder;
    }

    @Override
    public final Object call() throws Exception {
        MeasurementService measurementService = this.owner.service;
        // Initialization comes before reading store and the registration check, so the query runs
        // against an initialized service.
        measurementService.ensureInitialized();
        MeasurementStore store = measurementService.store;
        MeasurementService.checkRegistered(store);
        return store.query(this.name, this.selection, this.sortOrder);
    }
}
