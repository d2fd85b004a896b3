/*
 * Renders a scrollable list of trading positions, an empty-state prompt when there are none, and a
 * bottom confirmation sheet for cancelling one order. PositionsList picks the layout and passes
 * each row its symbol status and click callbacks. Each callback turns a tap into a UiAction sent
 * through onAction, so the caller owns all state changes. The sheet's visibility comes only from
 * whether lastClosedOrder matches an id in orders. Sample orders and symbol states at the end give
 * one entry per sample symbol.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import java.math.BigDecimal
import java.util.Date
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import com.ModalSheet as OverlayContainer
import com.TabBarEvent as UiAction

/**
 * The sheet is composed outside the Box on every pass, so it exists in both the empty and
 * non-empty branches. With an empty list, firstOrNull finds nothing and the sheet stays hidden.
 */
@Composable
fun PositionsList(
    spacing: DealContract.Spacing,
    orders: ImmutableList<DealContract.PositionData>,
    symbolStates: ImmutableMap<InstrumentSymbol, SymbolState>,
    lastClosedOrder: Long?,
    isLoading: Boolean,
    preferences: State<Dp>,
    onAction: EventHandler2<in UiAction>
) {
    Box {
        // With no orders there are no rows to tap, so the whole empty-state block emits OpenOrders
        // when clicked.
        if (orders.isEmpty()) {
            ProgressContent(
                titleRes = com.pellaza.pa.markets.R.string.app_positions_list_orders_empty_title,
                messageRes = com.pellaza.pa.markets.R.string.app_positions_list_orders_empty_description,
                onClick = { onAction.handle(UiAction.OpenOrders) }
            )
        } else {

            // icon padding to minimum width of the symbol name
            val swimlaneWidth = if (isCompactScreen()) 4.dp to 110.dp else 12.dp to 115.dp
            // On compact screens rows get 4.dp icon padding and a 110.dp minimum name width;
            // otherwise they get 12.dp and 115.dp.
            val iconPadding = swimlaneWidth.first
            val nameWidth = swimlaneWidth.second

            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Keying by id ties each item's composition state to its position across updates.
                // Compose rejects duplicate keys, so ids must be unique within orders.
                items(
                    items = orders,
                    key = { it.id }
                ) { position ->
                    val symbolState = symbolStates[InstrumentSymbol(position.symbol)]
                        ?: SymbolState.EmptyState(0)
                    // A symbol missing from symbolStates falls back to EmptyState(0), so every row
                    // still gets a state. Each callback captures this position's id and symbol for
                    // the action it emits.
                    PositionItem(
                        iconPadding = iconPadding,
                        nameWidth = nameWidth,
                        order = position,
                        onCancelClick = { onAction.handle(CancelOrder(position.id, position.symbol)) },
                        onModifyClick = { onAction.handle(ModifyOrder(position.id, position.symbol)) },
                        onCloseClick = { onAction.handle(CloseOrder(position.id)) },
                        isClosed = position.id == selectedOrderId(spacing),
                        symbolState = symbolState
                    )
                }
                // The trailing spacer sets the scroll room below the last row: 66.dp for Collapsed
                // or Expanded, the live preferences value for Custom, and none for Hidden. The
                // when has no else branch, so a new Spacing subtype must be handled here.
                item {
                    val bottomSpacing = when (spacing) {
                        DealContract.Spacing.Collapsed, is DealContract.Spacing.Expanded -> 66.dp
                        is DealContract.Spacing.Custom -> preferences.value
                        DealContract.Spacing.Hidden -> 0.dp
                    }
                    Spacer(modifier = Modifier.height(bottomSpacing))
                }
            }

        }
    }
    CancelOrderSheet(
        order = orders.firstOrNull { it.id == lastClosedOrder },
        isLoading = isLoading,
        onAction = onAction
    )
}

/**
 * Three tap targets share one row. A tap on the row body calls onCloseClick, the leading close
 * icon calls onCancelClick, and the trailing arrow calls onModifyClick. The icons have their own
 * clickable modifiers, so a tap on an icon triggers only that icon's callback.
 */
@Composable
fun PositionItem(
    iconPadding: Dp,
    nameWidth: Dp,
    order: DealContract.PositionData,
    onCancelClick: () -> Unit,
    onModifyClick: () -> Unit,
    onCloseClick: () -> Unit,
    isClosed: Boolean,
    symbolState: SymbolState
) {
    Row(
        Modifier
            .clickable(onClick = onCloseClick)
            .background(
                if (isClosed) {
                    AppTheme.colors.backgroundSecondary
                } else {
                    AppTheme.colors.backgroundPrimary
                },
                RectangleShape
            )
            .bottomDivider(AppTheme.colors.backgroundSecondary),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Outer padding comes before clip and clickable, so the ripple and hit area are a circle.
        // The inner iconPadding widens that circle around the glyph. The test tag includes the
        // order id, so each row's icon can be found on its own.
        AppIcons.close.Content(
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 12.dp)
                .clip(CircleShape)
                .clickable(onClick = onCancelClick)
                .padding(iconPadding)
                .testTag("IconCloseOrder ${order.id}"),
            tint = AppTheme.colors.iconPrimary
        )
        // A shared minimum width for the name cell lines up the following columns across rows,
        // whatever the symbol name's length.
        Row(modifier = Modifier.widthIn(min = nameWidth)) {
            AppText(text = order.displayName, style = AppTheme.typography.bodyMedium)
            val iconSpacing = if (!isCompactScreen()) 8.dp else 2.dp
            // Only some states show a status icon: an alert for EmptyState with non-null info, an
            // alert for QuoteState with a non-null formatter, and a loaded icon for every
            // LoadedState. Any other subtype shows nothing.
            when (symbolState) {
                is SymbolState.EmptyState -> {
                    if (symbolState.info != null) {
                        Spacer(modifier = Modifier.width(iconSpacing))
                        AppIcons.statusAlert.Content()
                    }
                }

                is SymbolState.QuoteState -> {
                    if (symbolState.formatter != null) {
                        Spacer(modifier = Modifier.width(iconSpacing))
                        AppIcons.statusAlert.Content()
                    }
                }

                is SymbolState.LoadedState -> {
                    Spacer(modifier = Modifier.width(iconSpacing))
                    AppIcons.statusLoaded.Content()
                }

                else -> Unit
            }
        }
        Column {
            Row {
                // The BigDecimal volumeValue is converted to Float before it goes to formatLots,
                // together with the volume string.
                AppText(
                    text = "${order.typeName} ${formatLots(order.volumeValue.toFloat(), order.volume)}",
                    style = AppTheme.typography.bodyMedium
                )
                // This spacer is always added, and each marker icon adds its own 4.dp before it.
                // The first marker therefore sits 8.dp after the text, and a second one 4.dp after
                // the first.
                Spacer(modifier = Modifier.size(4.dp))
                if (order.hasTakeProfit) {
                    Spacer(modifier = Modifier.size(4.dp))
                    Icon(
                        painterResource(com.pellaza.pa.markets.R.drawable.ic_fbs_position_take_profit),
                        contentDescription = null
                    )
                }
                if (order.hasStopLoss) {
                    Spacer(modifier = Modifier.size(4.dp))
                    Icon(
                        painterResource(com.pellaza.pa.markets.R.drawable.ic_fbs_position_stop_loss),
                        contentDescription = null
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row {
                // The row reads current price, then an arrow, then pending price, with no space
                // between the three.
                AppText(text = order.currentPrice, style = AppTheme.typography.bodyMedium)
                Icon(
                    painterResource(com.pellaza.pa.markets.R.drawable.ic_fbs_position_change_arrow),
                    contentDescription = null
                )
                AppText(text = order.pendingPrice, style = AppTheme.typography.bodyMedium)
            }
        }
        // A filling weight takes up the remaining width, pushing the modify arrow to the row's end
        // edge.
        Spacer(modifier = Modifier.weight(weight = 1f, fill = true))
        AppIcons.arrowRight.Content(
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 12.dp)
                .clip(CircleShape)
                .clickable(onClick = onModifyClick)
                .padding(iconPadding)
        )
    }
}

/**
 * The sheet is composed for every order value, and visible only when order is non-null. When it is
 * null, the fields fall back to empty strings so the content can still compose while the sheet is
 * hidden.
 */
@Composable
fun CancelOrderSheet(
    order: DealContract.PositionData?,
    isLoading: Boolean,
    onAction: EventHandler2<in UiAction>
) {
    // Dismissing the sheet by gesture or outside tap only emits DismissCancelOrder. Whether the
    // sheet then hides depends on the value the caller passes back in.
    OverlayContainer(
        visible = order != null,
        onDismissRequest = {
            onAction.handle(UiAction.DismissCancelOrder)
        }
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            SheetTitle(
                text = stringResource(
                    com.pellaza.pa.markets.R.string.app_bottomsheet_cancel_order_confirmation_title,
                    order?.displayName ?: ""
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            SummaryRow(
                titleRes = com.pellaza.pa.markets.R.string.app_position_summary_lots,
                value = order?.volume ?: ""
            )
            Spacer(modifier = Modifier.height(16.dp))
            SummaryRow(
                titleRes = com.pellaza.pa.markets.R.string.app_position_summary_current_price,
                value = order?.currentPrice ?: ""
            )
            Spacer(modifier = Modifier.height(16.dp))
            SummaryRow(
                titleRes = com.pellaza.pa.markets.R.string.app_position_summary_pending_entry_price,
                value = order?.pendingPrice ?: ""
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The confirm action carries the nullable order as received. While isLoading is true,
            // the button is put in its Loading state instead of Enabled.
            PrimaryButton(
                text = stringResource(com.pellaza.pa.markets.R.string.app_bottomsheet_cancel_order_confirmation_button),
                onClick = { onAction.handle(UiAction.ConfirmCancelOrder(order)) },
                modifier = Modifier.fillMaxWidth(),
                state = if (isLoading) ButtonState.Loading else ButtonState.Enabled
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Three fixed positions with ids 0, 1 and 2. Each repeats its symbol string in the first two text
 * fields, so it matches a key in symbolStates whichever of the two is the lookup symbol.
 */
val sampleOrders = persistentListOf(
    DealContract.PositionData(
        0L,
        "MASTERCARD",
        "MASTERCARD",
        3,
        "Sell stop limit",
        OrderType.SELL_LIMIT,
        "0.02",
        BigDecimal.ZERO,
        true,
        true,
        "3,120.312",
        "2,130.478",
        Date(),
        0.0,
        "",
        ""
    ),
    DealContract.PositionData(
        1L,
        "XAUUSD",
        "XAUUSD",
        3,
        "Buy limit",
        OrderType.BUY,
        "0.01",
        BigDecimal.ZERO,
        true,
        true,
        "19.77250",
        "19.77260",
        Date(),
        0.0,
        "",
        ""
    ),
    DealContract.PositionData(
        2L,
        "AUDUSD",
        "AUDUSD",
        3,
        "Sell",
        OrderType.BUY,
        "0.02",
        BigDecimal.ZERO,
        true,
        true,
        "1.772",
        "3.409",
        Date(),
        0.0,
        "",
        ""
    )
)

/**
 * One state per sample symbol covers three branches of PositionItem. MASTERCARD gets the loaded
 * icon, XAUUSD gets an alert because its formatter is non-null, and AUDUSD gets EmptyState(0).
 */
val symbolStates = persistentMapOf<InstrumentSymbol, SymbolState>(
    InstrumentSymbol("MASTERCARD") to SymbolState.LoadedState(
        isOpened = true,
        formatter = "12"
    ),
    InstrumentSymbol("XAUUSD") to SymbolState.QuoteState(
        formatter = "12"
    ),
    InstrumentSymbol("AUDUSD") to SymbolState.EmptyState(0)
)
