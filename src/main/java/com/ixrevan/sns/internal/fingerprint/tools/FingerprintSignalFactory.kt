/*
 * Builds a fingerprinting signal by invoking the given factory lambda and returning its result
 * unchanged.
 */
package com.ixrevan.sns.internal.fingerprint.tools

import com.ixrevan.sns.internal.fingerprint.fingerprintingsignals.FingerprintingSignal

internal object FingerprintSignalFactory {
    fun <T : FingerprintingSignal<*>> create(
        signalFactory: () -> T
    ): T {
        return signalFactory()
    }
}
