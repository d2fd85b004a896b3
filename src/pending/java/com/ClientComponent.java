/*
 * Holds the providers and factories for a client's executor, store, service and other dependencies
 * as public mutable fields, and closes the store when the component is closed.
 */
package com;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ClientComponent implements Closeable {
    public InstanceProvider<Executor> executorProvider;
    public DependencyFactory dependencyFactory;
    public InstanceProvider objectProvider;
    public ProviderFactory providerFactory;
    public InstanceProvider<String> stringProvider;
    public InstanceProvider<LocalStore> storeProvider;
    public InstanceProvider<ComponentService> serviceProvider;

    /**
     * Requires storeProvider to be set and its instance to be a CloseableStore; a null provider or
     * a different store type throws instead of closing.
     */
    @Override
    public final void close() throws IOException {
        ((CloseableStore) storeProvider.get()).close();
    }
}
