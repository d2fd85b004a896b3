/*
 * Emits a countdown to the holder's timer end once per second as formatted text, re-reading the
 * end time on each tick, then emits null.
 */
package com

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

private suspend fun FlowCollector<String?>.emitCountdown(holder: EmailVerificationStatusHolder) {
    var duration = (holder.timerEndMillis() - System.currentTimeMillis()).milliseconds
    // A negative remainder ends the loop. If the end time has already passed, only null is
    // emitted.
    while (duration >= Duration.ZERO) {
        emit(DecimalFormatter.formatDuration(duration))
        delay(1.seconds)
        duration = (holder.timerEndMillis() - System.currentTimeMillis()).milliseconds
    }
    emit(null)
}
