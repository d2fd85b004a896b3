package com;

import dagger.internal.Preconditions;

/**
 * A module of the app graph: AppComponent takes one instance and builds this module's bindings in
 * AppComponent.ComponentProvider.
 */
public final class NetworkModule {

    /**
     * Fails with a NullPointerException when a binding produced null; returns the value otherwise.
     */
    public static <T> T checkProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
