/*
 * A supplier that makes a fresh instance of the stored class on each get call. It delegates to
 * FactoryLoader.newInstance with the stored data source factory.
 */
package com;

public final class ClassSupplier implements InstanceProvider {

    public final DataSource.Factory factory;
    public final Class type;

    public ClassSupplier(Class type,
                  CachingDataSource.Factory factory) {
        this.type = type;
        this.factory =
                factory;
    }

    @Override
    public final Object get() {
        return FactoryLoader.newInstance(type,
                factory);
    }

}
