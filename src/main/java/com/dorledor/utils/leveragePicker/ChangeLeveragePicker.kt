package com.dorledor.utils.leveragePicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AppTheme
import com.ButtonStatus
import com.FbsLoader
import com.LoadingButton
import com.SheetTitle
import com.pellaza.pa.markets.R

/** What the leverage picker shows: loading, a failed load, or the leverages to choose from. */
sealed interface LeveragePickerState {
    data object Loading : LeveragePickerState

    data object Error : LeveragePickerState

    /** The leverages between [minValue] and [maxValue] ([values]: value -> label); [currentValue] is chosen. */
    data class Content(
        val minValue: Long,
        val maxValue: Long,
        val values: Map<Long, String>,
        val currentValue: Long?,
    ) : LeveragePickerState
}

/**
 * A sheet to choose a leverage: [title], [description], the leverages as chips (one chosen), and
 * the confirm button (enabled by [confirmButtonState], spinning while [confirmLoadingState]).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LeveragePicker(
    title: String,
    description: String,
    state: LeveragePickerState,
    onLeverageChange: (Long?) -> Unit,
    confirmButtonTitle: String,
    confirmButtonState: Boolean,
    confirmLoadingState: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        SheetTitle(title)
        Text(text = description, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        Spacer(Modifier.height(20.dp))
        when (state) {
            LeveragePickerState.Loading -> Box(Modifier.fillMaxWidth().height(160.dp), contentAlignment = Alignment.Center) {
                FbsLoader()
            }
            LeveragePickerState.Error -> Box(Modifier.fillMaxWidth().height(160.dp), contentAlignment = Alignment.Center) {
                Text(text = stringResource(R.string.app_general_error_loading_text), color = AppTheme.colors.textSecondary)
            }
            is LeveragePickerState.Content -> FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                state.values.entries.sortedBy { it.key }.forEach { (value, label) ->
                    FilterChip(
                        selected = value == state.currentValue,
                        onClick = { onLeverageChange(value) },
                        label = { Text(label) },
                    )
                }
            }
        }
        Spacer(Modifier.height(20.dp))
        if (state == LeveragePickerState.Error) {
            LoadingButton(text = stringResource(R.string.app_general_button_cancel), onClick = onDismiss, modifier = Modifier.fillMaxWidth())
        } else {
            LoadingButton(
                text = confirmButtonTitle,
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                status = when {
                    confirmLoadingState -> ButtonStatus.Loading
                    confirmButtonState -> ButtonStatus.Enabled
                    else -> ButtonStatus.Disabled
                },
            )
        }
        Spacer(Modifier.height(24.dp))
    }
}
