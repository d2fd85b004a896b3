/*
 * Wraps an alerts Store in a view model. Its initial state takes the event's country code and id
 * from the provider, and commands pass through a TrackingReducer that combines the reducer with
 * the settings tracker.
 */
package com

class StoreHolder2(
    stateReducer: StateReducer3,
    eventProvider: AlertsEventProvider,
    settingsTracker: AlertsSettingsTracker
): CloseableViewModel() {

    val store = Store(
        state = AlertsEventState(
            eventCountryCode = eventProvider.countryCode,
            eventId = eventProvider.eventId
        ),
        commandsCollector = TrackingReducer(stateReducer, settingsTracker),
        eventProviders = listOf(eventProvider)
    )

    init {
        // The store property is initialized above this block, so it exists before it is launched
        // in the view model's scope.
        store.launch(Binding.scopeOf(this))
    }
}
