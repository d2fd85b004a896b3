package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

/**
 * A date field: it shows [value] (the picked day's text) and opens a date picker when tapped. The
 * picked day goes to [onDateSelected] as epoch millis (UTC midnight). Only days [isSelectableDate]
 * takes can be picked, in [yearRange]; the picker opens at [selectedDateMillis], else at
 * [initialDisplayedMonthMillis]. A non-empty [error] (else [helperText]) is shown under the field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateInputField(
    label: String,
    value: String,
    onDateSelected: (Long?) -> Unit,
    modifier: Modifier?,
    isSelectableDate: (Long) -> Boolean,
    helperText: String?,
    error: String,
    isDisabled: Boolean,
    testTag: String?,
    selectedDateMillis: Long?,
    initialDisplayedMonthMillis: Long,
    yearRange: IntRange,
) {
    var picking by rememberSaveable { mutableStateOf(false) }
    Box(modifier ?: Modifier) {
        TextField(
            value = value,
            onValueChange = {},
            label = label,
            errorText = error.ifEmpty { helperText.orEmpty() },
            testTag = testTag.orEmpty(),
        )
        // The field itself takes no typing: a tap anywhere on it opens the picker.
        Box(Modifier.matchParentSize().clickable(enabled = !isDisabled) { picking = true })
    }
    if (picking) {
        val selectable = remember(isSelectableDate, yearRange) {
            object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long) = isSelectableDate(utcTimeMillis)

                override fun isSelectableYear(year: Int) = year in yearRange
            }
        }
        val pickerState = rememberDatePickerState(
            initialSelectedDateMillis = selectedDateMillis,
            initialDisplayedMonthMillis = selectedDateMillis ?: initialDisplayedMonthMillis,
            yearRange = yearRange,
            selectableDates = selectable,
        )
        DatePickerDialog(
            onDismissRequest = { picking = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        picking = false
                        onDateSelected(pickerState.selectedDateMillis)
                    },
                    modifier = Modifier.testTag("date_picker_ok"),
                ) { androidx.compose.material3.Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { picking = false }) {
                    androidx.compose.material3.Text(stringResource(android.R.string.cancel))
                }
            },
        ) {
            DatePicker(state = pickerState)
        }
    }
}
