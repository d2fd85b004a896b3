/*
 * Draws the forgot-password screen from a ForgotPasswordState: a description, an email field and a
 * reset button. The composable only reads state; edits and clicks go back through
 * actions.onEmailChanged and actions.onResetClicked. The state's timer text drives both the button
 * label and whether the button is enabled, while isButtonLoading overrides both. The email field
 * is focused once when the screen first appears.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import com.dorledor.forgotPassword.main.ForgotPasswordUi
import com.FbsButton as Button

@Composable
fun ForgotPasswordContent(
    state: ForgotPasswordState,
    actions: ForgotPasswordUi.AllAlertsCallback,
    paddingValues: PaddingValues,
) {
    // Remembered so the same requester survives recomposition; it is attached to the text field
    // and used by the LaunchedEffect at the end.
    val focusRequester = remember { FocusRequester() }
    val internalPadding = 16.dp

    Column(modifier = Modifier.padding(paddingValues).padding(horizontal = internalPadding)) {
        AppText(
            text = stringResource(R.string.pa_new_auth_forgot_password_description),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyRegular,
        )

        Spacer(Modifier.height(34.dp))

        val email = state.emailValue
        val actionTag = state.timerText
        val label = stringResource(R.string.pa_new_auth_email_field)
        // A null error is shown as an empty help text rather than hiding the field's error slot.
        val helpMsg = state.error ?: ""

        // The change lambda is remembered per actions instance, so a new callback is built only
        // when the callback object changes.
        TextField(
            value = email,
            onValueChange = remember(actions) { { value: String -> actions.onEmailChanged(value) } },
            modifier = Modifier.focusRequester(focusRequester).then(Modifier.fillMaxWidth()),
            label = label,
            errorText = helpMsg,
            keyboardType = KeyboardType.Email,
        )

        // The weighted spacer takes all remaining column height, pushing the button toward the
        // bottom, with a fixed 32dp gap still kept above it.
        Spacer(Modifier.weight(1f))

        Spacer(Modifier.height(32.dp))

        // When timer text is present it is formatted into the button label; with null the plain
        // reset label is shown.
        val buttonName = if (actionTag != null) {
            stringResource(
                R.string.app_new_auth_reset_password_in_button,
                actionTag
            )
        } else {
            stringResource(R.string.pa_new_auth_reset_password_button)
        }

        val loading = state.isButtonLoading
        // Loading takes priority: true gives Loading even while timer text is set. Otherwise the
        // button is Enabled only when the timer text is null.
        val buttonState = if (loading) {
            ButtonState.Loading
        } else if (actionTag == null) {
            ButtonState.Enabled
        } else {
            ButtonState.Disabled
        }

        Button(
            text = buttonName,
            onClick = remember(actions) {
                { actions.onResetClicked() }
            },
            modifier = Modifier.fillMaxWidth(),
            state = buttonState
        )

        Spacer(Modifier.height(32.dp))
    }

    // Keyed on Unit, the effect runs once, on first composition, after the focus requester has
    // been attached to the field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
