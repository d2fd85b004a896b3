/*
 * Renders the event info body for one state. Loading shows a fixed-height loading box, an error
 * shows a retry panel, and a loaded state shows a scrollable column with the event title and
 * header. Header events and the retry click both go through the same EventInfoFunctionObserver.
 */
package com.dorledor.feature.economicCalendar.eventInfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ErrorPanel
import com.EventHeader
import com.EventInfoState
import com.Loading
import com.SheetTitle

@Composable
fun EventInfoContent(
    eventId: Long,
    groupId: Long,
    state: EventInfoState,
    observer: EventInfoFunctionObserver,
) {
    when (state) {
        is EventInfoState.Loading -> {
            Loading(modifier = Modifier.height(360.dp))
        }

        is EventInfoState.Loaded -> {
            LoadedEventInfo(state, observer)
        }

        is EventInfoState.Error -> {
            // The retry sends Fetch with the same event and group ids the content was given.
            ErrorPanel(
                onClick = {
                    observer.onEvent(Fetch(eventId, groupId))
                },
                modifier = Modifier.fillMaxWidth().height(420.dp),
            )
        }
    }
}

@Composable
fun LoadedEventInfo(
    state: EventInfoState.Loaded,
    observer: EventInfoFunctionObserver,
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        SheetTitle(state.data.event.title, 16.dp)
        Spacer(modifier = Modifier.height(16.dp))
        // There is no scaffold padding here, so the header gets a zero top offset.
        EventHeader(state, 0.dp, observer)
    }
}
