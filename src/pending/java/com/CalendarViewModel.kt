package com

import com.pellaza.core.navigation2.BaseDestination
import com.dorledor.feature.economicCalendar.eventList.EconomicCalendarDestination

class CalendarViewModel(
    handle: SavedStateHandle,
    mapper: EconomicCalendarEventsMapper,
    repo: RepositoryHolder,
    filters: FilterProvider,
    state: StoreHandler,
    net: AnalyticsHandler,
    logger: EconomicCalendarAnalytics,
    val stateHolder: StateMachine
) : BaseViewModel() {
    val presenter: Store<ComposeOwner, CalendarEvent, CalendarEvent, Any, Range2>

    init {
        // Throws IllegalArgumentException when the destination is absent, and ClassCastException
        // when it is not an EconomicCalendarDestination.
        val initialNumber: FeedCategory =
            (requireNotNull(handle.get<BaseDestination>("KEY_DESTINATION")) as EconomicCalendarDestination).initialFeedCategory

        presenter = Store<ComposeOwner, CalendarEvent, CalendarEvent, Any, Range2>(
            initialState = ComposeOwner.Initial(0),
            intentullyApplier = OrderSettingsProvider(mapper, logger),
            chainables = listOf(repo, filters, state, net)
        ).also { 
            // The store is started in the view model's scope before the initial event carrying the
            // category is sent.
            it.launch(ViewModelScopes.of(this))
            it.send(CalendarEvent.Initial(initialNumber)) 
        }
    }
}
