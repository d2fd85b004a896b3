/*
 * Draws the PIN login screen with the shared PinCodePad: typed digits and erase become
 * PinLogOutAction values passed to dispatch, and the bottom slot holds the log-out link. While a
 * sign-out runs, the pad is disabled and a loader replaces the link. PinCodePad keeps no state of
 * its own. It draws count dots coloured from pinState and the typed length, then builds its key
 * grid from strings of characters, where a space is an empty cell and '<' is the erase key.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/** The PIN login screen: the title, the PIN's dots, the digit pad, and the log-out link. */
@Composable
fun PinLoginContent(state: PinLoginState, dispatch: (Any) -> Unit) {
    // Digits and erase are disabled while the sign-out runs, so nothing reaches dispatch
    // mid-logout.
    PinCodePad(
        title = stringResource(R.string.app_enter_pin_screen_title),
        pin = state.pin,
        count = state.pinIndicatorCount,
        pinState = state.pinState,
        enabled = !state.isLogoutInProgress,
        onDigit = { dispatch(PinLogOutAction.DigitEntered(it)) },
        onErase = { dispatch(PinLogOutAction.Erase) },
    ) {
        // Swapping the link for the loader stops LogOutClicked from being sent twice.
        if (state.isLogoutInProgress) {
            PorscheLoader(Modifier.size(24.dp))
        } else {
            LinkButton(
                text = stringResource(R.string.app_auth_pin_screen_log_out_button),
                onClick = { dispatch(PinLogOutAction.LogOutClicked) },
                modifier = Modifier.testTag("pinLogOut"),
            )
        }
    }
}

/**
 * A PIN entry: [title], one dot per digit ([count]; filled as typed, in the accent colour when
 * right, in the negative colour when wrong), a 3x4 digit pad with an erase key, and [bottom].
 */
@Composable
fun PinCodePad(
    title: String,
    pin: String,
    count: Int,
    pinState: PinState,
    enabled: Boolean,
    onDigit: (Char) -> Unit,
    onErase: () -> Unit,
    bottom: @Composable () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxSize().background(AppTheme.colors.background).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(48.dp))
        AppText(text = title, style = AppTheme.typography.title)
        Spacer(Modifier.height(32.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(20.dp), modifier = Modifier.testTag("pinDots")) {
            // The number of dots comes from count, not from the PIN. A PIN as long as count or
            // longer fills every dot.
            repeat(count) { index ->
                val color = when {
                    // A check result colours all dots alike, whatever was typed, and Failure is
                    // tested first. With count 4, pin "12" and Idle, dots 0 and 1 get the accent
                    // colour and dots 2 and 3 the divider colour.
                    pinState == PinState.Failure -> AppTheme.colors.negative
                    pinState == PinState.Success -> AppTheme.colors.positive
                    index < pin.length -> AppTheme.colors.accent
                    else -> AppTheme.colors.divider
                }
                Box(Modifier.size(14.dp).clip(CircleShape).background(color))
            }
        }
        Spacer(Modifier.height(40.dp))
        // Each string is one row of four keys. The leading space keeps 0 under 8, and '<' is
        // erase.
        val keys = listOf("123", "456", "789", " 0<")
        keys.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp), modifier = Modifier.padding(vertical = 8.dp)) {
                // Iterating a String yields its Chars, so each key is a Char compared with ' ' and
                // '<'.
                row.forEach { key ->
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .size(72.dp)
                            .clip(CircleShape)
                            .then(
                                if (key == ' ') Modifier
                                else Modifier
                                    .background(AppTheme.colors.surfaceSecondary)
                                    .testTag("pinKey_$key")
                                    .clickable(enabled = enabled) { if (key == '<') onErase() else onDigit(key) },
                            ),
                    ) {
                        // The blank cell gets no text, background, tag or click.
                        if (key != ' ') {
                            // The erase key shows a symbol instead of its own '<' character.
                            Text(text = if (key == '<') "\u232B" else key.toString(), style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
                        }
                    }
                }
            }
        }
        Spacer(Modifier.height(24.dp))
        // The caller's content goes under the keys; by default it is empty.
        bottom()
    }
}
