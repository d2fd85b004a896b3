/*
 * Routes debug and error messages, with an optional throwable, to one SnsNfcLog logger under a
 * single fixed name, keeping each caller's own tag.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.utils

import com.ixrevan.sns.internal.log.SnsNfcLog

internal object ProoFaceLogger {

    @JvmStatic
    fun logDebug(tag: String, message: String, throwable: Throwable? = null) {
        SnsNfcLog.logger("SumSubProoface").d(tag, message, throwable)
    }

    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        SnsNfcLog.logger("SumSubProoface").e(tag, message, throwable)
    }
}
