package com

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/**
 * The positions screens' small parts (the closed position screen's first): ComposeSectionsKt (pending) holds
 * the compiled form of OrderActionButton and ProgressContent.
 */

/** A screen-filling box with a reload button in its middle (a failed load). */
@Composable
fun OrderActionButton(onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        Button(onClick = onClick, modifier = Modifier.align(Alignment.Center)) {
            Text(text = stringResource(R.string.app_general_error_loading_reload_button))
        }
    }
}

/** A screen-filling box with a progress indicator in its middle. */
@Composable
fun ProgressContent() {
    Box(modifier = Modifier.fillMaxSize()) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = AppTheme.colors.accent)
    }
}

/** A notice that not everything loaded, with a retry. */
@Composable
fun ErrorBanner(modifier: Modifier = Modifier, text: String, onRetry: () -> Unit) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .background(AppTheme.colors.negativeContainer, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        TextButton(onClick = onRetry) {
            Text(text = stringResource(R.string.app_general_error_loading_reload_button), color = AppTheme.colors.accent)
        }
    }
}

/** [style] with figures of one width, so numbers in rows line up. */
fun numericTextStyle(style: TextStyle): TextStyle = style.copy(fontFeatureSettings = "tnum")

/** A narrow phone (under 360 dp wide). */
@Composable
fun isSmallScreen(): Boolean = LocalConfiguration.current.screenWidthDp < 360

/** [style], stressed (LabeledTextRow's emphasized value). */
fun TextStyle.emphasized(): TextStyle = copy(fontWeight = FontWeight.SemiBold)

/**
 * A label and its value (the closed position screen's rows). The value sits at the row's end either way;
 * [alignEnd] rows are the figures.
 */
@Composable
fun LabeledTextRow(@StringRes textResId: Int, value: String, alignEnd: Boolean = false) =
    LabeledTextRow(text = textResId, value = value, emphasizeValue = false)
