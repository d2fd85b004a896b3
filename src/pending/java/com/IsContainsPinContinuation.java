/*
 * Holds the suspended state of PinCodeStorageImpl.isContainsPin: the storage, the last result
 * passed in and an int label. Resuming stores that result, sets the label's sign bit and calls
 * isContainsPin again with this same continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

/**
 * Continuation that resumes {@link PinCodeStorageImpl#isContainsPin} after suspension.
 */
@CoroutineDebugMetadata(c = "com.pellaza.coreSecurity.PinCodeStorageImpl", f = "PinCodeStorage.kt", l = 53, m = "isContainsPin")
public final class IsContainsPinContinuation extends CoroutineContinuation {

    public Object result;

    public final PinCodeStorageImpl storage;

    public int label;

    public IsContainsPinContinuation(PinCodeStorageImpl storage, CoroutineContinuation continuation) {
        super(continuation);
        this.storage = storage;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // ORing keeps the lower bits as they are and sets only the sign bit, so the label becomes
        // negative.
        this.label |= Integer.MIN_VALUE;
        return this.storage.isContainsPin(this);
    }
}
