/*
 * Draws the economic calendar list from a ComposeOwner state and turns every tap into a
 * CalendarScreenEvent for onEvent. EventListContent picks between loading, an error panel and the
 * loaded list. EventList keeps one piece of local state: the filter slot whose bottom sheet is
 * open, which the chips set and the sheets clear. Impact choices, country filters, event taps,
 * retries and feedback all leave through the same onEvent.
 */
package com.dorledor.feature.economicCalendar.eventList

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AppScaffold
import com.AppTheme
import com.CalendarEvent
import com.CalendarViewModel
import com.EconomicCalendarEffectHandler
import com.CalendarScreenEvent
import com.ComposeOwner
import com.ErrorPanel
import com.EventCard
import com.EventHandler2
import com.FilterAction
import com.ImpactToggled
import com.filterSheet
import com.titleRes
import com.FeedbackDismissed
import com.Loading
import com.RatingResult
import com.pellaza.pa.markets.R

/*
 * The economic calendar list screen (written: the first-commit EventListContent/EconomicCalendarContent is only its
 * recomposition lambda): the filter chips (the impact chip opens the impact sheet, the countries chip the first-commit
 * countries sheet, filterSheet), the events (a tap opens the event's info) and, when [noEventFeedbackEnabled]
 * and the state asks, the feedback card.
 */

/** The view model's store and effect handler, under the destination's names. */
val CalendarViewModel.store get() = presenter
/**
 * effectHandler reads the view model's stateHolder, while store above reads presenter.
 */
val CalendarViewModel.effectHandler: EconomicCalendarEffectHandler get() = stateHolder

/**
 * The feedback card shows only when both noEventFeedbackEnabled and the loaded state's
 * showFeedback are true; with the flag false the card never appears.
 */
@Composable
fun EventListContent(
    uiState: ComposeOwner,
    noEventFeedbackEnabled: Boolean,
    onEvent: (CalendarScreenEvent) -> Unit,
) {
    // The scaffold's padding goes on the Box, so each state sits clear of the scaffold's bars.
    AppScaffold(stringResource(R.string.app_more_economic_calendar_title)) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The when covers every ComposeOwner case: Initial shows the loader, Failed shows an
            // error panel and Loaded shows the list.
            when (uiState) {
                is ComposeOwner.Initial -> Loading()
                // The error panel's only action is sending CalendarScreenEvent.Retry.
                ComposeOwner.Failed -> ErrorPanel(onClick = { onEvent(CalendarScreenEvent.Retry) })
                is ComposeOwner.Loaded -> EventList(uiState, noEventFeedbackEnabled && uiState.showFeedback, onEvent)
            }
        }
    }
}

/**
 * ModalBottomSheet is experimental Material3 API, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EventList(state: ComposeOwner.Loaded, showFeedback: Boolean, onEvent: (CalendarScreenEvent) -> Unit) {
    // Null means no sheet is open; otherwise this holds the chip whose sheet is open. It is held
    // with remember, not rememberSaveable, so an open sheet is not restored after the screen is
    // recreated.
    var sheet by remember { mutableStateOf<ComposeOwner.Slots?>(null) }
    // The value is read into a local val because a delegated var can't be smart cast. Slots other
    // than Impact and Countries open nothing.
    when (val chip = sheet) {
        is ComposeOwner.Slots.Impact -> ModalBottomSheet(onDismissRequest = { sheet = null }) {
            // Every impact is listed and ticked when the chip's own impacts contain it. A tap
            // closes the sheet before sending ImpactToggled, so one opening changes one impact.
            CalendarEvent.ImpactItem.entries.forEach { impact ->
                Text(
                    text = stringResource(impact.titleRes) + if (impact in chip.impacts) " ✓" else "",
                    color = AppTheme.colors.textPrimary,
                    modifier = Modifier.fillMaxWidth().clickable { sheet = null; onEvent(ImpactToggled(impact)) }.padding(16.dp),
                )
            }
        }
        is ComposeOwner.Slots.Countries -> ModalBottomSheet(onDismissRequest = { sheet = null }) {
            // Both arguments are state.countries. Each event the sheet sends is cast to
            // CalendarScreenEvent before it goes to onEvent, so filterSheet must only send such
            // events.
            filterSheet(state.countries, state.countries, EventHandler2 { event ->
                onEvent(event as CalendarScreenEvent)
                // Only apply closes the sheet, and only after the event has been forwarded; other
                // filter events leave it open.
                if (event == FilterAction.OnApplyFilter) sheet = null
            })
        }
        else -> Unit
    }
    Column(Modifier.fillMaxSize()) {
        // The row scrolls sideways, so any number of chips fits.
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A chip's tap stores that filter slot, which opens its sheet on the next
            // recomposition.
            state.filters.forEach { FilterChip(it.title) { sheet = it } }
        }
        // The feedback card sits between the chips and the events.
        if (showFeedback) FeedbackCard(onEvent)
        // An empty event list shows the empty message instead of the LazyColumn.
        if (state.events.isEmpty()) {
            Text(
                text = stringResource(R.string.app_more_economic_calendar_empty),
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.body,
                modifier = Modifier.padding(16.dp),
            )
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                // Rows are keyed by event id, so they keep their state when the list changes. Ids
                // must be unique, since LazyColumn rejects duplicate keys.
                items(state.events, key = { it.id }) { event ->
                    EventCard(event, onClick = { onEvent(CalendarScreenEvent.EventClick(event)) })
                }
            }
        }
    }
}

/**
 * The border comes before clickable and padding, so the rounded outline bounds the whole tappable
 * area, padding included.
 */
@Composable
private fun FilterChip(title: String, onClick: () -> Unit) {
    Text(
        text = title,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body,
        modifier = Modifier
            .border(1.dp, AppTheme.colors.outline, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    )
}

/** "Was this useful?" with five stars (a tap rates) and a close mark. */
@Composable
private fun FeedbackCard(onEvent: (CalendarScreenEvent) -> Unit) {
    // The first padding is the margin outside the outline, and the second is the space inside it.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .border(1.dp, AppTheme.colors.outline, RoundedCornerShape(12.dp))
            .padding(12.dp),
    ) {
        // The title takes the remaining width, which keeps the close mark at the row's end.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.app_economic_calendar_event_feedback_title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
                modifier = Modifier.weight(1f),
            )
            // The close mark sends FeedbackDismissed.
            Text(
                text = "✕",
                color = AppTheme.colors.secondary,
                modifier = Modifier.clickable { onEvent(FeedbackDismissed) }.padding(4.dp),
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Star n sends RatingResult(n), so the third star sends RatingResult(3). Every star
            // has the same colour, so no chosen score is shown.
            for (score in 1..5) {
                Text(
                    text = "★",
                    color = AppTheme.colors.accent,
                    style = AppTheme.typography.bold20,
                    modifier = Modifier.clickable { onEvent(RatingResult(score)) }.padding(4.dp),
                )
            }
        }
    }
}
