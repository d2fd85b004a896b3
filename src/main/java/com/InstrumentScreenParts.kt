package com

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.InstrumentState.Loaded
import com.InstrumentState.Loaded.ItemEvent
import com.InstrumentState.Loaded.OrderSide
import com.TradingViewChartInitialConfiguration.ColorSet
import com.pellaza.pa.markets.R
import kotlinx.coroutines.launch

/*
 * The instrument screen's parts that no first-commit file holds (InstrumentContentKt's InstrumentScreen
 * and the open-order sheet's InstrumentContent call them), in their plainest form, over the instrument
 * state names (InstrumentContentKt's names: Data = Loaded, Error = Failed,
 * Data.Tab = ItemEvent) and its events OrderAction (InstrumentEvent).
 */

/** What the screens hand their events to: the store (`store::dispatch`). */
typealias InstrumentEventConsumer = ActionHandler<OrderAction>

/** The open-order sheet's name of [ActionHandler.handle]. */
fun <A> ActionHandler<A>.consume(action: A) = handle(action)

/** The screen's title: the instrument's ticker (the state's symbol). */
val InstrumentState.title: String get() = symbol

/** The failed screen's retry arguments: the instrument and whether it was opened on the sell side. */
val InstrumentState.Failed.instrumentId: String get() = source
val InstrumentState.Failed.fromFavorites: Boolean? get() = startFlag

/** A retry of the failed load: the reducer loads the instrument of its state again. */
@Suppress("UNUSED_PARAMETER")
fun ReloadInstrument(instrumentId: String, fromFavorites: Boolean?): OrderAction = RetryClicked

/** The open-order sheet's retry. */
@Suppress("UNUSED_PARAMETER")
fun InstrumentRetryEvent(symbol: String): OrderAction = RetryClicked

/** The open-order sheet shown (again once its availability changed): the screen-shown event. */
@Suppress("UNUSED_PARAMETER")
fun OpenOrderAvailabilityEvent(state: Loaded): OrderAction = InstrumentScreenShown

/** The open-order sheet's state holder is the state itself. */
val Loaded.innerState: Loaded get() = this

/** Whether an order can be placed now: the market open (isTradeAllowed: the load's MarketStatus.isOpen()), not close-only. */
val Loaded.isAvailable: Boolean get() = isTradeAllowed && !isCloseOnly

/** The market's status as the top bar shows it. */
sealed interface InstrumentTradingStatus {
    data object Open : InstrumentTradingStatus
    data object Closed : InstrumentTradingStatus
}

val Loaded.tradingStatus: InstrumentTradingStatus
    get() = if (isTradeAllowed) InstrumentTradingStatus.Open else InstrumentTradingStatus.Closed

/** The screen's notice: the offer (the signal) the order form carries. */
data class InstrumentNotification(val isShown: Boolean, val content: Any?)

val Loaded.notification: InstrumentNotification
    get() = InstrumentNotification(form.isSignalVisible && form.chartAiSignal != null, form.chartAiSignal)

/** The notice was shown (the trackers count it; the state does not change). */
data object NotificationShown : PanelAction

/** The state holds no full-screen flag: the chart stays on its tab. */
val Loaded.isFullscreen: Boolean get() = false

/** The tab's title. */
val ItemEvent.titleRes: Int
    get() = when (this) {
        ItemEvent.TRADE -> R.string.app_onboarding_fake_instrument_tab_trade
        ItemEvent.CHART -> R.string.app_onboarding_fake_instrument_tab_chart
        ItemEvent.INFO -> R.string.app_onboarding_fake_instrument_tab_info
    }

/** The chart's view state, kept across the tab and the full-screen chart. */
@Stable
class InstrumentChartState {
    var isTouched by mutableStateOf(false)
}

@Composable
fun rememberChart(): InstrumentChartState = remember { InstrumentChartState() }

/** Whether the pager must not follow swipes (none of the pages takes them for itself). */
@Composable
fun isUserScrollLocked(): Boolean = false

/** An icon drawn in the text colour. */
@Composable
fun AppIcon.Icon(modifier: Modifier = Modifier) = Render(modifier)

@Composable
fun InstrumentTabRow(selectedTabIndex: Int, tabs: @Composable () -> Unit) =
    TabRow(selectedTabIndex = selectedTabIndex, containerColor = AppTheme.colors.background) { tabs() }

/** A tab of the pager: selected while its page is shown, a tap scrolls to it. */
@Composable
fun PagerTab(title: String, pagerState: PagerState, index: Int) {
    val scope = rememberCoroutineScope()
    Tab(
        selected = pagerState.currentPage == index,
        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
        text = { Text(title) },
    )
}

/** The star: filled for a favourite; a tap adds or removes it. */
@Composable
fun FavoriteButton(eventHandler: ActionHandler<OrderAction>, isFavorite: Boolean) = androidx.compose.material3.Icon(
    painterResource(if (isFavorite) R.drawable.ic_master_star_filled_24 else R.drawable.ic_master_star_empty_24),
    contentDescription = null,
    modifier = Modifier
        .size(44.dp)
        .clip(CircleShape)
        .clickable { eventHandler.handle(FavoriteClicked) }
        .padding(10.dp)
        .testTag("InstrumentFavorite"),
    tint = AppTheme.colors.textPrimary,
)

/** The closed market's notice in the top bar. */
@Composable
fun MarketClosedButton(@Suppress("UNUSED_PARAMETER") eventHandler: ActionHandler<OrderAction>, state: InstrumentState) = Text(
    text = stringResource(R.string.app_trading_status_closed),
    modifier = Modifier.padding(horizontal = 8.dp),
    color = AppTheme.colors.textSecondary,
    style = AppTheme.typography.caption,
    maxLines = 2,
)

/** The bar above the title row (its arguments name the screen for the trackers): the status bar's room. */
@Composable
fun InstrumentToolbar(@Suppress("UNUSED_PARAMETER") screen: String, @Suppress("UNUSED_PARAMETER") source: String) =
    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))

/** The bid and the ask, with the change of the day. */
@Composable
private fun InstrumentPrices(state: Loaded, modifier: Modifier = Modifier) = Row(
    modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
) {
    Text(stringResource(R.string.app_trading_position_type_sell) + " " + state.bidQuote.price.priceText(state.digits))
    state.priceChange?.let { Text(FormatterHelper.formatDecimal(it.percent, 2, 2) + "%") }
    Text(stringResource(R.string.app_trading_position_type_buy) + " " + state.askQuote.price.priceText(state.digits))
}

private fun java.math.BigDecimal.priceText(digits: Int) = FormatterHelper.formatPrice(this, digits, 2)

/** The trade page: the order form, then the instrument's open positions and orders. */
@Composable
fun OverviewTab(state: Loaded, eventHandler: ActionHandler<OrderAction>, shouldAnimate: Boolean) = Column(Modifier.fillMaxSize()) {
    androidx.compose.foundation.layout.Box(Modifier.weight(1f)) {
        PositionSettingsSection(state, eventHandler, isOrder = false, shouldAnimate = shouldAnimate)
    }
    Column(Modifier.padding(horizontal = 16.dp)) { InstrumentPositions(state, eventHandler) }
}

/** The instrument's open positions and pending orders; a tap on one opens its details, its button the levels' editor. */
@Composable
private fun InstrumentPositions(state: Loaded, eventHandler: ActionHandler<OrderAction>) {
    val items = state.portfolio.items
    if (items.isEmpty()) return
    HorizontalDivider()
    items.forEach { item ->
        Row(
            Modifier.fillMaxWidth().clickable { eventHandler.handle(TradeRowClicked(item)) }.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(item.orderType.name + " " + item.volume.orEmpty())
                Text(
                    item.openPrice.orEmpty(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                )
            }
            TextButton(onClick = { eventHandler.handle(TradeOrderAction.ChangeLimit(state.symbol, item.id, !item.isPending)) }) {
                Text(stringResource(R.string.app_position_settings_take_profit) + " / " + stringResource(R.string.app_position_settings_stop_loss))
            }
        }
    }
}

/**
 * The chart page: the prices, the chart (the charting page ChartViewFactory loads, fed by [chartController]'s bridge; shown
 * to the controller while the page shows) with its AI button, which hands the chart's picture and instrument to the AI
 * analysis (ShareClicked, kept by ChartFlowUseCase) and then opens it (AiButtonEvent), and the 5 minutes, hour and day
 * ranges, each with its period and where the price stands in it.
 */
@Composable
fun ChartTab(
    state: Loaded,
    eventHandler: ActionHandler<OrderAction>,
    @Suppress("UNUSED_PARAMETER") chartState: InstrumentChartState,
    chartController: ChartController,
    @Suppress("UNUSED_PARAMETER") chartOption: Boolean,
) = Column(
    Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp),
) {
    InstrumentPrices(state)
    val holder = remember { WebViewHolder() }
    val renderProcessGone = remember { mutableStateOf(false) }
    val colors = AppTheme.colors
    DisposableEffect(chartController) {
        chartController.lifecycleState.value = ChartVisibility(true)
        onDispose { chartController.lifecycleState.value = ChartVisibility(false) }
    }
    AndroidView(
        factory = ChartViewFactory(
            holder, chartController, state.symbol, state.description.orEmpty(), state.digits,
            state.selectedItem ?: ChartConfig.ChartModel.MINUTE_60, colors.isDarkMode, true,
            ColorSet(ColorSet.DefaultUpColor, ColorSet.DefaultDownColor, colors.background, ColorSet.DefaultOrderColor),
            renderProcessGone,
        ),
        modifier = Modifier.fillMaxWidth().height(360.dp),
    )
    TextButton(onClick = {
        holder.ref?.get()?.let { chart ->
            val picture = Bitmap.createBitmap(maxOf(1, chart.width), maxOf(1, chart.height), Bitmap.Config.ARGB_8888)
            chart.draw(Canvas(picture))
            eventHandler.handle(ShareClicked(state.symbol, picture) { eventHandler.handle(AiButtonEvent) })
        }
    }) { Text(stringResource(R.string.app_chart_ai_button)) }
    when (val ranges = state.priceRanges) {
        is InstrumentUiState.Success -> with(ranges.data) {
            listOf(
                R.string.app_chart_bottomsheet_timeframe_option_5_minutes to day,
                R.string.app_chart_bottomsheet_timeframe_option_1_hour to week,
                R.string.app_chart_bottomsheet_timeframe_option_1_day to month,
            ).forEach { (period, range) ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(range.lowText)
                    Text("${stringResource(period)} ${range.percent}%", color = AppTheme.colors.textSecondary)
                    Text(range.highText)
                }
            }
        }
        is InstrumentUiState.Error -> ErrorView(onRetryClick = { eventHandler.handle(RangesRetryClicked) })
        else -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
    }
}

/** The chart over the whole screen. */
@Composable
fun FullscreenChart(
    state: Loaded,
    eventHandler: ActionHandler<OrderAction>,
    chartState: InstrumentChartState,
    chartController: ChartController,
) = ChartTab(state, eventHandler, chartState, chartController, true)

/**
 * The info page (the first-commit InstrumentInfoPage's InstrumentInfoBody): the loaded info, the load's trading terms
 * (its ChartEvent) and the market's state; its events go to the store (an economic event tapped as EconomicEventClicked).
 */
@Composable
fun SpecificationTab(
    info: InstrumentUiState<Any>,
    details: Any?,
    spec: Any?,
    eventHandler: ActionHandler<OrderAction>,
) {
    val handler = remember(eventHandler) {
        EventHandler2<Any> { event -> eventHandler.handle(event as? OrderAction ?: EconomicEventClicked(event as CalendarEvent)) }
    }
    @Suppress("UNCHECKED_CAST")
    InstrumentInfoBody(info as InstrumentUiState<InstrumentScreen.Section.Info>, details as Loaded.ChartEvent, spec as MarketStatus, handler)
}

/** Whether a page's first card needs room above it (the info page's events card): none of the screens asks for it. */
val LocalExtraTopSpacing = androidx.compose.runtime.staticCompositionLocalOf { false }

/** The info page's list of economic events (its "more" sheet); a tap hands the event (and its place) on. */
@Composable
fun EconomicEventsList(events: List<CalendarEvent>, onEventClick: (CalendarEvent, Int) -> Unit) = Column(
    Modifier.verticalScroll(rememberScrollState()),
) {
    events.forEachIndexed { index, event ->
        EventCard(event = event, showDivider = index != events.size - 1, onClick = { onEventClick(event, index) })
    }
}

/** An economic event's card with a divider under it (the info page's lists). */
@Composable
fun EventCard(event: CalendarEvent, showDivider: Boolean, onClick: () -> Unit) {
    EventCard(event, onClick)
    if (showDivider) HorizontalDivider(color = AppTheme.colors.divider)
}

/** Under the trading hours: in which zone they are. */
@Composable
fun ServerTimeFootnote() = Text(
    stringResource(R.string.app_info_trading_hours_server_time_footnote),
    color = AppTheme.colors.textSecondary,
    style = AppTheme.typography.caption,
)

@Composable
fun LocalTimeFootnote() = Text(
    stringResource(R.string.app_info_trading_hours_local_time_footnote),
    color = AppTheme.colors.textSecondary,
    style = AppTheme.typography.caption,
)

/** The sheets over the tabs: the insufficient-funds sheet and the position dialog. */
@Composable
fun InstrumentSheets(state: Loaded, eventHandler: ActionHandler<OrderAction>, shouldAnimate: Boolean) {
    DepositBottomSheet(state, eventHandler, shouldAnimate)
    InstrumentDialogs(state, eventHandler::handle)
}

/** The close (position) or delete (pending order) question of the position the dialog holds. */
@Composable
fun InstrumentDialogs(fieldEditorState: InstrumentState, dispatch: (OrderAction) -> Unit) {
    val state = fieldEditorState as? Loaded ?: return
    val dialog = state.positionDialog as? Loaded.PositionDialog.Open ?: return
    if (dialog.dialogState == InstrumentDialogState.None) return
    val isPosition = !dialog.position.isPending
    AlertDialog(
        onDismissRequest = { dispatch(PositionDialogCancelled) },
        title = {
            Text(
                if (isPosition) stringResource(R.string.app_bottomsheet_close_position_confirmation_title, state.symbol)
                else stringResource(R.string.app_bottomsheet_cancel_order_confirmation_title, state.symbol),
            )
        },
        text = { Text(listOfNotNull(dialog.position.volume, dialog.position.openPrice).joinToString("  ")) },
        confirmButton = {
            if (dialog.dialogState == InstrumentDialogState.InProgress) {
                CircularProgressIndicator(Modifier.size(24.dp))
            } else {
                TextButton(onClick = { dispatch(PositionDialogConfirmed(isPosition)) }) {
                    Text(
                        stringResource(
                            if (isPosition) R.string.app_bottomsheet_close_position_confirmation_button
                            else R.string.app_bottomsheet_cancel_order_confirmation_button,
                        ),
                    )
                }
            }
        },
        dismissButton = {
            TextButton(onClick = { dispatch(PositionDialogCancelled) }) { Text(stringResource(R.string.app_general_button_cancel)) }
        },
    )
}

/** The sheet of an order the free margin does not cover (the account needs a deposit): its button opens the deposit. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DepositBottomSheet(
    openOrderContainer: Loaded,
    consumer: ActionHandler<OrderAction>,
    @Suppress("UNUSED_PARAMETER") shouldAnimate: Boolean,
) {
    if (!openOrderContainer.form.insufficientFunds) return
    ModalBottomSheet(onDismissRequest = { consumer.handle(InsufficientFundsDismissed) }) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.app_positions_real_deposit_required_bottom_sheet_title), style = AppTheme.typography.title)
            Text(stringResource(R.string.app_positions_real_deposit_required_bottom_sheet_description))
            Button(onClick = { consumer.handle(DepositButtonEvent(false)) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.app_funds_deposit_verb_button))
            }
        }
    }
}

/**
 * The order form: the first-commit section (PositionSettingsSection.kt's PositionSettingsScreen) over the loaded screen's
 * state; [isOrder] fixes the side (no side buttons), [shouldAnimate] asks for its smart-trading layout (the open-order
 * sheet's). The section's events (PositionSettingsContract.Event: the screen's actions) go to the store in order.
 */
@Composable
fun PositionSettingsSection(
    state: Loaded,
    consumer: ActionHandler<OrderAction>,
    isOrder: Boolean,
    shouldAnimate: Boolean,
) {
    val handler = remember(consumer) { EventHandler2<Any> { actions -> (actions as List<*>).forEach { consumer.handle(it as OrderAction) } } }
    PositionSettingsScreen(PositionSettingsContract.State(state), handler, isOrder, shouldAnimate)
}
