/*
 * Routes e-sign error and debug messages to SnsNfcLog under one fixed tag, passing the caller's
 * tag, message and optional throwable through.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import com.ixrevan.sns.internal.log.SnsNfcLog

internal object ESignLogger {
    fun logError(tag: String, message: String, exception: Throwable?) {
        SnsNfcLog.tag("SumSubESign").error(tag, message, exception)
    }

    fun logDebug(tag: String, message: String, exception: Throwable? = null) {
        SnsNfcLog.tag("SumSubESign").debug(tag, message, exception)
    }
}
