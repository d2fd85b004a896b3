/*
 * Wraps an owner object and forwards commitPending to a call on a field of that owner.
 */
package com;

public final class FragmentTransactionRunner {
    public final androidx.fragment.app.e.a owner;

    public FragmentTransactionRunner(androidx.fragment.app.e.a fragmentContainer) {
        this.owner = fragmentContainer;
    }

    public final void commitPending() {
        this.owner.d.P();
    }
}
