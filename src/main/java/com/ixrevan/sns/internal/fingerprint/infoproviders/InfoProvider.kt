package com.ixrevan.sns.internal.fingerprint.infoproviders

/** Reads the device's memory and storage sizes, in bytes. */
internal interface InfoProvider {
    fun getTotalMemory(): Long

    fun getTotalStorageBytes(): Long
}
