package com.dorledor.auth.auth2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AnalyticsTracker
import com.AppTheme
import com.Auth2Effect
import com.Auth2Message
import com.Auth2State
import com.ButtonStatus
import com.CommandResult
import com.FbsButton
import com.pellaza.pa.markets.R

/**
 * The sign-in options screen (the first screen of a user with no session): Google (when its
 * sign-in is configured), then Facebook (when on) and email side by side; the way used last time
 * carries the "continue with" label. Laid out as the decompiled AuthOptionsScreen.kt does (its
 * Compose body, with the background video, stays pending).
 */
object AuthOptionsScreen {
    @Composable
    fun AuthOptions(
        state: Auth2State,
        callback: AnalyticsTracker,
        eventCollector: (CommandResult) -> Unit,
    ) {
        val label = stringResource(R.string.app_new_auth_continue_with_label)
        Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.background) {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Bottom,
            ) {
                if (state.googleButtonAvailable) {
                    AuthMethodButton(
                        text = stringResource(R.string.app_new_auth_google_button),
                        label = if (state.lastAuthMethod == "google") label else null,
                        status = state.googleButtonStatus,
                        tag = "auth_google",
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { eventCollector(Auth2Message.GoogleClickResult) },
                    )
                    Spacer(Modifier.height(12.dp))
                }
                Row(modifier = Modifier.fillMaxWidth()) {
                    if (state.facebookButtonAvailable) {
                        AuthMethodButton(
                            text = stringResource(R.string.app_new_auth_facebook_button),
                            label = if (state.lastAuthMethod == "facebook") label else null,
                            status = state.facebookButtonStatus,
                            tag = "auth_facebook",
                            modifier = Modifier.weight(1f),
                            onClick = { eventCollector(Auth2Message.FacebookClickResult) },
                        )
                        Spacer(Modifier.width(12.dp))
                    }
                    AuthMethodButton(
                        text = stringResource(R.string.app_new_auth_email_button),
                        label = if (state.lastAuthMethod == "classic") label else null,
                        status = state.emailButtonStatus,
                        tag = "auth_email",
                        modifier = Modifier.weight(1f),
                        onClick = { eventCollector(CommandResult.OpenScreen(Auth2Effect.CheckEmail)) },
                    )
                }
            }
        }
    }

    @Composable
    private fun AuthMethodButton(
        text: String,
        label: String?,
        status: ButtonStatus,
        tag: String,
        modifier: Modifier,
        onClick: () -> Unit,
    ) {
        Column(modifier = modifier) {
            if (label != null) {
                Text(label, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
                Spacer(Modifier.height(4.dp))
            }
            FbsButton(
                text = text,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().testTag(tag),
                state = status,
                containerColor = AppTheme.colors.buttonContainer,
                contentColor = AppTheme.colors.buttonContent,
            )
        }
    }
}
