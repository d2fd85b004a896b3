package com;

import dagger.Lazy;

/**
 * The app's start listener for its HTTP clients: the graph hands it the per-host client table
 * lazily, and the table is built once, when the app starts and runs its listeners.
 */
public final class LazyHttpClientFactory implements HttpClientFactory {
    public final Lazy<?> hostClients;

    public LazyHttpClientFactory(Lazy<?> hostClients) {
        this.hostClients = hostClients;
    }

    @Override
    public void initialize() {
        hostClients.get();
    }
}
