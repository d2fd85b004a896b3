/*
 * Draws the action buttons that float at the bottom of a position card. PositionActionsCard reads
 * the position's action state and builds optional take-profit and stop-loss chips plus a close
 * button, whose clicks go to the chart bridge or the event dispatcher. ActionButtonsRow lays them
 * out as a white, shadowed pill of chips followed by a second pill. That second pill holds the
 * close label, an optional divider and an optional trailing icon. The spacing constants at the top
 * size both pills.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

val horizontalPadding: Dp = 10.dp

val textTopPadding: Dp = 6.dp

val smallSpacing: Dp = 2.dp

val mediumSpacing: Dp = 8.dp

val buttonHeight: Dp = 40.dp

val iconSize: Dp = 32.dp

val iconPadding: Dp = 24.dp

val dividerHeight: Dp = 4.dp

val strokeWidth: Dp = 1.dp

/**
 * Takes its value from horizontalPadding, so editing that constant also widens the gap before the
 * close button's trailing icon.
 */
val padding: Dp = horizontalPadding

@Composable
fun BoxScope.PositionActionsCard(
    data: PositionsListState.PositionActionsState,
    uiEventDispatcher: EventHandler2<in PositionsEvent>,
    chartBridge: ChartWidgetBridge
) {
    val actions = data.actions
    // Any other actions state renders nothing, so the card shows no buttons at all.
    if (actions is PositionsListState.PositionActionsState.Actions.Available) {
        // Each chip is built only when its flag is set; ActionButtonsRow leaves a null chip out of
        // the row.
        val takeProfit = if (actions.showTakeProfit) {
            ChipState(
                stringResource(R.string.app_general_tp_short),
                AppTheme.colors.positive,
                AppTheme.colors.positiveContainer
            ) { chartBridge.onTakeProfitClick(data, uiEventDispatcher) }
        } else {
            null
        }
        val stopLoss = if (actions.showStopLoss) {
            ChipState(
                stringResource(R.string.app_general_sl_short),
                AppTheme.colors.negative,
                AppTheme.colors.negativeContainer
            ) { chartBridge.onStopLossClick(data, uiEventDispatcher) }
        } else {
            null
        }
        // There are two click targets: the label area dispatches Close for this position, and the
        // trailing settings icon dispatches OpenSettings. While closing is in progress, a loader
        // replaces the label.
        val closeButton = ActionTint(
            label = stringResource(R.string.app_positions_list_button_close),
            trailingIcon = ActionTint.TrailingIcon(painterResource(R.drawable.ic_panel_settings)) {
                uiEventDispatcher.dispatch(PositionsEvent.OpenSettings(data))
            },
            isLoading = actions.closeStatus == CloseStatus.InProgress,
            onClick = { uiEventDispatcher.dispatch(PositionsEvent.Close(data)) }
        )
        // Placed bottom-centre with 30dp below it; align needs the BoxScope receiver.
        ActionButtonsRow(
            Modifier
                .padding(bottom = 30.dp)
                .align(Alignment.BottomCenter),
            takeProfit,
            stopLoss,
            closeButton
        )
    }
}

@Composable
fun ActionButtonsRow(
    modifier: Modifier,
    takeProfit: ChipState?,
    stopLoss: ChipState?,
    closeButton: ActionTint
) {
    Row(modifier) {
        // With neither chip present, the chip pill and the gap after it are skipped, so the close
        // pill stands alone.
        if (takeProfit != null || stopLoss != null) {
            // Shadow elevation and corner radius reuse the spacing constants: a 10dp shadow and
            // 32dp corners. On a 40dp-high row, the corners exceed half the height, so the ends
            // are fully rounded.
            Row(
                Modifier
                    .height(buttonHeight)
                    .shadow(horizontalPadding, RoundedCornerShape(iconSize))
                    .clip(RoundedCornerShape(iconSize))
                    .background(Color.White)
                    .padding(smallSpacing)
            ) {
                if (takeProfit != null) {
                    PositionActionChip(takeProfit)
                }
                // The 2dp gap appears only between two chips, never at an edge.
                if (takeProfit != null && stopLoss != null) {
                    Spacer(Modifier.width(smallSpacing))
                }
                if (stopLoss != null) {
                    PositionActionChip(stopLoss)
                }
            }
            Spacer(Modifier.width(mediumSpacing))
        }
        Row(
            Modifier
                .height(buttonHeight)
                .shadow(horizontalPadding, RoundedCornerShape(iconSize))
                .clip(RoundedCornerShape(iconSize))
                .background(Color.White)
                .padding(end = mediumSpacing),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this box triggers Close, and it stays clickable while the loader shows; the
            // divider and trailing icon sit outside it.
            Box(
                Modifier
                    .fillMaxHeight()
                    .clickable { closeButton.onClick() }
                    .padding(start = mediumSpacing, top = mediumSpacing, bottom = mediumSpacing),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val label = closeButton.label
                    // Loading takes precedence over the label; with no label and no loading, the
                    // box is empty but still clickable.
                    if (closeButton.isLoading) {
                        Loader(
                            modifier = Modifier.height(24.dp),
                            color = AppTheme.colors.textPrimary,
                            size = LoaderSize.Small
                        )
                    } else if (label != null) {
                        Row(
                            Modifier.padding(horizontal = textTopPadding),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                label,
                                color = AppTheme.colors.textPrimary,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.button
                            )
                        }
                    }
                }
            }
            if (closeButton.hasDivider) {
                Spacer(Modifier.width(dividerHeight))
                Box(
                    Modifier
                        .width(strokeWidth)
                        .height(iconPadding)
                        .background(AppTheme.colors.divider)
                )
            }
            val trailingIcon = closeButton.trailingIcon
            // The icon has its own click handler, separate from the close box, and a 10dp gap
            // before it.
            if (trailingIcon != null) {
                Spacer(Modifier.width(padding))
                Icon(
                    trailingIcon.painter,
                    "Right icon",
                    Modifier.clickable { trailingIcon.onClick() }
                )
            }
        }
    }
}
