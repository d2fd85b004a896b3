/*
 * Singleton supplier that builds one ProvidedServiceImpl at construction and returns that same
 * object from every get call.
 */
package com;

public final class ServiceProvider3 implements ValueSupplier {
    public static final ServiceProvider3 instance = new ServiceProvider3();
    public final Suppliers.InstanceSupplier provider;

    public ServiceProvider3() {
        ProvidedServiceImpl service = new ProvidedServiceImpl();
        this.provider = new Suppliers.InstanceSupplier<>(service);
    }

    @Override
    public final ProvidedService get() {
        return (ProvidedService)this.provider.instance;
    }
}
