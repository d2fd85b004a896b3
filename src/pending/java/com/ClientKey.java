/*
 * Implements ApiSpec.AnyKey; its equals and hashCode throw instead of returning a value.
 */
package com;

public final class ClientKey implements ApiSpec.AnyKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
