/*
 * Shows a strip of four account figures (floating PnL, free margin, equity, margin), and tapping a
 * figure opens a bottom sheet that explains it. FundsSheetContent collects the FundsSheetState
 * flow and passes it to FundsSummary, which builds four FundsRow cells separated by dividers. Each
 * cell owns its sheet-visibility state and hands that state to its FundsInfoRow content, so
 * buttons inside the sheet can close it. User actions leave as Outcome values sent through an
 * EventSink: OpenInfo when a sheet opens, and OpenDeposit from the free margin and margin sheet
 * buttons. The margin cell also draws a level bar, and its sheet shows a three-band scale whose
 * labels are laid out by DirectionalContainer.
 */
package com

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/**
 * One weighted cell of the strip. A tap sets the local flag, which opens InfoBottomSheet and,
 * through LaunchedEffect, reports OpenInfo with infoType. The sheet body comes from valueSlot,
 * which receives the same MutableState so content inside can close the sheet by setting it to
 * false.
 */
@Composable
fun RowScope.FundsRow(
    title: String,
    value: String,
    pnlPercent: Long? = null,
    infoType: String,
    onInfo: EventSink<Outcome>,
    valueSlot: @Composable (MutableState<Boolean>) -> Unit,
){
    // The flag is remembered per cell, so each of the four cells keeps its own open or closed
    // state across recompositions, and it starts closed.
    val isTooltipVisible = remember { mutableStateOf(false) }

    // Reports the opened info sheet
    LaunchedEffect(isTooltipVisible.value) {
        // The effect restarts on every flag change but sends only when the flag is true; closing
        // sends nothing, and each reopening sends OpenInfo again.
        if (isTooltipVisible.value) onInfo.send(Outcome.OpenInfo(infoType))
    }

    // weight(1f) comes from the RowScope receiver, so the cells split the row width equally, and
    // the whole cell is the tap target.
    Box(
        modifier = Modifier
            .weight(1f)
            .clickable(onClick = { isTooltipVisible.value = true }),
    ){
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 4.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // One line with ellipsis keeps a long title from growing the cell height; the value
            // text below has no such limit.
            Text(
                text = title,
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.label,
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = value,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.label.emphasized(),
            )
        }
        // Only the margin cell passes pnlPercent, so only it shows this bar. The value is read as
        // a percentage: 75 becomes progress 0.75, and marginLevelColor colours it positive.
        if (pnlPercent != null) {
            LinearProgressIndicator(
                progress = { pnlPercent / 100f },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .width(60.dp)
                    .padding(vertical = 4.dp),
                color = pnlPercent.marginLevelColor(),
                trackColor = AppTheme.colors.divider,
                strokeCap = StrokeCap.Round,
            )
        }
    }
    // The sheet's visibility follows the cell's flag, and a dismiss request resets the flag to
    // false.
    InfoBottomSheet(
        visible = isTooltipVisible.value,
        onDismissRequest = { isTooltipVisible.value = false },
    ) {
        valueSlot(isTooltipVisible)
    }
}

/**
 * Builds the body of an info sheet: title, optional hint, description, an optional extra slot,
 * then the figure in large headline text. The bottom button appears only when onClick is given.
 */
@Composable
fun FundsInfoRow(
    title: String,
    value: String,
    valueLabel: String,
    valueColor: Color = AppTheme.colors.textPrimary,
    isTooltipVisible: MutableState<Boolean>,
    hint: String = "",
    onClick: (() -> Unit)? = null,
    tooltipSlot: @Composable () -> Unit = {},
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        BottomSheetTitle(title)
        // An empty hint, which is the default, skips both the text and its 8.dp spacer.
        if (hint.isNotEmpty()) {
            Text(
                text = hint,
                style = AppTheme.typography.body,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        Text(
            text = value,
            style = AppTheme.typography.body,
        )
        // This slot is empty by default; the margin sheet fills it with its level scale.
        tooltipSlot()
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = valueLabel,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = valueColor,
            style = AppTheme.typography.headline.emphasized(),
        )
        Spacer(modifier = Modifier.height(60.dp))
        // The click lambda is remembered against onClick and the state object, so the button gets
        // the same instance until either one changes.
        if (onClick != null) PrimaryButton(
            text = stringResource(R.string.app_money_wiget_bottomsheet_info_free_margin_button),
            onClick = remember(onClick, isTooltipVisible) {
                {
                    // The sheet is hidden before onClick runs, so the action starts with the sheet
                    // already closing.
                    isTooltipVisible.value = false
                    onClick()
                }
            },
            modifier = Modifier
                .testTag("add_funds")
                .fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun FundsSheetContent(props: FundsSheetProps) {
    // In inspection mode (previews), the strip is drawn directly with a no-op sink;
    // props.eventHandler() is never called and the fade is skipped.
    if (LocalInspectionMode.current) {
        val state by props.state.collectAsState()
        FundsSummary(state, remember { EventSink<Outcome> { } })
        return
    }
    val eventHandler = props.eventHandler()
    val state by props.state.collectAsState()
    AnimatedVisibility(
        visible = state.isVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ){
        // The strip fades in and out as state.isVisible changes. The sink wrapper is remembered
        // per eventHandler instance, so a new handler yields a new EventHandlerSink.
        FundsSummary(state, remember(eventHandler) { EventHandlerSink(eventHandler) })
    }
}

/**
 * The row height is IntrinsicSize.Min, so each FundsDivider, which uses fillMaxHeight, stretches
 * only to the tallest cell and not to the parent's full height.
 */
@Composable
fun FundsSummary(state: FundsSheetState, onInfo: EventSink<Outcome>) = Row(
    modifier = Modifier.height(IntrinsicSize.Min),
) {
    // The PnL label uses the negative colour only when its text starts with '-'. For an empty
    // string, getOrNull(0) returns null, so the label is shown as positive.
    FundsRow(
        title = stringResource(R.string.app_funds_values_floating_pnl),
        value = state.floatingPnl,
        infoType = "pnl",
        onInfo = onInfo,
        valueSlot = {
            FundsInfoRow(
                title = stringResource(R.string.app_funds_values_floating_pnl),
                value = stringResource(R.string.app_money_wiget_bottomsheet_info_floating_pnl_description),
                valueLabel = state.floatingPnl,
                valueColor = if (state.floatingPnl.getOrNull(0) == '-') AppTheme.colors.negative else AppTheme.colors.positive,
                isTooltipVisible = it,
            )
        },
    )
    FundsDivider()

    // The free margin sheet adds a hint line and the button that sends OpenDeposit; that lambda is
    // remembered per onInfo.
    FundsRow(
        title = stringResource(R.string.app_funds_values_free_margin),
        value = state.freeMargin,
        infoType = "free margin",
        onInfo = onInfo,
        valueSlot = {
            FundsInfoRow(
                title = stringResource(R.string.app_funds_values_free_margin),
                value = stringResource(R.string.app_money_wiget_bottomsheet_info_free_margin_description),
                valueLabel = state.freeMargin,
                isTooltipVisible = it,
                hint = stringResource(R.string.app_money_wiget_bottomsheet_info_free_margin_formula),
                onClick = remember(onInfo) { { onInfo.send(Outcome.OpenDeposit) } },
            )
        },
    )
    FundsDivider()

    // The equity sheet has a hint but no button.
    FundsRow(
        title = stringResource(R.string.app_funds_values_equity),
        value = state.equity,
        infoType = "equity",
        onInfo = onInfo,
        valueSlot = {
            FundsInfoRow(
                title = stringResource(R.string.app_funds_values_equity),
                value = stringResource(R.string.app_money_wiget_bottomsheet_info_equity_description),
                valueLabel = state.equity,
                isTooltipVisible = it,
                hint = stringResource(R.string.app_money_wiget_bottomsheet_info_equity_formula),
            )
        },
    )
    FundsDivider()

    // Margin is the only cell that gets pnlPercent, taken from marginLevel. Its sheet adds the
    // deposit button and the scale from FundsSheetContentPlaceholder.
    FundsRow(
        title = stringResource(R.string.app_funds_values_margin),
        value = state.margin,
        pnlPercent = state.marginLevel,
        infoType = "margin",
        onInfo = onInfo,
        valueSlot = {
            FundsInfoRow(
                title = stringResource(R.string.app_funds_values_margin),
                value = stringResource(R.string.app_money_wiget_bottomsheet_info_margin_description),
                valueLabel = state.margin,
                isTooltipVisible = it,
                onClick = remember(onInfo) { { onInfo.send(Outcome.OpenDeposit) } },
                tooltipSlot = { FundsSheetContentPlaceholder(state) },
            )
        }
    )
}

/**
 * Draws the margin level scale: a percentage label, three bars, then labels for 20 and 40. The
 * bars cover the bands 0–20, 20–40 and 40–100 with weights 20, 20 and 60, and each fills only with
 * the part of marginLevel that falls inside its band.
 */
@Composable
@Suppress("MAGIC_NUMBER")
fun FundsSheetContentPlaceholder(
    state: FundsSheetState,
) {
    // Only the label is capped at 100; the bars and the colour use the raw marginLevel, so 150
    // shows as 100 percent.
    val level = state.marginLevel.coerceAtMost(100L)
    val color = state.marginLevel.marginLevelColor()
    Spacer(modifier = Modifier.height(24.dp))
    DirectionalContainer(width = level) {
        Text(
            text = formatPercent(level.toString()),
            color = color,
            style = AppTheme.typography.caption,
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    Row {
        // Worked example for marginLevel 50: this bar gets 50/20 = 2.5, clamped to 1; the second
        // gets (50-20)/20 = 1.5, clamped to 1; the third gets (50-40)/60 ≈ 0.17. At 10, this bar
        // shows 0.5 and the other two clamp from negative values to 0.
        LinearProgressIndicator(
            progress = { (state.marginLevel / 20f).coerceIn(0f, 1f) },
            modifier = Modifier
                .weight(20f)
                .height(8.dp),
            color = AppTheme.colors.textSecondary,
            trackColor = AppTheme.colors.divider,
            strokeCap = StrokeCap.Round,
        )
        Spacer(modifier = Modifier.width(8.dp))
        LinearProgressIndicator(
            progress = { ((state.marginLevel - 20L) / 20f).coerceIn(0f, 1f) },
            modifier = Modifier
                .weight(20f)
                .height(8.dp),
            color = AppTheme.colors.warning,
            trackColor = AppTheme.colors.divider,
            strokeCap = StrokeCap.Round,
        )
        Spacer(modifier = Modifier.width(8.dp))
        LinearProgressIndicator(
            progress = { ((state.marginLevel - 40L) / 60f).coerceIn(0f, 1f) },
            modifier = Modifier
                .weight(60f)
                .height(8.dp),
            color = AppTheme.colors.positive,
            trackColor = AppTheme.colors.divider,
            strokeCap = StrokeCap.Round,
        )
    }
    Spacer(modifier = Modifier.height(3.dp))
    // Both marker containers sit in one full-width Box, so each is measured against that Box's
    // full width and aligned to its top-start corner.
    Box(modifier = Modifier.fillMaxWidth()) {
        DirectionalContainer(width = 20L) {
            Text(
                text = formatPercent("20"),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }
        DirectionalContainer(width = 40L) {
            Text(
                text = formatPercent("40"),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }
    }
}

@Composable
fun FundsDivider() = Box(
    modifier = Modifier
        .fillMaxHeight()
        .padding(vertical = 10.dp)
        .width(1.dp)
        .background(AppTheme.colors.divider),
)

/**
 * Maps a margin level to the scale's band colours: below 20 is textSecondary, 20 to 39 is warning,
 * and 40 or more is positive. For example, 25 gives warning and any negative value gives
 * textSecondary.
 */
@Composable
fun Long.marginLevelColor(): Color = when {
    this < 20L -> AppTheme.colors.textSecondary
    this < 40L -> AppTheme.colors.warning
    else -> AppTheme.colors.positive
}

// Lays out the content at the given percentage of the available width, mirrored for RTL
@Composable
fun DirectionalContainer(
    width: Long,
    content: @Composable () -> Unit,
) {
    // Only Ltr counts as left to right; every other direction takes the mirrored branch.
    val direction = when (LocalLayoutDirection.current) {
        LayoutDirection.Ltr -> 1
        else -> -1
    }

    // The policy is rebuilt only when the percentage or the direction changes.
    val policy = remember(width, direction) {
        MeasurePolicy { measurables, constraints ->
            val w = (constraints.maxWidth * width / 100L).toInt()
            // width is a Long, so maxWidth times width is computed in Long before dividing;
            // maxWidth 300 and width 40 give w = 120. single() throws unless there is exactly one
            // child. The reported width is the smaller of w and the child's width, so a 50px label
            // gives 50 and a 150px label gives 120.
            measurables.single().measure(constraints).let { placeable ->
                layout(
                    width = if (w < placeable.width) w else placeable.width,
                    height = placeable.height,
                    placementBlock = {
                        when {
                            // place, unlike placeRelative, is not mirrored, so these offsets are
                            // absolute; in Ltr the child always starts at the left edge.
                            direction == 1 -> placeable.place(0, 0)
                            // Otherwise, a child wider than w is shifted left so that its right
                            // edge lands at w: with w = 120, a 150px child gets x = -30. A
                            // narrower child goes at 0 and fills the reported width exactly.
                            w < placeable.width -> placeable.place(
                                x = w - placeable.width,
                                y = 0,
                                zIndex = 0f,
                            )
                            else -> placeable.place(
                                x = 0,
                                y = 0,
                                zIndex = 0f,
                            )
                        }
                    },
                )
            }
        }
    }

    Layout(content, Modifier, policy)
}
