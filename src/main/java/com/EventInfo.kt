package com

import dev.olshevski.navigation.reimagined.navigate
import com.dorledor.markets.instrument.InstrumentDestination
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop
import kotlinx.collections.immutable.ImmutableList

/**
 * The economic calendar's event info (EconomicCalendarEventInfoBottomSheetDestination and the Regular one):
 * its state, events, commands and effects, the reducer (ServiceFactory's ww0), the effect handler (Zv0) and
 * the screen's small parts. The loading is EconomicCalendarEventInfoCommandHandler's.
 */
sealed interface EventInfoState {
    object Loading : EventInfoState

    object Error : EventInfoState

    /** The event's card, its description, the instruments it moves and its past releases. */
    data class Loaded(
        override val header: Data.Header,
        override val instruments: ImmutableList<Data.Item>,
        override val history: ImmutableList<Data.Item>,
    ) : EventInfoState, Data {
        /** The loaded content, as the sheet reads it (`state.data.event.title`). */
        val data: Data get() = this
    }

    interface Data {
        val header: Header
        val instruments: ImmutableList<Item>
        val history: ImmutableList<Item>

        /** The event itself: its card. */
        val event: CalendarEvent get() = header.summary

        /** The event's card and its description. */
        data class Header(val summary: CalendarEvent, val title: String)

        /** One past release: its time, the actual value (against the forecast) and the forecast. */
        open class Item(val id: Long, val date: Long, val value: Value, val description: String)

        /** An instrument the event moves (the account's instrument of that symbol); a tap opens it. */
        class RelevantInstrument(
            val title: String,
            val ticker: String,
            val symbol: InstrumentSymbol,
            val enabled: Boolean,
            description: String,
        ) : Item(0, 0, Value.Dash, description)

        /** An actual value: better than expected, worse, with no comparison, or none. */
        sealed interface Value {
            data class Colored(val annotatedText: String) : Value

            object Dash : Value

            data class Html(val annotatedText: String) : Value

            data class Plain(val text: String) : Value
        }
    }

    companion object {
        val Initial: EventInfoState = Loading
    }
}

/** The screen's events (the retry of each destination lives in its package). */
interface EventInfoRequest {
    /** Opens the event [eventId]; its history is read under [groupId]. */
    data class Load(val eventId: Long, val groupId: Long) : EventInfoRequest
}

/** The sheet came on screen (tracked). */
object EventInfoScreenOpened : EventInfoRequest

/** An instrument of the event was tapped. */
data class InstrumentRange(val instrument: EventInfoState.Data.RelevantInstrument) : EventInfoRequest

/** What the loader answers. */
sealed class EventInfoMessage : EventInfoRequest {
    class Loaded(
        val header: EventInfoState.Data.Header,
        val instruments: ImmutableList<EventInfoState.Data.Item>,
        val history: ImmutableList<EventInfoState.Data.Item>,
    ) : EventInfoMessage()

    class LoadFailed : EventInfoMessage()

    /** A live change of the loaded event (its card). */
    class Updated(val event: CalendarEvent) : EventInfoMessage()
}

/** Load the event [eventId] (history under [historyEventId]). */
data class EventInfoCommand(val eventId: Long, val historyEventId: Long)

sealed interface EventInfoEffect {
    data class OpenInstrument(val instrument: EventInfoState.Data.RelevantInstrument) : EventInfoEffect
}

/** The event info's reducer. */
class EventInfoRepository : Reducer<EventInfoState, EventInfoRequest, Any, EventInfoEffect> {
    override fun reduce(state: EventInfoState, event: EventInfoRequest): ReducerResult<EventInfoState, Any, EventInfoEffect> =
        when (event) {
            is EventInfoRequest.Load -> ReducerResult(EventInfoState.Loading, EventInfoCommand(event.eventId, event.groupId))
            is com.dorledor.feature.economicCalendar.eventInfo.Fetch ->
                ReducerResult(EventInfoState.Loading, EventInfoCommand(event.eventId, event.groupId))
            is EventInfoMessage.Loaded -> ReducerResult(EventInfoState.Loaded(event.header, event.instruments, event.history))
            is EventInfoMessage.LoadFailed -> ReducerResult(EventInfoState.Error)
            is EventInfoMessage.Updated ->
                if (state is EventInfoState.Loaded) ReducerResult(state.copy(header = state.header.copy(summary = event.event)))
                else ReducerResult(state)
            is InstrumentRange -> ReducerResult(state, effect = EventInfoEffect.OpenInstrument(event.instrument))
            else -> ReducerResult(state)
        }
}

/**
 * The event info's effects: an instrument's tap closes the sheet and opens the instrument's screen.
 */
class EventInfoEffectHandler(private val navigationState: NavigationState) {
    fun handleEffect(effect: EventInfoEffect) {
        when (effect) {
            is EventInfoEffect.OpenInstrument -> {
                navigationState.bottomSheet.pop()
                navigationState.regular.navigate(
                    InstrumentDestination(effect.instrument.ticker, effect.instrument.symbol.value, effect.instrument.title),
                )
            }
        }
    }
}

/** A box of [modifier] with a progress indicator in its middle. */
@Composable
fun Loading(modifier: Modifier = Modifier.fillMaxSize()) {
    Box(modifier = modifier) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = AppTheme.colors.accent)
    }
}

/** A narrow phone (under 360 dp wide): the history table drops its gaps. */
@Composable
fun isCompact(): Boolean = LocalConfiguration.current.screenWidthDp < 360

/** The mark before a better-than-expected value. */
@Composable
fun ColoredValueIcon() {
    Icon(painter = painterResource(R.drawable.ic_arrow_up_24), contentDescription = null, tint = AppTheme.colors.positive)
}

/** The mark before a worse-than-expected value. */
@Composable
fun HtmlValueIcon() {
    Icon(painter = painterResource(R.drawable.ic_arrow_down_24), contentDescription = null, tint = AppTheme.colors.negative)
}

/** One instrument of the event: its ticker and name; a tap sends [InstrumentRange]. */
@Composable
internal fun InstrumentItem(instrument: EventInfoState.Data.Item, handler: EventHandler2<Any?>) {
    val relevant = instrument as? EventInfoState.Data.RelevantInstrument
    Column(
        modifier = Modifier
            .widthIn(min = 120.dp)
            .border(1.dp, AppTheme.colors.outline, RoundedCornerShape(12.dp))
            .clickable(enabled = relevant?.enabled == true) { if (relevant != null) handler.handle(InstrumentRange(relevant)) }
            .padding(12.dp)
    ) {
        Text(text = relevant?.ticker ?: "", color = AppTheme.colors.primary, style = AppTheme.typography.body)
        Text(text = instrument.description, color = AppTheme.colors.secondary, style = AppTheme.typography.caption, maxLines = 1)
    }
}

/** The event's card at the top of the info. */
@Composable
internal fun EventSummary(event: CalendarEvent) {
    EventCard(event, onClick = {})
}

// The loader's names (EconomicCalendarEventInfoCommandHandlerCoroutine) for EconomicCalendarEventInfoCommandHandler's fields.
val EconomicCalendarEventInfoCommandHandler.economicCalendarInteractor: FeedRepository get() = feedRepository
val EconomicCalendarEventInfoCommandHandler.resourcesProvider: ResourceProvider get() = resourceProvider
val EconomicCalendarEventInfoCommandHandler.accountRepository: AccountsRepository get() = accountsRepository
val EconomicCalendarEventInfoCommandHandler.instrumentsRepository: MarketsRepo get() = marketsRepo
val EconomicCalendarEventInfoCommandHandler.tracker: EventInfoSource get() = eventInfoSource

/** The account's instrument of [symbol], once the account's instruments are loaded. */
fun MarketsRepo.findInstrument(accountId: Long, symbol: InstrumentSymbol) = findFavorite(accountId, symbol)

/** The value of a successful call, under the loader's name. */
val <T> RequestResult.Success<T>.data: T get() = value
