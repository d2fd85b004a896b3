/*
 * Builds a flow body that counts down a retry wait once per second, emitting formatted retry text
 * on each tick and then a finished message. The count comes from timeValue.nanos, treated as whole
 * steps. A count of zero or less emits only the finished message. The handler's secondsLeft is
 * updated on each tick and reset to the starting count afterwards.
 */
package com

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

fun buildTimerFlow(
    timeValue: TimeValue,
    stringResource: LoginRetryTimerCommandHandler,
): suspend FlowCollector<LoginMessage>.() -> Unit = {
    if (timeValue.nanos > 0L) {
        var text = stringResource.retryMessageFormat.value as String
        try {
            text = text.format(timeValue.nanos.toString())
        } catch (exception: Exception) {
            // a broken format keeps the unformatted text
        }
        val display = LoginMessage.RetryTimerTextChanged(text)
        emit(display)
        // With nanos = 3, the text for 3 is emitted at once, then the texts for 2, 1 and 0 follow
        // one second apart.
        for (secondsLeft in timeValue.nanos - 1L downTo 0L) {
            delay(1.seconds)
            stringResource.secondsLeft = secondsLeft
            var text2 = stringResource.retryMessageFormat.value as String
            try {
                text2 = text2.format(stringResource.secondsLeft.toString())
            } catch (exception2: Exception) {
                // a broken format keeps the unformatted text
            }
            val display2 = LoginMessage.RetryTimerTextChanged(text2)
            emit(display2)
        }
        stringResource.secondsLeft = timeValue.nanos
    }
    emit(LoginMessage.RetryTimerFinished)
}
