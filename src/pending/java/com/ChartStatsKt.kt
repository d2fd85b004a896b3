/*
 * Builds an instrument's chart screen in Compose: a scrolling column holding the chart, its
 * controls, price-change and high/low statistics and an optional trade confirmation sheet, with a
 * bottom bar fixed beneath it. Screen data comes in as a single PriceAlertsEvents value, and the
 * user actions handled here go back out as InstrumentChartEvent values through the EventHandler.
 * The page keeps only local UI state, such as the touched point, whether the chart is ready and
 * whether it is touched, and shares it between InstrumentChart and ChartControls. ChartStats
 * splits into PriceChangeStats and HighLowStats, which reuse StatsPeriodRow, HighLowIndicator and
 * trendColor so that trend colours stay the same across the screen.
 */
package com

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.InstrumentScreenState.PriceAlertsEvents
import com.InstrumentScreenState.PriceAlertsEvents.DetailEvent
import com.InstrumentScreenState.PriceAlertsEvents.HighLowRange
import com.InstrumentScreenState.PriceAlertsEvents.RangeEvent
import com.InstrumentScreenState.PriceAlertsEvents.TradeDialog
import com.InstrumentScreenState.PriceAlertsEvents.Trend
import com.pellaza.pa.markets.R

/**
 * Lays out the whole page; bringIntoView, when true, scrolls the controls into view.
 */
@Composable
fun InstrumentChartPage(
    state: PriceAlertsEvents,
    eventHandler: EventHandler<Any>,
    chartController: ChartController,
    chartCallbacks: ChartCallbacks,
    bringIntoView: Boolean
) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // weight(1f) gives the scrolling column only the height left over after
        // InstrumentBottomBar, so the bar stays pinned below the scrolled content.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // Keyed on state.chart, so the controller gets update only when the chart value
            // changes, not on every recomposition.
            LaunchedEffect(state.chart) {
                chartController.update(state.chart)
            }

            val chartViewState = rememberChartViewState(1)
            // These three holders are passed whole to InstrumentChart, while ChartControls gets
            // their current values; reading .value here means a change recomposes this page and
            // hands the controls fresh values.
            val isChartTouched = remember { mutableStateOf(false) }
            val touchedPoint = remember { mutableStateOf(ChartPoint.Default) }
            val isChartReady = remember { mutableStateOf(false) }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalConfiguration.current.screenHeightDp.dp / 2)
                    .padding(horizontal = 16.dp)
                    .background(AppTheme.colors.surface)
            ) {
                ChartView(chartViewState) {
                    InstrumentChart(state, chartController, eventHandler, touchedPoint, isChartReady, isChartTouched)
                }
            }

            // The tab callback resets the chart view state before it reports ChartTabSelected, so
            // a zoom or pan left over from the old tab is cleared.
            ChartControls(
                state,
                eventHandler,
                isChartTouched.value,
                { tab ->
                    chartViewState.reset()
                    eventHandler.onEvent(InstrumentChartEvent.ChartTabSelected(state, tab))
                },
                Modifier.bringIntoViewRequester(bringIntoViewRequester),
                chartCallbacks = chartCallbacks,
                chartController = chartController,
                touchedPoint = touchedPoint.value,
                isChartReady = isChartReady.value
            )

            Spacer(modifier = Modifier.size(16.dp))

            ChartStats(state, eventHandler)

            // Runs on first composition and each time the flag changes; it scrolls only when the
            // flag is true, so a flag that stays true does not scroll again.
            LaunchedEffect(bringIntoView) {
                if (bringIntoView) {
                    bringIntoViewRequester.bringIntoView()
                }
            }

            // The safe cast gives null for any dialog state other than Shown, and every value
            // derived below then falls through to no dialog.
            val dialog = state.tradeDialog as? TradeDialog.Shown
            val tradeId = dialog?.trade?.id
            // The trade the open dialog refers to, looked up by id
            val selectedTrade = state.trades.items.firstOrNull { it.id == tradeId }
            // A position is checked first, so it shows the formatted profit of the matching trade
            // whatever its isBuy is; an order shows the ask price for a buy and the bid price for
            // a sell. A position with no matching trade, or a null profit, gives null.
            val dialogValue = when {
                dialog?.trade?.isPosition == true -> selectedTrade?.profit?.let { PriceFormats.profit.format(it) }
                dialog?.trade?.isBuy == true -> state.askPrice.formatted
                dialog?.trade?.isBuy == false -> state.bidPrice.formatted
                else -> ""
            }

            // The sheet is composed only with a non-empty value and account name; e.g. a position
            // whose trade is missing from state.trades yields null and shows no sheet.
            if (dialog != null && dialogValue != null && dialogValue.isNotEmpty() && state.accountName.isNotEmpty()) {
                TradeConfirmationDialog(
                    dialog,
                    state.instrumentName,
                    dialogValue,
                    state.instrumentIcon,
                    state.accountName,
                    state.instrumentSymbol,
                    eventHandler
                )
            }
        }

        InstrumentBottomBar(state, eventHandler)
    }
}

/**
 * Maps a shown trade dialog onto TradeConfirmationBottomSheet, choosing the close-position or the
 * cancel-order texts.
 */
@Composable
fun TradeConfirmationDialog(
    dialog: TradeDialog.Shown,
    instrumentName: String,
    value: String,
    instrumentIcon: String,
    accountName: String,
    instrumentSymbol: String,
    eventHandler: EventHandler<Any>
) {
    val trade = dialog.trade
    val dialogView = dialog.view
    // A null trade counts as an order, so it gets the cancel-order title and button.
    val isPosition = trade != null && trade.isPosition
    // Any other view leaves the sheet composed but with isVisible false, rather than removing it.
    val isVisible = dialogView in listOf(TradeDialogView.DialogView, TradeDialogView.DialogViewInProgress)
    val isError = dialog.isError

    // The instrument symbol fills the placeholder in the title string.
    val title = stringResource(
        if (isPosition) R.string.app_bottomsheet_close_position_confirmation_title
        else R.string.app_bottomsheet_cancel_order_confirmation_title,
        instrumentSymbol
    )
    val buttonText = stringResource(
        if (isPosition) R.string.app_bottomsheet_close_position_confirmation_button
        else R.string.app_bottomsheet_cancel_order_confirmation_button
    )
    // The button shows loading only while the dialog view is DialogViewInProgress.
    val buttonState =
        if (dialogView == TradeDialogView.DialogViewInProgress) ButtonState.Loading else ButtonState.Enabled

    // The callbacks are positional, in the order dismissed, confirmed, cancelled and shown, so
    // swapping them would send the wrong event; confirmed and shown carry isPosition.
    TradeConfirmationBottomSheet(
        isPosition,
        isVisible,
        isError,
        value,
        title,
        instrumentIcon,
        accountName,
        instrumentName,
        buttonText,
        buttonState,
        { eventHandler.onEvent(InstrumentChartEvent.TradeDialogDismissed) },
        { eventHandler.onEvent(InstrumentChartEvent.TradeDialogConfirmed(isPosition)) },
        { eventHandler.onEvent(InstrumentChartEvent.TradeDialogCancelled) },
        { eventHandler.onEvent(InstrumentChartEvent.TradeDialogShown(isPosition)) }
    )
}

/**
 * Stacks the price-change and high/low sections in one padded column, which both sections emit
 * their children into.
 */
@Composable
fun ChartStats(
    state: PriceAlertsEvents,
    eventHandler: EventHandler<Any>
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        PriceChangeStats(state)
        HighLowStats(state, eventHandler)
    }
}

/**
 * Shows a period label and, when there is a value, the value text coloured by trend with an up or
 * down arrow.
 */
@Composable
fun StatsPeriodRow(
    label: String, stats: RangeEvent, modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body
        )
        val value = stats.value
        val trend = stats.trend
        // An empty value text leaves only the label, with no icon or number.
        if (value.text.isNotEmpty()) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 0 stands for no drawable, so Trend.None draws no image while the text still uses
                // the neutral colour.
                val icon = when (trend) {
                    Trend.None -> 0
                    Trend.Up -> R.drawable.ic_price_up
                    Trend.Down -> R.drawable.ic_price_down
                }
                if (icon != 0) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null
                    )
                }
                Text(
                    text = stats.value.text,
                    color = trendColor(trend),
                    style = AppTheme.typography.subtitle
                )
            }
        }
    }
}

@Composable
fun StatsDivider() {
    Box(
        modifier = Modifier
            .padding(16.dp)
            .height(46.dp)
            .width(1.dp)
            .background(AppTheme.colors.divider)
    )
}


/**
 * Emits its title, description row and period box straight into the caller's column, with no
 * container of its own.
 */
@Composable
fun PriceChangeStats(
    state: PriceAlertsEvents
) {
    Text(
        text = stringResource(R.string.app_chart_stats_price_change_title),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.subtitle
    )
    Spacer(modifier = Modifier.size(4.dp))

    Row {
        Text(
            text = stringResource(R.string.app_chart_stats_price_change_description),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        Spacer(modifier = Modifier.size(4.dp))
        // The overall change value takes its colour from its own trend, as the per-period values
        // do.
        Text(
            text = state.priceChange.value,
            color = trendColor(state.priceChange.trend),
            inlineContent = emptyMap(),
            style = AppTheme.typography.headline
        )
    }
    Spacer(modifier = Modifier.size(16.dp))

    // The three weighted cells split the width that is left after the two dividers equally.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, AppTheme.colors.divider, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StatsPeriodRow(
            label = stringResource(R.string.app_chart_stats_period_5_minutes),
            stats = state.change5Minutes,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp)
        )

        StatsDivider()

        StatsPeriodRow(
            label = stringResource(R.string.app_chart_stats_period_1_hour),
            stats = state.change1Hour,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp)
        )

        StatsDivider()

        StatsPeriodRow(
            label = stringResource(R.string.app_chart_stats_period_1_day),
            stats = state.change1Day,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp)
        )
    }
}


@Composable
fun HighLowStats(
    state: PriceAlertsEvents,
    eventHandler: EventHandler<Any>
) {
    // The leading spacer is drawn in every state, so the gap above this section stays the same.
    val stats = state.highLow
    Spacer(modifier = Modifier.size(16.dp))
    // Loading and error both reserve at least 193dp of full width, centring their content in it;
    // only Success shows the three ranges.
    when (stats) {

        is UiState.Loading -> Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 193.dp),
            contentAlignment = Alignment.Center
        ) {
            LoadingIndicator()
        }

        is UiState.Error -> Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 193.dp),
            contentAlignment = Alignment.Center
        ) {
            // Retry sends RetryHighLowLoading; this view does not change the state itself.
            ErrorView(
                message = stringResource(R.string.app_chart_stats_high_low_couldnt_load_text),
                onRetryClick = { eventHandler.onEvent(InstrumentChartEvent.RetryHighLowLoading) }
            )
        }

        is UiState.Success -> {

            Text(
                text = stringResource(R.string.app_chart_stats_high_low_title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitle
            )
            Spacer(modifier = Modifier.size(4.dp))

            // The description puts the current bid price into the string.
            Text(
                text = stringResource(R.string.app_chart_stats_high_low_description, state.bidPrice.formatted),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
            Spacer(modifier = Modifier.size(16.dp))

            val statsData: DetailEvent = stats.data

            HighLowIndicator(
                label = stringResource(R.string.app_chart_stats_period_5_minutes),
                stats = statsData.fiveMinutes
            )
            Spacer(modifier = Modifier.size(16.dp))

            HighLowIndicator(
                label = stringResource(R.string.app_chart_stats_period_1_hour),
                stats = statsData.oneHour
            )
            Spacer(modifier = Modifier.size(16.dp))

            HighLowIndicator(
                label = stringResource(R.string.app_chart_stats_period_1_day),
                stats = statsData.oneDay
            )
        }
    }

}


/**
 * Shows a range's low and high values either side of a labelled bar that is filled to the range's
 * position.
 */
@Composable
fun HighLowIndicator(
    label: String,
    stats: HighLowRange
) {

    // Remembered without a key, so its first value is the first position seen; later positions are
    // animated to by the effect below and not jumped to.
    val animatedPosition = remember { Animatable(stats.position.toFloat()) }

    // Restarts on each new position, and animateTo cancels any animation still running.
    LaunchedEffect(stats.position) {
        animatedPosition.animateTo(stats.position.toFloat())
    }

    Row(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        Text(
            text = stats.low,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        Spacer(modifier = Modifier.size(23.dp))
        // The theme colour is read here because the drawBehind lambda is a draw scope, not a
        // composable one.
        val fillColor = AppTheme.colors.accent
        // The position is treated as a percentage of the bar width: e.g. a position of 25 on a
        // 200px bar fills 50px. Reading animatedPosition.value inside drawBehind redraws the bar
        // on each animation frame without recomposing it.
        Text(
            text = label,
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(4.dp))
                .background(AppTheme.colors.surfaceVariant)
                .drawBehind {
                    // Fills the bar up to the animated position
                    drawRect(
                        color = fillColor,
                        size = size.copy(width = size.width * animatedPosition.value / 100f)
                    )
                },
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
        Spacer(modifier = Modifier.size(23.dp))
        Text(
            text = stats.high,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}

/**
 * Maps a trend to the neutral, positive or negative theme colour; every price value on this screen
 * uses it.
 */
@Composable
fun trendColor(trend: Trend): Color = when (trend) {
    Trend.None -> AppTheme.colors.textPrimary
    Trend.Up -> AppTheme.colors.positive
    Trend.Down -> AppTheme.colors.negative
}
