/*
 * Suspends 300 ms, then reports FeedbackRated with the rating read after that pause and sets the
 * shared visibility flag to false.
 */
package com.dorledor.feature.economicCalendar.eventList

import androidx.compose.runtime.MutableState
import com.EventHandler2
import com.FeedbackRated
import com.FeedbackResult
import com.FeedbackState
import kotlinx.coroutines.delay

// Waits briefly, then sends the chosen rating and hides the feedback.
class FeedbackDelayJob(
    private val result: EventHandler2<in FeedbackResult>,
    private val state: FeedbackState,
    private val isFeedbackVisible: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // If the caller's coroutine is cancelled during this delay, neither the result nor the
        // hiding happens.
        delay(300L)
        result(FeedbackRated(state.rating()))
        isFeedbackVisible.value = false
    }
}
