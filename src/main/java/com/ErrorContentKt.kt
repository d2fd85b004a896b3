/*
 * Shows a load-failure panel: an optional label, an error message (falling back to a string
 * resource) and a reload button stacked in a column. The button hands control back to the caller
 * through onAction, and the caller supplies the column's modifier and vertical arrangement.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.pellaza.pa.markets.R

@Composable
fun ErrorContent(modifier: Modifier = Modifier, text: String? = null, label: String? = null, arrangement: Arrangement.Vertical = Arrangement.Top, alignment: Alignment.Horizontal = Alignment.Start, onAction: () -> Unit) {
    Column(modifier = modifier, verticalArrangement = arrangement, horizontalAlignment = alignment) {
        // The label and its 14 dp gap are emitted only when a label is given, so a null label
        // leaves the message first in the column.
        if (label != null) {
            Text(text = label, modifier = Modifier.align(Alignment.CenterHorizontally), style = AppTheme.typography.label)
            Spacer(Modifier.height(14.dp))
        }
        Text(text = text ?: stringResource(R.string.app_general_error_loading_text), modifier = Modifier.align(Alignment.CenterHorizontally), color = AppTheme.colors.message, style = AppTheme.typography.message)
        Spacer(Modifier.height(14.dp))
        AppButton(text = stringResource(R.string.app_general_error_loading_reload_button), onClick = onAction, modifier = Modifier.align(Alignment.CenterHorizontally))
    }
}
