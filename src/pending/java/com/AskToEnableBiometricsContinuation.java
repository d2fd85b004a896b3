/*
 * Holds the suspended state of BiometricAuthenticator.askToEnableBiometrics between resumptions.
 * Each resumption stores the delivered value in result, sets the top bit of signBits and calls the
 * method again with null as its first argument and this object as its continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.utils.biometric.BiometricAuthenticator", f = "BiometricAuthenticator.kt", l = {51, 54}, m = "askToEnableBiometrics")
public final class AskToEnableBiometricsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String label;
    public Object result;
    public int signBits;
    public final BiometricAuthenticator authenticator;

    public AskToEnableBiometricsContinuation(BiometricAuthenticator biometricAuthenticator, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.authenticator = biometricAuthenticator;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is only the sign bit, so every other bit of signBits is kept as it
        // was.
        this.signBits |= Integer.MIN_VALUE;
        return this.authenticator.askToEnableBiometrics(null, this);
    }
}
