/*
 * Renders the email-verification UI from an EmailConfirmationState: a top bar with an empty title,
 * then one of three bodies. Loading shows a centred loader, and EmailUnconfirmed shows the
 * follow-link message. Error shows error content whose action dispatches Initial again with
 * isEmailSent, the same event the destination sends on first launch. FollowLinkMessage shows a
 * title and a description that includes the address, keeps its button at the bottom, and derives
 * the button's label and status from retryTimer and retryInProgress. Clicking the button
 * dispatches GetNewLink.
 */
package com.dorledor.verification.email.verify

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.EventHandler2
import com.AppButton
import com.AppTheme
import com.ButtonColors
import com.ButtonStatus
import com.EmailConfirmationState
import com.EmailVerificationEffect
import com.ErrorContent
import com.FbsLoader as Loader
import com.FbsText as SmallText
import com.TopBar

import com.pellaza.pa.markets.R

@Suppress("FunctionName")
@Composable
fun EmailVerificationScreen(
    state: EmailConfirmationState,
    isEmailSent: Boolean,
    dispatcher: EventHandler2<EmailVerificationEffect>,
) {

    Column {
        TopBar("")

        when (state) {
            is EmailConfirmationState.Loading -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    Loader(Modifier.align(Alignment.Center))
                }
            }
            is EmailConfirmationState.EmailUnconfirmed -> {
                FollowLinkMessage(state, dispatcher)
            }
            is EmailConfirmationState.Error -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Retrying restarts the flow with the original isEmailSent flag rather than
                    // some new value.
                    ErrorContent(
                        onAction = { dispatcher.dispatch(EmailVerificationEffect.Initial(isEmailSent)) },
                    )
                }
            }
        }
    }
}

@Composable
fun ColumnScope.FollowLinkMessage(
    state: EmailConfirmationState.EmailUnconfirmed,
    dispatcher: EventHandler2<EmailVerificationEffect>,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .fillMaxSize(),
    ) {
        SmallText(
            text = stringResource(id = R.string.app_email_confirmation_screen_follow_link_title),
            style = AppTheme.typography.title,
        )
        Spacer(modifier = Modifier.height(14.dp))
        SmallText(
            text = stringResource(
                R.string.app_email_confirmation_screen_follow_link_description,
                state.email,
            ),
            style = AppTheme.typography.body,
        )

        // This weight-1 spacer takes up the leftover height of the inner column, so the button is
        // pinned to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // A null retryTimer selects the plain label; otherwise the timer is a format argument, so
        // a retryTimer of 30 gives the countdown label with 30.
        AppButton(
            text = if (state.retryTimer == null) {
                stringResource(id = R.string.app_get_new_link_button)
            } else {
                stringResource(id = R.string.app_get_new_link_in_button, state.retryTimer)
            },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonColors.Custom(AppTheme.colors.primary, AppTheme.colors.onPrimary),
            status = if (state.retryInProgress) {
                ButtonStatus.Loading
            } else if (state.retryTimer == null) {
                ButtonStatus.Enabled
            } else {
                ButtonStatus.Disabled
            },
            onClick = { dispatcher.dispatch(EmailVerificationEffect.GetNewLink) },
        )
    }
}
