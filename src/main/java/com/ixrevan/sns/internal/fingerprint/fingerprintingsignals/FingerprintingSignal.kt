package com.ixrevan.sns.internal.fingerprint.fingerprintingsignals

/** One value collected about the device for the SDK's fingerprint. */
internal interface FingerprintingSignal<T> {
    val value: T
}
