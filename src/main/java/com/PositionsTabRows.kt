package com

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.TabBarEvent as UiAction
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.pellaza.pa.markets.R
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap

/*
 * The Positions tab's row buttons: an open position's close (asked on a sheet) and the pending orders' rows
 * (first-commit PositionComposablesKt: cancel, open, the cancel sheet), with the names those rows call that no file
 * holds.
 */

/** An open position's close button tapped. */
data class ClosePositionClicked(val id: Long, val symbol: String) : UiAction

/** The close sheet's button tapped for [deal]. */
data class ConfirmClosePosition(val deal: DealContract.Deal) : UiAction

/** The close sheet dismissed. */
data object DismissClosePosition : UiAction

/** A pending order's cancel icon tapped. */
data class CancelOrder(val id: Long, val symbol: String) : UiAction

/** A pending order's arrow tapped: the order opens. */
data class ModifyOrder(val id: Long, val symbol: String) : UiAction

/** A pending order's row tapped: the order opens. */
data class CloseOrder(val id: Long) : UiAction

/** The order whose row stands out, if any. */
fun selectedOrderId(spacing: DealContract.Spacing): Long? = (spacing as? DealContract.Spacing.Expanded)?.orderId

/** The orders' status icons: a closed market's instrument shows the alert (its opening time), others none. */
fun Map<InstrumentSymbol, MarketStatus>.symbolStates(): ImmutableMap<InstrumentSymbol, SymbolState> =
    mapValues { (_, status) ->
        when (status) {
            is MarketStatus.Closed -> SymbolState.QuoteState(status.opensIn)
            MarketStatus.ClosedIndefinitely -> SymbolState.QuoteState("")
            else -> SymbolState.EmptyState()
        }
    }.toImmutableMap()

/** An order's lots as its row shows them (the lots' text; the rows name no unit). */
@Suppress("UNUSED_PARAMETER")
fun formatLots(quantity: Float, volume: String): String = volume

/** A line of [color] along the bottom edge. */
fun Modifier.bottomDivider(color: Color): Modifier = drawBehind {
    drawLine(color, Offset(0f, size.height), Offset(size.width, size.height), strokeWidth = 1.dp.toPx())
}

val AppIcons.close: AppIcon get() = actionIcon
val AppIcons.closePosition: AppIcon get() = AppIcon(R.drawable.ic_fbs_close_position)
val AppIcons.statusAlert: FbsIcon get() = FbsIcons.warningAttention
val AppIcons.statusLoaded: FbsIcon by IconDelegate { painterResource(R.drawable.ic_fbs_warning_positive) }

/** An empty list: its title and message; a tap runs [onClick]. */
@Composable
fun ProgressContent(@StringRes titleRes: Int, @StringRes messageRes: Int, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().clickable(onClick = onClick).padding(horizontal = 38.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(stringResource(titleRes), style = AppTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        AppText(stringResource(messageRes), color = AppTheme.colors.textSecondary, textAlign = TextAlign.Center)
    }
}

/** A summary row under the name the order sheet calls it by. */
@Composable
fun SummaryRow(@StringRes titleRes: Int, value: String) = SummaryRow(title = titleRes, value = value)

/** A sheet's title under the name the order sheet calls it by. */
@Composable
fun SheetTitle(text: String) = SheetTitle(title = text)

/** The open position's close, asked on a sheet while [deal] is set: its lots and current price, and the close button. */
@Composable
fun ClosePositionSheet(deal: DealContract.Deal?, onEvent: EventHandler2<UiAction>) =
    ModalSheet(visible = deal != null, onDismissRequest = { onEvent.send(DismissClosePosition) }) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            SheetTitle(stringResource(R.string.app_bottomsheet_close_position_confirmation_title, deal?.displayName.orEmpty()))
            SummaryRow(R.string.app_position_summary_lots, deal?.volume.orEmpty())
            Spacer(modifier = Modifier.height(16.dp))
            SummaryRow(R.string.app_position_summary_current_price, deal?.currentPrice.orEmpty())
            Spacer(modifier = Modifier.height(32.dp))
            PrimaryButton(
                text = stringResource(R.string.app_bottomsheet_close_position_confirmation_button),
                onClick = { deal?.let { onEvent.send(ConfirmClosePosition(it)) } },
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
