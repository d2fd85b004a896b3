/*
 * A Function0 whose work is chosen by kind: kind 0 computes a list scroll offset tied to today's
 * calendar event, and any other kind runs a callback and then launches a scroll to the top. The
 * untyped first, second and state fields are cast to whatever the chosen branch expects, so a
 * mismatch between kind and arguments throws ClassCastException only when invoke runs.
 */
package com

import android.text.format.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeferredTask(
    val first: Any?,
    val second: Any?,
    val state: BaseUiState,
    val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // Offset of today's event among the visible items, or -3.4028235E38f when none is visible.
            0 -> {
                val provider: Provider = first as Provider
                val position: DealPosition = second as DealPosition
                val eventFeedbackState: EventFeedbackState = state as EventFeedbackState
                val event: CalendarEvent? = provider.getOrNull(eventFeedbackState.currentIndex()) as CalendarEvent?
                val isEventToday = if (event != null) DateUtils.isToday(event.time) else false
                val offset: Float = if (isEventToday) {
                    val item = position.layoutInfo().visibleItems().firstOrNull { it.key == event?.id }
                    item?.offset?.toFloat() ?: -3.4028235E38f
                } else {
                    -3.4028235E38f
                }
                // With no offset from the current event, fall back to the item before it, or the
                // last item when currentIndex is -1, and return the point just past its bottom
                // edge: offset 120 and size 40 give 160.
                if (offset == -3.4028235E38f) {
                    val index: Int = if (eventFeedbackState.currentIndex() == -1) provider.lastIndex else eventFeedbackState.currentIndex() - 1
                    val previousEvent: CalendarEvent? = provider.getOrNull(index) as CalendarEvent?
                    if (previousEvent != null && DateUtils.isToday(previousEvent.time)) {
                        val previousItem = position.layoutInfo().visibleItems().firstOrNull { it.key == previousEvent.id }
                        if (previousItem != null) {
                            (previousItem.offset + previousItem.size).toFloat()
                        } else {
                            -3.4028235E38f
                        }
                    } else {
                        // The earlier event is missing or not today, so the sentinel passes
                        // through unchanged.
                        offset
                    }
                } else {
                    offset
                }
            }

            else -> {
                val action = first as Function0<Unit>
                val scope = second as CoroutineScope
                val listScrollState = state as ListScrollState
                // The action runs synchronously, and only afterwards is the scroll launched, so
                // scrollToTop happens later in the scope's coroutine.
                action()
                scope.launch {
                    listScrollState.scrollToTop()
                }
                Unit
            }
        }
    }
}
