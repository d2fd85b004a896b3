package com;

/**
 * A module of the app graph: AppComponent takes one instance and builds this module's bindings in
 * AppComponent.ComponentProvider.
 */
public final class ValidationModule {

    /**
     * Fails with an IllegalArgumentException when value is negative; returns it otherwise.
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
