/*
 * A Compose bottom sheet that explains one-tap trading. While visible, an overlay shows a title, a
 * description and a full-width got-it button, and it reports when its content enters composition.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

@Composable
fun showOneTapTradingSheet(
    visible: Boolean,
    onGotIt: () -> Unit,
    onDismiss: () -> Unit,
    onShown: () -> Unit = {}
) {
    Overlay(
        shown = visible,
        onDismiss = onDismiss
    ) {
        OneTapTradingSheetContent(onGotIt = onGotIt)
        // Keyed on Unit, this effect runs once each time the content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            onShown()
        }
    }
}

@Composable
fun OneTapTradingSheetContent(
    onGotIt: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Title(titleRes = R.string.app_positions_closing_bottomsheet_one_tap_trading_title)

        Text(
            text = stringResource(R.string.app_positions_closing_bottomsheet_one_tap_trading_description),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )

        // Equal 24dp gaps separate the button from the description above and from the sheet's
        // bottom edge.
        Spacer(modifier = Modifier.height(24.dp))

        LoadingButton(
            text = stringResource(R.string.app_general_got_it_button),
            onClick = onGotIt,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}
