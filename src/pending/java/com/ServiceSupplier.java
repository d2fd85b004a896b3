/*
 * A ValueSupplier that builds nothing until get runs; each call then hands the stored class and
 * factory to ServiceFactory.create.
 */
package com;

public final class ServiceSupplier implements ValueSupplier {
    public final Class serviceClass;
    public final ServiceSource.Factory factoryRef;

    public ServiceSupplier(final Class serviceClass, final DefaultServiceSource.Factory factoryRef) {
        this.serviceClass = serviceClass;
        this.factoryRef = factoryRef;
    }

    @Override
    public final Object get() {
        return ServiceFactory.create(this.serviceClass, this.factoryRef);
    }
}
