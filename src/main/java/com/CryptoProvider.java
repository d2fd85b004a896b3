/*
 * Declares key storing, encryption and decryption as calls that take a coroutine continuation and
 * return Object, the shape of Kotlin suspending calls, plus a cipher algorithm query and a reset.
 */
package com;

import javax.crypto.Cipher;

import org.jetbrains.annotations.NotNull;

public interface CryptoProvider {
    Object storeKey(@NotNull String str, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    Object encryptData(@NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    Object decryptData(@NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    String getAlgorithm(@NotNull Cipher cipher);

    void reset();
}
