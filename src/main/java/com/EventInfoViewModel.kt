/*
 * Reads the event and group ids passed through saved state, builds the event-info Store around a
 * tracking reducer and a single command handler, starts it in the ViewModel's scope and then asks
 * it to load that event.
 */
package com

import androidx.lifecycle.viewModelScope
import java.util.Collections
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class EventInfoViewModel(
    savedStateHandle: SavedStateHandle,
    dataRepository: EventInfoRepository,
    commandHandler: EconomicCalendarEventInfoCommandHandler,
    analyticsService: CalendarAnalyticsTracker,
    val presenter: EventInfoEffectHandler,
) : ViewModel() {

    val stateMachine: Store<EventInfoState, EventInfoRequest, EventInfoRequest, Any, EventInfoEffect>

    init {
        // Both ids are required; a missing key makes error() throw IllegalStateException while the
        // ViewModel is being constructed.
        val id = savedStateHandle.get<Long>("calendar_event_id_key") ?: error("calendarEventId can't be null")
        val groupId = savedStateHandle.get<Long>("calendar_event_group_id_key") ?: error("calendarEventGroupId can't be null")

        stateMachine = Store(
            EventInfoState.Initial,
            TrackingReducer(dataRepository, analyticsService),
            Collections.singletonList(commandHandler)
        )
        stateMachine.launch(viewModelScope)
        stateMachine.send(EventInfoRequest.Load(id, groupId))
    }
}
