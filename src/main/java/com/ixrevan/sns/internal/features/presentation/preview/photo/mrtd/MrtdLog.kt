/*
 * Writes debug messages and optional throwables through SnsNfcLog tagged "SnsMRTD", passing each
 * caller's tag along.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import com.ixrevan.sns.internal.log.SnsNfcLog

internal object MrtdLog {
    fun log(tag: String, message: String, throwable: Throwable? = null) {
        SnsNfcLog.tagged("SnsMRTD").d(tag, message, throwable)
    }
}
