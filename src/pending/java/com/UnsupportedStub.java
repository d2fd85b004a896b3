/*
 * Implements UnsupportedContract with methods that all throw NullPointerException through throw
 * null, so none of them ever returns.
 */
package com;

public final class UnsupportedStub implements UnsupportedContract {
    @Override
    public final EnumLite getType() {
        throw null;
    }

    @Override
    public final boolean isReady() {
        throw null;
    }

    @Override
    public final int getCount() {
        throw null;
    }
}
