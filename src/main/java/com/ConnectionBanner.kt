/*
 * Draws a full-width alert strip with the offline text while isConnected is false, and nothing
 * while it is true.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/** A banner over the top of the screen while the device has no usable internet connection. */
@Composable
fun ConnectionBanner(isConnected: Boolean) {
    // Connected: no layout is emitted, so the strip takes no space.
    if (isConnected) return
    val colors = AppTheme.colors()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.alertBackground)
            .statusBarsPadding()
            .padding(8.dp)
            .testTag("ConnectionBanner"),
        contentAlignment = Alignment.Center,
    ) {
        Text(stringResource(R.string.app_connection_banner_offline), color = colors.alert)
    }
}
