/*
 * Builds a period filter sheet: a list of preset periods where picking a preset reports it at
 * once, while picking a custom entry only reveals a from–to date row whose fields each open a date
 * picker dialog. The panel keeps the custom range being edited and the two dates in remembered
 * state. Date fields write confirmed picks into that state, and the bottom buttons read it to
 * either clear the filter with null or apply a new custom period through the same onSelect
 * callback.
 */
package com

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Calendar

/**
 * Shows the date in a weighted, clickable box that takes an equal share of the row. Tapping only
 * sets the local showDialog flag; the dialog composed after the box reads that flag and writes a
 * confirmed pick straight back into date.
 */
@Composable
fun RowScope.DateField(rangeBound: RangeBound, date: MutableState<DateValue>, value: DateValue?, enabled: Boolean) {
    val showDialog = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .heightIn(min = 44.dp)
            .weight(1f)
            .background(AppTheme.colors.backgroundSecondary)
            .clickable { showDialog.value = true },
        contentAlignment = Alignment.Center
    ) {
        // Reads date.value, so the label recomposes as soon as the dialog confirms a new day.
        Text(
            DateFormats.display.format(date.value.toDate()),
            Modifier.padding(10.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
    DatePickerDialog(rangeBound, showDialog, date, value, enabled)
}

@Composable
fun DateRangeRow(from: MutableState<DateValue>, to: MutableState<DateValue>, enabled: Boolean) {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // the start date has no bound, the end date cannot precede the start date
        DateField(RangeBound.FROM, from, null, enabled)
        Spacer(modifier = Modifier.width(18.dp))
        Text("\u2013", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        Spacer(modifier = Modifier.width(18.dp))
        // Reading from.value here means a new start date recomposes this row and hands the new
        // bound to the end picker.
        DateField(RangeBound.TO, to, from.value, enabled)
    }
}

/**
 * A click always passes this row's own period, never null.
 */
@Composable
fun FilterOptionRow(period: PeriodFilter, isSelected: Boolean, onSelect: (PeriodFilter?) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(period) }
            .padding(horizontal = 16.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(period.labelId), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        if (isSelected) {
            // The weighted spacer exists only while selected, pushing the check mark to the row's
            // end.
            Spacer(Modifier.weight(1f))
            AppIcons.checkMark.Content(Modifier.padding(start = 8.dp))
        }
    }
}

@Composable
fun FilterPanel(
    titleRes: Int,
    provider: PeriodProvider<out PeriodFilter>,
    selected: PeriodFilter?,
    enabled: Boolean,
    showCustom: Boolean,
    onSelect: (PeriodFilter?) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SheetHeader(titleRes, 16.dp, 64.dp, endPadding = 16.dp)
        // A non-null value means a custom range is being edited, which shows the date row and the
        // apply button. Like the states below, it is remembered without keys, so a later change of
        // selected does not reset it.
        val filter = remember { mutableStateOf(selected as? PeriodFilter.Custom) }
        val firstCustom = remember { provider.firstOrNull { it is PeriodFilter.Custom } }
        // defaults to the last year unless a custom period is selected or offered
        val from = remember {
            mutableStateOf(
                filter.value?.timeFrom ?: firstCustom?.periodStart
                    ?: DateValue(Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.timeInMillis)
            )
        }
        // The end date falls back in the same order, ending at the current moment.
        val to = remember {
            mutableStateOf(
                filter.value?.timeTo ?: firstCustom?.periodEnd ?: DateValue(System.currentTimeMillis())
            )
        }
        LazyColumn {
            item {
                AnimatedVisibility(visible = filter.value != null, enter = fadeIn(), exit = fadeOut()) {
                    DateRangeRow(from, to, enabled)
                }
            }
            // Items are keyed by label id, so every period in provider needs a distinct labelId or
            // the lazy list fails on the duplicate key.
            items(provider, key = { it.labelId }) { period ->
                val isSelected = if (filter.value == null) period == selected else period is PeriodFilter.Custom
                FilterOptionRow(period, isSelected) { _ ->
                    // a custom period is only applied with the apply button
                    if (period is PeriodFilter.Custom) {
                        // This snapshots the dates at click time. The apply button builds its own
                        // period from the live dates, so later edits still reach onSelect.
                        filter.value = PeriodFilter.Custom(from.value, to.value)
                    } else {
                        onSelect(period)
                    }
                }
            }
            item {
                // showCustom is passed on as the buttons' enabled flag.
                if (selected != null || filter.value != null) {
                    ClosedFilterButtons(selected, filter, from.value, to.value, showCustom, onSelect)
                }
            }
        }
    }
}

@Composable
fun DatePickerDialog(
    rangeBound: RangeBound,
    showDialog: MutableState<Boolean>,
    date: MutableState<DateValue>,
    value: DateValue?,
    enabled: Boolean
) {
    // Nothing is composed while the flag is false, so the picker state is created fresh from the
    // current date each time the dialog opens.
    if (showDialog.value) {
        val calendar = Calendar.getInstance()
        calendar.time = date.value.toDate()
        // value becomes the bound for selectable days; the start field passes null.
        val pickerState = rememberDateSelectionState(
            calendar.timeInMillis,
            selectableDates = BoundedSelectableDates(enabled, value)
        )
        // Confirming writes the picked day into date and leaves it unchanged when no day is
        // picked. It does not touch showDialog, which only onDismiss clears.
        val onConfirm: (Any?) -> Unit = remember(rangeBound, pickerState, date) {
            { _ -> pickerState.selectedDateMillis?.let { date.value = DateValue(it) } }
        }
        val onDismiss: () -> Unit = remember(showDialog) { { showDialog.value = false } }
        DateSelectionDialog(onConfirm, onDismiss, pickerState) {
            DatePickerContent(pickerState)
        }
    }
}

@Composable
fun ClosedFilterButtons(
    filter: PeriodFilter?,
    custom: MutableState<PeriodFilter.Custom?>,
    start: DateValue,
    end: DateValue,
    enabled: Boolean,
    onDismiss: (PeriodFilter?) -> Unit
) {
    val isCustom = custom.value != null
    // The section is hidden only when the buttons are disabled and no custom range is being
    // edited.
    if (enabled || isCustom) {
        Spacer(Modifier.height(13.dp))
        Divider(Modifier.padding(horizontal = 16.dp), color = AppTheme.colors.divider)
        Spacer(Modifier.height(24.dp))
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clear reports null and needs both an active filter and enabled.
            if (filter != null && enabled) {
                AppButton(
                    stringResource(com.pellaza.pa.markets.R.string.app_positions_list_closed_filter_clear_button),
                    { onDismiss(null) },
                    Modifier.weight(1f),
                    colors = AppButtonDefaults.secondaryColors()
                )
            }
            // The gap is added only when both buttons can sit side by side.
            if (isCustom && enabled) {
                Spacer(Modifier.width(24.dp))
            }
            AnimatedVisibility(
                visible = isCustom,
                modifier = Modifier.weight(1f),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // applying is pointless while the chosen range equals the current filter
                val changed = !(filter != null && filter.periodStart == start && filter.periodEnd == end)
                AppButton(
                    stringResource(com.pellaza.pa.markets.R.string.app_positions_list_closed_filter_apply_button),
                    { onDismiss(PeriodFilter.Custom(start, end)) },
                    colors = AppButtonDefaults.primaryColors(),
                    state = if (changed) ButtonState.Enabled else ButtonState.Disabled
                )
            }
        }
    }
}
