package com.ixrevan.sns.internal.fingerprint.tools.threading.safe

import com.ixrevan.sns.internal.log.SnsNfcLog
import com.ixrevan.sns.internal.log.logError

internal object TimeoutGuard {

    // Set on a thread while it runs a timed block; nested timed runs on it are reported.
    private val illegalUsageFlag: ThreadLocal<Boolean> = ThreadLocal()

    fun isFlagSet(): Boolean {
        // An unset value on this thread reads as false.
        return illegalUsageFlag.get() ?: false
    }

    fun setFlag() {
        illegalUsageFlag.set(true)
    }

    fun clearFlag() {
        // Removed rather than set to false, so pooled threads hold no leftover value.
        illegalUsageFlag.remove()
    }

    fun logIllegalUsage() {
        SnsNfcLog.logError("Safe", "logIllegalSafeWithTimeoutUsage", IllegalStateException("logIllegalSafeWithTimeoutUsage"))
    }

}
