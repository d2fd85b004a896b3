package com

import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's checkbox. With no [onCheckedChange] it only shows [checked] (a row around it takes the
 * click); [isError] draws the unchecked box in the error colour.
 */
@Composable
fun Checkbox(
    onCheckedChange: ((Boolean) -> Unit)?,
    isError: Boolean,
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    androidx.compose.material3.Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = CheckboxDefaults.colors(
            checkedColor = AppTheme.colors.accent,
            uncheckedColor = if (isError) AppTheme.colors.negative else AppTheme.colors.textSecondary,
            checkmarkColor = AppTheme.colors.onAccent,
        ),
    )
}
