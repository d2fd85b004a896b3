/*
 * Shows a loading-error placeholder: a centred column with a secondary-coloured message above a
 * reload button that calls the given retry callback.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/** Says that the content could not be loaded, with a button that tries again. */
@Composable
fun ErrorPlaceholder(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // The horizontal padding is appended after the caller's modifier, so it adds to whatever the
    // caller set, and the 16 dp spacing separates the message from the button.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(R.string.app_general_error_loading_text),
            textColor = AppTheme.colors.textSecondary,
            typography = AppTheme.typography.body,
        )
        // The button is never disabled, so each tap calls onRetry again.
        FbsButton(text = stringResource(R.string.app_general_error_loading_reload_button), onClick = onRetry)
    }
}
