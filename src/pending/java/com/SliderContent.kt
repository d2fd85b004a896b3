/*
 * Builds the price-alert input area in Compose: SliderItem shows a price field and, when
 * lockConfigurations is true, also shows a unit selector, a tick slider for PIPS or PERCENT, and a
 * hint line below. The selector SliderLabelRow owns the menu's open flag and hands it to
 * SliderLabelChips, which renders one menu item per AlertUnitOption. Unit picks leave through
 * onSelect, which SliderItem wires to onVolumeEdit. Price edits and slider moves leave through
 * SliderItem's callbacks, so every value lives in the caller's state objects.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.SliderLabelRow(
    onSelect: (AlertUnit) -> Unit,
    selected: AlertUnit,
    labels: List<AlertUnitOption>,
) {
    // Paired with indication = null below, so tapping the selector shows no ripple.
    val style = remember { MutableInteractionSource() }
    // Whether the unit menu is open
    val isHovered = remember { mutableStateOf(false) }

    // Takes half of the parent row's weight, and a tap anywhere on it opens the menu.
    Row(
        modifier = Modifier
            .weight(0.5f)
            .background(
                color = AppTheme.colors.surfaceContainerSuper,
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(
                interactionSource = style,
                indication = null,
                onClick = { isHovered.value = true }
            )
            .padding(start = 12.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // PERCENT shows a literal "%"; every other unit shows its titleRes string.
        Text(
            text = if (selected == AlertUnit.PERCENT) "%" else stringResource(selected.titleRes),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textNeutralMedium,
            style = AppTheme.typography.labelLarge,
        )

        AppIcons.arrowDown.Content()

        // The menu is placed inside the selector so it anchors there; dismissing it and picking an
        // item both clear the flag, so the menu closes after a selection.
        SliderLabelChips(
            isNet = isHovered.value,
            toggleNet = { isHovered.value = false },
            onSelect = {
                onSelect(it)
                isHovered.value = false
            },
            selected = selected,
            labels = labels,
        )
    }
}

@Composable
fun ColumnScope.SliderItem(
    stateSliderVolume: PriceFieldState,
    stateControl: PriceSliderState,
    price: String,
    minPrice: AnnotatedString,
    currentPrice: PriceFieldOptions,
    onAddSlider: () -> Unit,
    onSubSlider: () -> Unit,
    onPriceChange: (String) -> Unit,
    onPriceEdit: (Float) -> Unit,
    onPriceDone: () -> Unit,
    onVolumeEdit: (AlertUnit) -> Unit,
    onVolumeDone: (String) -> Unit,
    priceType: AlertUnit,
    labels: List<AlertUnitOption>,
    lockConfigurations: Boolean,
) {
    val hasTicks = priceType == AlertUnit.PIPS || priceType == AlertUnit.PERCENT
    Row {
        // In locked mode the field drops the price symbol and the minPrice hint, and switches to
        // bodyLarge; otherwise textStyle is null and price and minPrice are passed through.
        val symbol = if (lockConfigurations) "" else price
        val showLabelTooltip = lockConfigurations && price.isNotEmpty() && stateControl.showPriceHint
        val fieldHint = if (lockConfigurations) AnnotatedString("") else minPrice
        val fieldTextStyle = if (lockConfigurations) AppTheme.typography.bodyLarge else null
        PriceInputField(
            Modifier.weight(.9f).widthIn(min = 155.dp),
            stateSliderVolume,
            currentPrice,
            onAddSlider,
            onSubSlider,
            onPriceChange,
            onPriceDone,
            fieldHint,
            symbol = symbol,
            textStyle = fieldTextStyle,
            showLabelTooltip = showLabelTooltip,
            onDone = onVolumeDone,
        )
        // The unit selector appears only in locked mode, after a 4.dp gap.
        if (lockConfigurations) {
            Spacer(Modifier.width(4.dp))
            SliderLabelRow(onVolumeEdit, priceType, labels)
        }
    }

    // The slider appears only for PIPS or PERCENT, and only in locked mode.
    if (hasTicks && lockConfigurations) {
        // Recomputed only when valueRange changes, not when steps or priceType change alone.
        val tickValues = remember(stateControl.valueRange) {
            val isPips = priceType == AlertUnit.PIPS
            val range = stateControl.valueRange
            val steps = stateControl.steps
            // Either require throws IllegalArgumentException before any tick is built.
            require(steps >= 0) { "Steps must be non-negative" }
            require(range.start <= range.endInclusive) { "Range start must be less than or equal to end" }
            // With zero steps only the two raw endpoints are used, and roundPips is not applied to
            // them.
            if (steps == 0) {
                floatArrayOf(range.start, range.endInclusive)
            } else {
                // Example: range 0..10 with steps 4 gives stepSize 2.5 and ticks 0, 2.5, 5, 7.5,
                // 10, each passed through roundPips for PIPS.
                val stepSize = (range.endInclusive - range.start) / steps
                FloatArray(steps + 1) { index ->
                    val value = index * stepSize + range.start
                    if (isPips) roundPips(value) else value
                }
            }
        }
        // The same callback receives both live changes and the final commit.
        PriceSlider(
            state = stateControl,
            onValueChange = onPriceEdit,
            label = { SliderTicks(priceType, tickValues) },
            onValueCommit = onPriceEdit,
        )
    }

    // When price is set and showPriceHint is on, price is shown in the negative color; otherwise
    // minPrice is shown in the weak color.
    val hint = if (price.isNotEmpty() && stateControl.showPriceHint) {
        AnnotatedString(price)
    } else if (minPrice.text.isEmpty()) {
        AnnotatedString("")
    } else {
        minPrice
    }
    val hintColor = if (price.isNotEmpty() && stateControl.showPriceHint) {
        AppTheme.colors.textNegative
    } else {
        AppTheme.colors.textNeutralWeak
    }
    // The hint line shows only in locked mode and only when its text is non-empty.
    if (hint.text.isNotEmpty() && lockConfigurations) {
        Spacer(Modifier.height(8.dp))
        Text(
            text = hint,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp),
            color = hintColor,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.labelLarge,
        )
    }
}

/**
 * Stateless menu: the open state comes in as isNet, and dismissal goes out through toggleNet.
 */
@Composable
fun SliderLabelChips(
    isNet: Boolean,
    toggleNet: () -> Unit,
    onSelect: (AlertUnit) -> Unit,
    selected: AlertUnit,
    labels: List<AlertUnitOption>,
) {
    DropdownMenu(
        expanded = isNet,
        onDismissRequest = toggleNet,
        offset = DpOffset((-16).dp, 8.dp),
        containerColor = AppTheme.colors.surfaceContainerSuper,
    ) {
        // Each label becomes one item, so a duplicated unit is listed twice.
        for (label in labels) {
            val itemColors = MenuDefaults.itemColors()
            // Each item whose unit equals the selected unit is drawn in the accent color.
            val textColor = if (label.unit == selected) {
                AppTheme.colors.textAccent
            } else {
                AppTheme.colors.textNeutralMedium
            }
            // The default menu colors are copied with only the text color replaced.
            DropdownMenuItem(
                text = { Text(text = stringResource(label.unit.titleRes)) },
                onClick = { onSelect(label.unit) },
                colors = itemColors.copy(textColor = textColor),
            )
        }
    }
}
