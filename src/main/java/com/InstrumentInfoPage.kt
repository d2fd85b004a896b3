/*
 * Renders the information tab of an instrument screen in Compose. It covers the upcoming economic
 * events, the market schedule, the contract specification rows and the trading hours.
 * InstrumentInfoBody picks a loading, error or content view from the UI state.
 * InstrumentSpecifications builds the scrollable content from the Info section, the ChartEvent
 * details and the MarketStatus. Every user action is sent as an event object through one
 * EventHandler2 handler, such as OpenFullCalendar, ShowAllEconomicEvents, RefreshEconomicEvents or
 * OpenTradingHours. The only local state is the trading-hours sheet flag and the per-page heights
 * that keep the schedule pager from changing size between pages.
 */
package com

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ErrorStateContent as ErrorState
import com.InstrumentState.Loaded.ChartEvent
import com.InfoRetryClicked as RetryLoading
import com.InstrumentScreen.Section.ScheduleTab
import com.InstrumentTabRow as AppTabRow
import com.PagerTab as AppTab
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

/**
 * Bottom sheet with the full list of upcoming events for the instrument named by title. Its
 * visibility is driven only by hasMore, and dismissing it calls onMoreClick. Both the
 * full-calendar link and a tap on any event go to the same handler, so the handler tells them
 * apart by the object it receives.
 */
@Composable
fun CalendarEventsSection(
    title: String,
    events: ImmutableList<CalendarEvent>,
    hasMore: Boolean,
    onMoreClick: () -> Unit,
    onFullCalendarClick: EventHandler2<Any>
) {
    // The sheet is composed on every recomposition but is shown only while hasMore is true, so
    // opening and closing it depends on the caller changing that flag.
    BottomSheet(hasMore, onDismissRequest = onMoreClick) {
        Column {
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(id = com.pellaza.pa.markets.R.string.app_info_calendar_7_day_events_title, title),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitle1
            )
            Spacer(modifier = Modifier.height(8.dp))
            // title fills the placeholder in the button text. The click sends OpenFullCalendar
            // rather than an event.
            LinkButton(
                text = stringResource(id = com.pellaza.pa.markets.R.string.app_info_calendar_to_full_calendar_button, title),
                onClick = { onFullCalendarClick.invoke(OpenFullCalendar) },
                modifier = Modifier.padding(horizontal = 16.dp),
                style = ButtonStyle.Link
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The second argument of onEventClick is ignored, and the tapped CalendarEvent itself
            // is passed to the handler.
            EconomicEventsList(
                events = events,
                onEventClick = { event, _ -> onFullCalendarClick.invoke(event) }
            )
        }
    }
}

/**
 * Card of upcoming economic events with two layouts. When state.events is empty it shows only the
 * empty-state title and a link to the full calendar. Otherwise it shows one card per event, a
 * refresh timer for each event, and the optional "more events" link with its sheet.
 */
@Composable
fun ImportantEconomicEvents(title: String, state: InstrumentScreen.Section.Events.Loaded, handler: EventHandler2<Any>) {
    // Decides both the title resource and which of the two layouts below is used.
    val isEmpty = state.events.isEmpty()

    Column(modifier = Modifier.fillMaxWidth().background(AppTheme.colors.cardBackground)) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = if (isEmpty) com.pellaza.pa.markets.R.string.app_info_calendar_upcoming_events_empty_title else com.pellaza.pa.markets.R.string.app_info_calendar_upcoming_events_title ),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle1
        )
        Spacer(modifier = Modifier.height(14.dp))
        if (isEmpty.not()) {
            // showDivider is false only for the last card. With three events, indices 0 and 1 get
            // a divider and index 2 does not.
            state.events.forEachIndexed { idx, event ->
                EventCard(
                    event = event,
                    showDivider = idx != state.events.size - 1,
                    onClick = { handler.invoke(event) },
                )
                // Refresh the list three minutes after the event has started
                LaunchedEffect(key1 = event.id) {
                    // The effect is keyed by event.id, so a changed id restarts the timer. The
                    // timer is cancelled when the card leaves composition, for example after the
                    // list reloads without this event.
                    val timeOfListRemoving = TimeUnit.MINUTES.toMillis(3)
                    val currentTime = System.currentTimeMillis()

                    // event.time is compared with System.currentTimeMillis, so it is an epoch time
                    // in milliseconds. If an event starts 10 minutes from now, the wait is 3 + 10
                    // = 13 minutes. If it started more than 3 minutes ago, the value is zero or
                    // negative and delay returns at once, so the refresh is sent right away.
                    delay(timeOfListRemoving + event.time - currentTime)
                    handler.invoke(RefreshEconomicEvents)
                }
            }
            // The link and sheet appear only when the full list is longer than the shown list.
            // With 3 shown and 7 in more they appear; with 3 and 3 they do not.
            if (state.more.size > state.events.size) {
                Spacer(modifier = Modifier.height(16.dp))
                LinkButton(
                    text = stringResource(id = com.pellaza.pa.markets.R.string.app_info_calendar_more_events_button, title),
                    onClick = { handler.invoke(ShowAllEconomicEvents) },
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = ButtonStyle.Link
                )
                // The sheet's visibility comes from state.isAllEventsVisible, not from local
                // state. It therefore opens only after the handler reacts to ShowAllEconomicEvents
                // and supplies a new state, and it closes through HideAllEconomicEvents.
                CalendarEventsSection(
                    title = title,
                    events = state.more,
                    hasMore = state.isAllEventsVisible,
                    onMoreClick = { handler.invoke(HideAllEconomicEvents) },
                    onFullCalendarClick = handler
                )
            }
        } else {
            // Unlike the sheet's button, this text resource gets no title format argument.
            LinkButton(
                text = stringResource(id = com.pellaza.pa.markets.R.string.app_info_calendar_to_full_calendar_button),
                onClick = { handler.invoke(OpenFullCalendar) },
                modifier = Modifier.padding(horizontal = 16.dp),
                style = ButtonStyle.Link
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Main content of the info tab. A weighted, vertically scrolling column holds the events card, the
 * schedule card and the specification rows. The MT5 notice and the trading-hours sheet sit below
 * it in the outer column, so they do not scroll with the content.
 */
@Composable
fun InstrumentSpecifications(info: InstrumentScreen.Section.Info, details: ChartEvent, spec: MarketStatus, handler: EventHandler2<Any>) {
    // Local flag for the trading-hours bottom sheet. The schedule link sets it to true, and
    // dismissing the sheet sets it back to false. It is lost when this composable leaves
    // composition.
    var isMT5Hint by remember { mutableStateOf(false) }
    
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the scrolling column all the height the notice below does not use, so
        // the notice stays at the bottom of the screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            val calendar = info.calendar
            // The events block is shown only for the Loaded calendar state, and every
            // other calendar state skips it.
            if (calendar is InstrumentScreen.Section.Events.Loaded) {
                // Extra top gap taken from a composition local, so the enclosing screen can decide
                // it without passing a parameter.
                if (LocalExtraTopSpacing.current) {
                    Spacer(modifier = Modifier.height(10.dp))
                }
                ImportantEconomicEvents(details.title, calendar, handler)
                Spacer(modifier = Modifier.height(10.dp))
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.cardBackground)
                    .padding(16.dp)
            ) {
                // The card title depends on the MarketStatus variant; MarketScheduleTitle shows
                // how it is chosen.
                MarketScheduleTitle(spec)
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = info.symbol, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body2)
                // The link appears only when there is a weekday schedule to show, because the
                // sheet it opens is built from that map.
                if (info.weekdaySchedule.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(14.dp))
                    // The click opens the local sheet and also sends OpenTradingHours to the
                    // handler.
                    LinkButton(
                        text = stringResource(id = com.pellaza.pa.markets.R.string.app_info_shedule_button_see_trading_hours),
                        onClick = {
                            isMT5Hint = true
                            handler.invoke(OpenTradingHours)
                        },
                        style = ButtonStyle.Link
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.cardBackground)
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(id = com.pellaza.pa.markets.R.string.app_info_contract_specifications_title),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.subtitle1
                )
                Spacer(modifier = Modifier.height(5.dp))
                // Each specification row appears only when its value string is non-empty, so a
                // missing field removes the whole row, including its description.
                if (details.contractSize.isNotEmpty()) {
                    SpecRow(
                        titleResId = com.pellaza.pa.markets.R.string.app_instrument_info_contract_size_title,
                        value = details.contractSize,
                        descriptionResId = com.pellaza.pa.markets.R.string.app_instrument_info_contract_size_description
                    )
                }
                if (details.leverage.isNotEmpty()) {
                    // The leverage description depends on details.forex, with one text for forex
                    // instruments and one for everything else.
                    SpecRow(
                        titleResId = com.pellaza.pa.markets.R.string.app_instrument_info_leverage_title,
                        value = details.leverage,
                        descriptionResId = if (details.forex) com.pellaza.pa.markets.R.string.app_instrument_info_leverage_description_forex else com.pellaza.pa.markets.R.string.app_instrument_info_leverage_description_not_forex
                    )
                }
                if (info.executionType.isNotEmpty()) {
                    SpecRow(
                        titleResId = com.pellaza.pa.markets.R.string.app_instrument_info_execution_type_title,
                        value = info.executionType,
                        descriptionResId = com.pellaza.pa.markets.R.string.app_instrument_info_execution_type_description
                    )
                }
                if (info.commission.isNotEmpty()) {
                    SpecRow(
                        titleResId = com.pellaza.pa.markets.R.string.app_instrument_info_commission_title,
                        value = info.commission,
                        descriptionResId = com.pellaza.pa.markets.R.string.app_instrument_info_commission_description

                    )
                }
                if (details.minVolume.isNotEmpty()) {
                    SpecRow(
                        titleResId = com.pellaza.pa.markets.R.string.app_instrument_info_minimum_volume,
                        value = details.minVolume
                    )
                }
                if (details.maxVolume.isNotEmpty()) {
                    SpecRow(
                        titleResId = com.pellaza.pa.markets.R.string.app_instrument_info_maximum_volume,
                        value = details.maxVolume
                    )
                }
                if (info.hedgedMargin.isNotEmpty()) {
                    SpecRow(
                        titleResId = com.pellaza.pa.markets.R.string.app_instrument_info_hedged_margin_title,
                        value = info.hedgedMargin,
                        descriptionResId = com.pellaza.pa.markets.R.string.app_instrument_info_hedged_margin_description

                    )
                }

                if (info.swapType.isNotEmpty()) {
                    SpecRow(
                        titleResId = com.pellaza.pa.markets.R.string.app_instrument_info_swap_type_title,
                        value = info.swapType,
                        descriptionResId = com.pellaza.pa.markets.R.string.app_instrument_info_swap_type_description

                    )
                }

                if (info.tripleSwapDay.isNotEmpty()) {
                    SpecRow(
                        titleResId = com.pellaza.pa.markets.R.string.app_instrument_info_triple_swap_day_title,
                        value = info.tripleSwapDay,
                        descriptionResId = com.pellaza.pa.markets.R.string.app_instrument_info_triple_swap_day_description

                    )
                }

                // bottom = true makes SpecRow use numericTextStyle for the value. This applies
                // only to the two swap value rows.
                if (info.swapLong.isNotEmpty()) {
                    SpecRow(
                        titleResId = com.pellaza.pa.markets.R.string.app_instrument_info_swap_value_long_title,
                        value = info.swapLong,
                        descriptionResId = com.pellaza.pa.markets.R.string.app_instrument_info_swap_value_long_description,
                        bottom = true
                    )
                }

                // mt5Hint = false removes SpecRow's divider, since this is the last row in the
                // card.
                if (info.swapShort.isNotEmpty()) {
                    SpecRow(
                        titleResId = com.pellaza.pa.markets.R.string.app_instrument_info_swap_value_short_title,
                        value = info.swapShort,
                        descriptionResId = com.pellaza.pa.markets.R.string.app_instrument_info_swap_value_short_description,
                        mt5Hint = false,
                        bottom = true
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
        // This shows something only for OpenMt5. Every other MarketStatus leaves nothing
        // here.
        MtDataNotice(spec)
        // Always composed, but the sheet is visible only while isMT5Hint is true. Its dismiss
        // callback clears the flag so the link can open it again.
        TradingHoursCard(
            title = details.title,
            subtitle = info.tradingHoursSubtitle,
            weekdaySchedule = info.weekdaySchedule,
            weekendSchedule = info.weekendSchedule,
            showInfoIcon = isMT5Hint,
            onInfoClick = { isMT5Hint = false }
        )
    }
}

/**
 * Centred notice on the notice background with the medium shape. It is shown only when the status
 * is MarketStatus.OpenMt5.
 */
@Composable
fun MtDataNotice(spec: MarketStatus) {
    if (spec is MarketStatus.OpenMt5) {
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.noticeBackground, AppShapes.medium)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = com.pellaza.pa.markets.R.string.app_informer_showing_mt_5_data),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Maps the section's UI state to a view. Success shows the content, Loading shows the spinner, and
 * Error shows either the spinner or a centred retry view.
 */
@Composable
fun InstrumentInfoBody(state: InstrumentUiState<InstrumentScreen.Section.Info>, details: ChartEvent, spec: MarketStatus, handler: EventHandler2<Any>) {
    when (state) {
        is InstrumentUiState.Success -> {
            InstrumentSpecifications(state.data, details, spec, handler)
        }
        is InstrumentUiState.Loading -> {
            LoadingIndicator()
        }
        is InstrumentUiState.Error -> {
            // An Error with flag set still shows the loading indicator rather than the error view.
            // The retry button sends RetryLoading to the handler.
            if (state.flag) {
                LoadingIndicator()
            } else {
                Box(modifier = Modifier.fillMaxSize()) {
                    ErrorState(
                        modifier = Modifier.align(Alignment.Center),
                        onRetryClick = { handler.invoke(RetryLoading) }
                    )
                }
            }
        }
    }
}

/**
 * One specification line: title and optional description on the left, value on the right, and an
 * optional divider below.
 */
@Composable
fun SpecRow(
    @StringRes titleResId: Int,
    value: String,
    @StringRes descriptionResId: Int = 0,
    mt5Hint: Boolean = true,
    bottom: Boolean = false
) {
    // The left column takes weight(1f), so the value text is pushed to the right edge and long
    // titles wrap instead of overlapping it.
    Row(modifier = Modifier.padding(horizontal = 0.dp, vertical = 14.dp)) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(id = titleResId),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1
            )
            // 0 means no description. It is the default, and Android never assigns 0 as a resource
            // id, so it cannot clash with a real string.
            if (descriptionResId != 0) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(id = descriptionResId),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )
            }
        }
        // bottom wraps body1 in numericTextStyle; otherwise plain body1 is used.
        Text(
            text = value,
            color = AppTheme.colors.textPrimary,
            style = if (bottom) numericTextStyle(AppTheme.typography.body1) else AppTheme.typography.body1
        )
    }
    // mt5Hint only controls the divider drawn after the row. It defaults to true, so every row has
    // a divider unless a caller passes false.
    if (mt5Hint) {
        HorizontalDivider(color = AppTheme.colors.divider)
    }
}


/**
 * One day of the trading-hours list: the day name on the left and one line per hour range on the
 * right. Every text uses body1 when currentDay is true and body2 otherwise.
 */
@Composable
fun TradingHoursColumn(
    title: String,
    hours: List<String>,
    currentDay: Boolean,
    endScheduleItem: Boolean
) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            style = if (currentDay) AppTheme.typography.body1 else AppTheme.typography.body2
        )
        Spacer(modifier = Modifier.weight(1f))
        Column {
            // A day with no hour ranges shows the "closed" string instead of an empty column.
            if (hours.isNotEmpty()) {
                hours.forEach { time ->
                    Text(
                        text = time,
                        color = AppTheme.colors.textPrimary,
                        style = if (currentDay) AppTheme.typography.body1 else AppTheme.typography.body2
                    )
                }
            } else {
                Text(
                    text = stringResource(id = com.pellaza.pa.markets.R.string.app_info_trading_hours_status_closed),
                    color = AppTheme.colors.textPrimary,
                    style = if (currentDay) AppTheme.typography.body1 else AppTheme.typography.body2
                )
            }
        }
    }

    // Callers pass true for every entry except the last, so dividers appear only between days.
    if (endScheduleItem) {
        HorizontalDivider(color = AppTheme.colors.divider)
    }
}

/**
 * Wraps the trading-hours section in a bottom sheet. showInfoIcon controls its visibility, and
 * onInfoClick is called on dismiss.
 */
@Composable
fun TradingHoursCard(
    title: String,
    subtitle: String,
    weekdaySchedule: ImmutableMap<String, List<String>>,
    weekendSchedule: ImmutableMap<String, List<String>>,
    showInfoIcon: Boolean,
    onInfoClick: () -> Unit
) {
    // title and subtitle are passed on as instrumentType and marketState. TradingHoursSection puts
    // the first into the sheet title and uses the second to pick the highlighted day.
    BottomSheet(showInfoIcon, onDismissRequest = onInfoClick) {
        TradingHoursSection(
            instrumentType = title,
            marketState = subtitle,
            weekdaySchedule = weekdaySchedule,
            weekendSchedule = weekendSchedule
        )
    }
}

/**
 * Sheet content: a formatted title, the tabbed schedule pager, and bottom spacing.
 */
@Composable
fun TradingHoursSection(
    instrumentType: String,
    marketState: String,
    weekdaySchedule: ImmutableMap<String, List<String>>,
    weekendSchedule: ImmutableMap<String, List<String>>
) {
    Column {
        // instrumentType fills the placeholder in the title resource. Both dp values are passed to
        // SheetTitle positionally.
        SheetTitle(stringResource(id = com.pellaza.pa.markets.R.string.app_info_trading_hours_title, instrumentType), 16.dp, 16.dp)
        Spacer(modifier = Modifier.height(16.dp))
        WeekdayTradingHours(marketState, weekdaySchedule, weekendSchedule)
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Title line of the schedule card, chosen from the MarketStatus variant.
 */
@Composable
fun MarketScheduleTitle(spec: MarketStatus) {
    // Open, OpenLimited and OpenMt5 are handled the same way. A null closesIn selects the "closes
    // in over 1 hour" text; otherwise closesIn fills the "under 1 hour" text. Closed picks the
    // over- or under-24-hours text from opensInOverDay and formats opensIn into it.
    // ClosedIndefinitely takes no argument.
    val title = when (spec) {
        is MarketStatus.Open -> if (spec.closesIn == null) {
            stringResource(id = com.pellaza.pa.markets.R.string.app_info_shedule_title_market_open_closes_in_over_1_hour)
        } else {
            stringResource(id = com.pellaza.pa.markets.R.string.app_info_shedule_title_market_open_closes_in_under_1_hour, spec.closesIn ?: "")
        }
        is MarketStatus.OpenLimited -> if (spec.closesIn == null) {
            stringResource(id = com.pellaza.pa.markets.R.string.app_info_shedule_title_market_open_closes_in_over_1_hour)
        } else {
            stringResource(id = com.pellaza.pa.markets.R.string.app_info_shedule_title_market_open_closes_in_under_1_hour, spec.closesIn ?: "")
        }
        is MarketStatus.OpenMt5 -> if (spec.closesIn == null) {
            stringResource(id = com.pellaza.pa.markets.R.string.app_info_shedule_title_market_open_closes_in_over_1_hour)
        } else {
            stringResource(id = com.pellaza.pa.markets.R.string.app_info_shedule_title_market_open_closes_in_under_1_hour, spec.closesIn ?: "")
        }
        is MarketStatus.ClosedIndefinitely -> stringResource(id = com.pellaza.pa.markets.R.string.app_info_shedule_title_market_closed_indefinitely)
        is MarketStatus.Closed -> stringResource(
            id = if (spec.opensInOverDay) com.pellaza.pa.markets.R.string.app_info_shedule_title_market_closed_opens_in_over_24_hours else com.pellaza.pa.markets.R.string.app_info_shedule_title_market_closed_opens_in_under_24_hours,
            spec.opensIn
        )
    }

    Text(text = title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.subtitle1)
}

/**
 * Pager of schedule pages, one per ScheduleTab, with a tab row. title is compared with each day
 * key, and the matching day is drawn in the emphasised style.
 */
@Composable
fun WeekdayTradingHours(
    title: String,
    weekdaySchedule: ImmutableMap<String, List<String>>,
    weekendSchedule: ImmutableMap<String, List<String>>
) {
    // The local time tab is only offered when a local schedule exists
    val tabs = if (weekendSchedule.isNotEmpty()) {
        // With local hours available, every ScheduleTab entry gets a page, in declaration order.
        ScheduleTab.entries
    } else {
        // Without local hours, LOCAL_TIME is dropped. The pager uses userScrollEnabled = false and
        // the tab row is not drawn, so the first remaining tab stays selected.
        ScheduleTab.entries.filter { it != ScheduleTab.LOCAL_TIME }
    }
    // The page count lambda reads tabs, so the pager has exactly one page per remaining tab.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    val density = LocalDensity.current
    // Measured pixel height per page index, remembered across recompositions. It is a snapshot
    // map, so writes from onGloballyPositioned trigger recomposition and a new maxHeight.
    val heights = remember { SnapshotStateMap<Int, Int>() }

    // The tab row uses the same condition as the LOCAL_TIME filter, so tabs and pages always
    // match.
    if (weekendSchedule.isNotEmpty()) {
        AppTabRow(pagerState.currentPage) {
            tabs.forEachIndexed { index, tab ->
                AppTab(stringResource(id = tab.titleRes), pagerState, index)
            }
        }
        Spacer(modifier = Modifier.height(18.dp))
    }

    // Pages share the height of the tallest one measured so far
    val maxHeight = remember(heights.values.toList()) { heights.values.maxOrNull() ?: 0 }
    // The tallest measured page height is converted from pixels to dp and used as the minimum
    // height. For example, heights of 600 and 480 px at density 2.0 give a minimum of 300 dp, so
    // switching pages does not resize the sheet.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .heightIn(min = with(density) { maxHeight.toDp() })
    ) {
        // pageSpacing separates neighbouring pages while swiping. The page lambda receives the
        // index into tabs.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            pageSpacing = 16.dp,
            userScrollEnabled = weekendSchedule.isNotEmpty()
        ) { page ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .onGloballyPositioned { heights[page] = it.size.height }
            ) {
                // The LOCAL_TIME page lists weekendSchedule with the local-time footnote. Every
                // other tab lists weekdaySchedule with the server-time footnote. Both pages apply
                // the shared minimum height, so their footnotes line up at the bottom.
                when (tabs[page]) {
                    // The last-entry check uses the size of the map being iterated, so only the
                    // final day has no divider.
                    ScheduleTab.LOCAL_TIME -> TwoRowLayout(
                        modifier = Modifier.heightIn(min = with(density) { maxHeight.toDp() }),
                        firstRowContent = {
                            weekendSchedule.entries.forEachIndexed { index, (day, hours) ->
                                TradingHoursColumn(day, hours, day == title, index != weekendSchedule.size - 1)
                            }
                        },
                        secondRowContent = { LocalTimeFootnote() }
                    )
                    else -> TwoRowLayout(
                        modifier = Modifier.heightIn(min = with(density) { maxHeight.toDp() }),
                        firstRowContent = {
                            weekdaySchedule.entries.forEachIndexed { index, (day, hours) ->
                                TradingHoursColumn(day, hours, day == title, index != weekdaySchedule.size - 1)
                            }
                        },
                        secondRowContent = { ServerTimeFootnote() }
                    )
                }
            }
        }
    }
}

/**
 * Column that keeps the second slot at the bottom whenever the modifier makes it taller than its
 * content.
 */
@Composable
fun TwoRowLayout(modifier: Modifier, firstRowContent: @Composable () -> Unit, secondRowContent: @Composable () -> Unit) {

    // SpaceBetween puts any spare height given by the caller's heightIn between the two slots, so
    // the footnote sits at the bottom.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween
    ) {

        // Each slot has its own Column, so the slot's items stack vertically and the outer
        // arrangement treats the slot as one child.
        Column {
            firstRowContent.invoke()
        }
        // Fixed 24 dp gap between the slots that stays even when there is no spare height to
        // distribute.
        Spacer(modifier = Modifier.height(24.dp))
        // Arrangement.Bottom has visible effect only if this inner column is given more height
        // than its content.
        Column(verticalArrangement = Arrangement.Bottom) {
            secondRowContent.invoke()
        }
    }
}
