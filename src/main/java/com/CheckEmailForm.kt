/*
 * Renders an email entry form as a composable function object: a column with a text field bound to
 * state.email and state.error, and a proceed button enabled by state.buttonStatus. Typing and
 * autofill both send the new text to callbacks.onEmailChanged. The keyboard action and the button
 * both call callbacks.onProceedClicked. The form keeps no state of its own and redraws from
 * whatever state the caller passes in.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import com.dorledor.auth.checkEmail.CheckEmailFunctionAdapter
import com.dorledor.auth.checkEmail.ScreenState as CheckEmailState
import com.TopBarScope as ContentScope

/**
 * Implements the UI for the authentication screen with an email field and a button.
 * It provides an email field for inputting the user's email address and a button for proceeding.
 */
@OptIn(ExperimentalComposeUiApi::class)
class CheckEmailForm(
    val state: CheckEmailState,
    val callbacks: CheckEmailFunctionAdapter
) : @Composable (ContentScope, PaddingValues) -> Unit {

    @Composable
    override fun invoke(scope: ContentScope, paddingValues: PaddingValues) {
        // The 16dp horizontal padding and the caller's paddingValues are applied one after the
        // other, so the two insets add up.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(paddingValues)
        ) {
            Spacer(Modifier.height(12.dp))

            // A null state.error becomes an empty string through orEmpty. KeyboardActions onAny
            // sends every IME action, not only Send, to onProceedClicked.
            InputField(
                value = state.email,
                onValueChange = callbacks::onEmailChanged,
                modifier = Modifier
                    .inputFieldBehavior(true)
                    .fillMaxWidth()
                    .autofill(listOf(AutofillType.EmailAddress), callbacks::onEmailChanged),
                label = stringResource(R.string.pa_new_auth_email_field),
                error = state.error.orEmpty(),
                imeAction = ImeAction.Send,
                keyboardType = KeyboardType.Email,
                keyboardActions = KeyboardActions(onAny = { callbacks.onProceedClicked() }),
                tag = "check_email_field",
                errorTag = "error_check_email_field"
            )

            // The weighted spacer takes the Column's leftover height and pushes the button to the
            // bottom, while the fixed 32dp spacers keep gaps above and below it.
            Spacer(Modifier.weight(1f))

            Spacer(Modifier.height(32.dp))

            // testTagsAsResourceId exposes the "check_email_button" tag to UI automation as a
            // resource id.
            PrimaryButton(
                text = stringResource(R.string.pa_new_auth_proceed_button),
                onClick = callbacks::onProceedClicked,
                modifier = Modifier
                    .testTag("check_email_button")
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
                enabled = state.buttonStatus
            )

            Spacer(Modifier.height(32.dp))
        }
    }
}
