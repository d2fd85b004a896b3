/*
 * Returns the result of the authenticator's cipher provider, callable only from coroutines.
 */
package com

public suspend fun BiometricAuthenticator.authenticate(): Any? {
    return cipherProvider.provide()
}
