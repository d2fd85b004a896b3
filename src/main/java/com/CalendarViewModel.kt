/*
 * Builds the calendar screen's store when the view model is created and starts it straight away.
 * The destination saved under KEY_DESTINATION supplies the initial feed category. The store starts
 * in the Initial(0) state, with the reducer wrapped in TrackingReducer together with the logger
 * and with the two handlers passed as a list. It is launched in a scope tied to this view model
 * and then sent an Initial event.
 */
package com

import androidx.lifecycle.SavedStateHandle
import com.pellaza.core.navigation2.BaseDestination
import com.Binding as ViewModelScopes
import com.dorledor.feature.economicCalendar.eventList.EconomicCalendarDestination

class CalendarViewModel(
    handle: SavedStateHandle,
    mapper: EconomicCalendarReducer,
    repo: CalendarLoadHandler,
    net: CalendarFeedbackHandler,
    logger: EconomicCalendarAnalytics,
    val stateHolder: EconomicCalendarEffectHandler
) : BaseViewModel() {
    val presenter: Store<ComposeOwner, CalendarScreenEvent, CalendarScreenEvent, Any, CalendarEffect>

    init {
        // Throws if the handle holds no destination under this key, and the cast throws if the
        // stored destination is of another BaseDestination type.
        val initialNumber: CategoryOptions =
            (requireNotNull(handle.get<BaseDestination>("KEY_DESTINATION")) as EconomicCalendarDestination).initialFeedCategory

        presenter = Store<ComposeOwner, CalendarScreenEvent, CalendarScreenEvent, Any, CalendarEffect>(
            ComposeOwner.Initial(0),
            TrackingReducer(mapper, logger),
            listOf(repo, net)
        ).also { 
            it.launch(ViewModelScopes.of(this))
            it.send(CalendarScreenEvent.Initial(initialNumber)) 
        }
    }
}
