/*
 * Lays out the email-confirmation screen: a single-line title bar, then a column of notices, an
 * email field and a resend button. Content appears only before a link is in play, that is when no
 * hash is present and the state asks for a link to be sent. User input goes to the caller as
 * ConfirmEmailEvent values through onEvent, and all displayed values come from the passed
 * EmailLinkState.
 */
package com.dorledor.verification.email.confirm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.AppTheme
import com.AppButton as BottomButton
import com.ComposableBuilder
import com.ConfirmEmailEvent
import androidx.compose.foundation.layout.PaddingValues
import com.EmailField
import com.EmailLinkState
import com.EventHandler2
import com.FbsIcons as MarketIcons
import com.MessageText as MessageTextComposable
import com.Text
import com.TextColorStyle
import com.formattedString
import androidx.compose.ui.res.stringResource
import com.primaryButtonColors
import com.warningAttention
import com.pellaza.pa.markets.R

@Composable
internal fun ConfirmEmailScreen(
    hash: String?,
    redirect: String,
    emailLinkState: EmailLinkState,
    title: String,
    onEvent: EventHandler2<ConfirmEmailEvent>
) {
    // The body shows nothing unless the hash is null or blank and the state is
    // NeedToSendLinkState. For example, a hash of "abc" leaves the content area empty whatever the
    // state is. The content lambda's receiver is passed on as the padding for ConfirmEmailContent.
    ComposableBuilder(
        topBarTitleContent = { Text(title, maxLines = 1) },
        content = {
            if (hash.isNullOrBlank() && emailLinkState is EmailLinkState.NeedToSendLinkState) {
                ConfirmEmailContent(
                    state = emailLinkState,
                    redirect = redirect,
                    dimensions = this,
                    onEvent = onEvent
                )
            }
        }
    )
}

@Suppress("MagicNumber")
@Composable
internal fun ConfirmEmailContent(
    state: EmailLinkState.NeedToSendLinkState,
    redirect: String,
    dimensions: PaddingValues,
    onEvent: EventHandler2<ConfirmEmailEvent>
) {
    // The builder-supplied padding is applied first, then an extra 16dp on each side.
    Column(
        modifier = Modifier
            .padding(dimensions)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // An expired link shows the warning message in place of the step label. The step label
        // appears only when the link is not expired and isStepLabelVisible is true.
        if (state.isExpired) {
            MessageTextComposable(
                text = stringResource(R.string.app_confirmation_link_expired_notification),
                style = TextColorStyle(
                    textColor = AppTheme.colors.warning,
                    drawable = MarketIcons.warningAttention
                )
            )
        } else {
            if (state.isStepLabelVisible) {
                Text(
                    text = formattedString(R.string.app_verification_steps, arrayOf(2, 2)),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            modifier = Modifier.padding(vertical = 12.dp),
            text = stringResource(R.string.app_confirm_email_screen_title),
            style = AppTheme.typography.title
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.app_confirm_email_screen_description),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        Spacer(Modifier.height(34.dp))
        // A null emailError becomes an empty string. Each keystroke dispatches EmailChanged
        // carrying the new text.
        EmailField(
            text = state.email,
            label = stringResource(R.string.app_email_field_name),
            modifier = Modifier.fillMaxWidth(),
            error = state.emailError.orEmpty(),
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            onValueChanged = { onEvent.onChanged(ConfirmEmailEvent.EmailChanged(it)) },
            testTag = "email_field"
        )
        // Weight 1 takes up the Column's leftover height, which pushes the resend button to the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))
        // While timerText is non-null, the button label is the countdown format filled with that
        // text. Otherwise it falls back to the plain get-new-link label.
        val screenName = state.timerText?.let {
            formattedString(R.string.app_get_new_link_in_button, arrayOf(it))
        } ?: stringResource(R.string.app_get_new_link_button)
        // A click dispatches ResendLinkClicked with the redirect. Whether the button can be
        // pressed is left to state.buttonStatus.
        BottomButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            colors = primaryButtonColors(),
            text = screenName,
            onClick = { onEvent.onChanged(ConfirmEmailEvent.ResendLinkClicked(redirect)) },
            buttonStatus = state.buttonStatus
        )
    }
}
