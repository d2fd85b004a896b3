/*
 * Saved state of a suspended PinCodeStorageImpl.getPinCodeDecodeCipher call; resuming stores the
 * result and calls that method again with this frame.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(c = "com.pellaza.coreSecurity.PinCodeStorageImpl", f = "PinCodeStorage.kt", l = {74}, m = "getPinCodeDecodeCipher")
public final class PinCodeCipherContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final PinCodeStorageImpl this$0;

    public PinCodeCipherContinuation(PinCodeStorageImpl storage, ContinuationFrame completion) {
        super(completion);
        this.this$0 = storage;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPinCodeDecodeCipher(this);
    }
}
