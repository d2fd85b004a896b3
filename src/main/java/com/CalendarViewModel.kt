package com

import androidx.lifecycle.SavedStateHandle
import com.pellaza.core.navigation2.BaseDestination
import com.Binding as ViewModelScopes
import com.CalendarFeedbackHandler as AnalyticsHandler
import com.CalendarLoadHandler as RepositoryHolder
import com.CalendarScreenEvent as CalendarEvent
import com.CategoryOptions as FeedCategory
import com.EconomicCalendarEffectHandler as StateMachine
import com.EconomicCalendarReducer as EconomicCalendarEventsMapper
import com.dorledor.feature.economicCalendar.eventList.EconomicCalendarDestination

class CalendarViewModel(
    handle: SavedStateHandle,
    mapper: EconomicCalendarEventsMapper,
    repo: RepositoryHolder,
    net: AnalyticsHandler,
    logger: EconomicCalendarAnalytics,
    val stateHolder: StateMachine
) : BaseViewModel() {
    val presenter: Store<ComposeOwner, CalendarEvent, CalendarEvent, Any, CalendarEffect>

    init {
        // Throws IllegalArgumentException when the destination is absent, and ClassCastException
        // when it is not an EconomicCalendarDestination.
        val initialNumber: FeedCategory =
            (requireNotNull(handle.get<BaseDestination>("KEY_DESTINATION")) as EconomicCalendarDestination).initialFeedCategory

        presenter = Store<ComposeOwner, CalendarEvent, CalendarEvent, Any, CalendarEffect>(
            ComposeOwner.Initial(0),
            TrackingReducer(mapper, logger),
            listOf(repo, net)
        ).also { 
            // The store is started in the view model's scope before the initial event carrying the
            // category is sent.
            it.launch(ViewModelScopes.of(this))
            it.send(CalendarEvent.Initial(initialNumber)) 
        }
    }
}
