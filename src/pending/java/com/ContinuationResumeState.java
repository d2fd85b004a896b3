/*
 * Completion state built on FailedCompletion that adds an int field, updated atomically through a
 * shared AtomicIntegerFieldUpdater.
 */
package com;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ContinuationResumeState extends FailedCompletion {
    /**
     * The updater finds its field by name, so renaming _resumed$volatile makes this initializer
     * throw when the class loads.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(
            ContinuationResumeState.class, "_resumed$volatile");
    private volatile int _resumed$volatile;

    public ContinuationResumeState() {
        super(null, false);
        // this constructor always fails
        throw null;
    }

    public ContinuationResumeState(Throwable th, boolean z) {
        super(th, z);
    }
}
