/*
 * Builds the composable choice between email and SMS confirmation; each radio reports a click
 * through callbacks.onMethodClick, with true for email and false for SMS.
 */
package com

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

// A row of radio items for the confirmation method; the SMS item is shown only when the state allows it.
internal fun confirmationMethodContent(
    uiState: SecurityConfirmation.State,
    callbacks: SecurityConfirmationScreen.Callbacks,
): @Composable (ModifierFactory) -> Unit = {
    Row {
        val method = uiState.selectedMethod
        // A selected method other than EMAIL or SMS leaves both radios unselected.
        val isEmail = method == SecurityConfirmation.Method.EMAIL
        val isSMS = method == SecurityConfirmation.Method.SMS

        GroupCardRadio(
            stringResource(R.string.app_profile_and_security_confirmation_method_email),
            isEmail,
            remember(isEmail, callbacks) { { callbacks.onMethodClick(true) } },
            null,
            false,
        )

        if (uiState.isSmsAvailable) {
            Spacer(Modifier.width(8.dp))
            GroupCardRadio(
                stringResource(R.string.app_profile_and_security_confirmation_method_sms),
                isSMS,
                remember(isSMS, callbacks) { { callbacks.onMethodClick(false) } },
                null,
                false,
            )
        }
    }
}
