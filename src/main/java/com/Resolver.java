/*
 * Abstraction that turns a Provider, a deferred supplier of one value, into the resolved value.
 */
package com;

public interface Resolver {

    public interface Provider<T> {
        T get();
    }

    <T> T resolve(Provider<T> provider);
}
