/*
 * Renders a filter footer with a title, a scrollable list of options and an apply button. The
 * options edit a local copy of the incoming selection. The button is enabled, and shows a count,
 * only when that copy is non-empty and differs from the original.
 */
package com

import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

@Composable
fun <T : Any> FilterFooter(
    title: String,
    options: List<T>,
    selected: List<T>,
    labels: FilterOptionLabels,
    onApply: (List<T>) -> Unit,
) {
    // Keyed on selected, so a new incoming selection throws away local edits and starts a fresh
    // copy.
    val selectedStatuses = remember(selected) {
        val mutableList = mutableStateListOf<T>()
        mutableList.addAll(selected)
        mutableList
    }

    Column(modifier = h.a_4) {
        FilterTitle(title, 16.dp, 16.dp, 16.dp)
        ScrollableList(content = {
            filterOptionItems(options, selectedStatuses, labels)
        })
        VerticalSpacer(24.dp, Modifier)
        val hasSelection = remember(selectedStatuses) { derivedStateOf { selectedStatuses.isNotEmpty() } }
        // The comparison is by list, so order counts. Starting from [A], picking B gives [A, B],
        // which differs, so the button is enabled and reads "… • 2". Clearing everything disables
        // it.
        val selectionChanged = remember(selectedStatuses, selected) { derivedStateOf { selectedStatuses.toList() != selected } }
        val buttonText = StringBuilder()
            .append(ComposeStrings.stringResource(R.string.app_positions_list_closed_filter_apply_button))
            .apply {
                if (hasSelection.value && selectionChanged.value) {
                    append(" • ${selectedStatuses.size}")
                }
            }
            .toString()
        val buttonStatus = if (hasSelection.value && selectionChanged.value) ButtonStatus.Enabled
        else ButtonStatus.Disabled
        // The state list itself is passed to onApply, not a snapshot copy.
        val onClick = {
            onApply(selectedStatuses)
        }
        ButtonComponents2.LoadingButton(
            buttonText, onClick, h.a_4.padding(horizontal = 16.dp), status = buttonStatus
        )
    }
}
