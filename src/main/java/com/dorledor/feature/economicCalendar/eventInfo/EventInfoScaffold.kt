/*
 * Renders the full-screen event info view for a state. Loading shows a plain loading indicator,
 * and an error shows a retry panel that sends FetchEcEvent with the screen's ids. A loaded state
 * shows an AppScaffold with a back top bar and the event title.
 */
package com.dorledor.feature.economicCalendar.eventInfo

import androidx.compose.runtime.Composable
import com.AppScaffold
import com.AppTheme
import com.ErrorPanel
import com.EventHeader
import com.EventInfoState
import com.Loading
import com.TopBarType

@Composable
fun EventInfoScaffold(
    eventId: Long,
    groupId: Long,
    state: EventInfoState,
    observer: ScaffoldFunctionObserver
) {
    when (state) {
        is EventInfoState.Loading -> Loading()

        is EventInfoState.Loaded -> ScaffoldContent(state, observer)

        is EventInfoState.Error -> ErrorPanel(
            onClick = {
                observer.onEvent(FetchEcEvent(eventId, groupId))
            }
        )
    }
}

@Composable
fun ScaffoldContent(state: EventInfoState.Loaded, observer: ScaffoldFunctionObserver) {
    AppScaffold(
        state.data.event.title,
        topBarType = TopBarType.Back,
        containerColor = AppTheme.colors.bgSecondary,
    ) { innerPadding ->
        EventHeader(state, innerPadding.calculateTopPadding(), observer)
    }
}
