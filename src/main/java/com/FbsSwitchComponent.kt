/*
 * Provides two small controls: a Material 3 switch coloured by the app theme, and a 24 dp info
 * icon button.
 */
package com

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/** The switch of FbsSwitch, in the app's colours. */
@Composable
fun FbsSwitchComponent(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Only the track colours are overridden, primary when on and the secondary background when
    // off, so thumb and border keep Material's defaults.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedTrackColor = AppTheme.colors.primary,
            uncheckedTrackColor = AppTheme.colors.backgroundSecondary,
        ),
    )
}

/** A small "i" button beside a label that opens more about it. */
@Composable
fun InfoButton(modifier: Modifier?, onClick: () -> Unit) {
    // A null modifier falls back to an empty Modifier, so the 24 dp size always applies, and the
    // 16 dp image sits centred inside that tap target.
    IconButton(onClick = onClick, modifier = (modifier ?: Modifier).size(24.dp)) {
        Image(painterResource(R.drawable.ic_info_button), contentDescription = "info", modifier = Modifier.size(16.dp))
    }
}
