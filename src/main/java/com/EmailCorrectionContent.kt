/*
 * Renders an email entry form driven by EmailCorrectionState: a provider-specific description, an
 * email field that shows the state's value and error, and a save button whose status comes from
 * the state. Typing, committing, autofill and the button click all go through one FunctionListener
 * built from onIntent. The only UI state the screen keeps is a focus requester that moves focus to
 * the field on first composition.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import com.dorledor.auth.emailCorrection.EmailCorrectionContract.FunctionListener

/**
 * The email correction screen's form; contentPadding is applied before the horizontal
 * padding.
 */
@Composable
fun EmailCorrectionContent(
    state: EmailCorrectionState,
    onIntent: ActionHandler<EmailCorrectionIntent>,
    socialName: String,
    contentPadding: PaddingValues = PaddingValues(),
) {
        val providerName = socialName
        // Keyed on onIntent, so the listener is rebuilt only when a different handler instance is
        // passed and is reused across ordinary recompositions.
        val callbacks = remember(onIntent) { FunctionListener(onIntent) }
        // Remembered so the same requester is attached to the field and targeted by the
        // LaunchedEffect at the end of the column.
        val emailTextFieldState = remember {
            FocusRequester()
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(horizontal = 16.dp)
        ) {
            // Only the FACEBOOK id selects the Facebook wording; any other socialName falls back
            // to the Google wording.
            val descriptionStringResId =
                if (providerName == SocialProvider.FACEBOOK.id) {
                    R.string.pa_new_auth_enter_email_description_facebook
                } else {
                    R.string.pa_new_auth_enter_email_description_google
                }
            // The chosen provider string is resolved first and passed as the format argument of
            // the outer description template.
            val description = stringResource(
                R.string.pa_new_auth_enter_email_description,
                stringResource(descriptionStringResId)
            )
            AppText(
                description,
                Modifier,
                AppTheme.colors.secondaryText,
                style = AppTheme.typography.body
            )
            Spacer(Modifier.height(34.dp))
            val newEmail = state.emailValue
            val placeholder = stringResource(R.string.pa_new_auth_email_field)
            // Change and commit both forward the raw string to the same listener, so the state
            // sees each edit and the final value alike.
            val onValueChange = { v: String? -> callbacks.accept(v) }
            val onValueCommit = { v: String? -> callbacks.accept(v) }
            val valueChangeHandler = rememberValueChangeHandler(onValueChange, onValueCommit)
            // A missing error is handed to the field as an empty string rather than null.
            val inputError = state.error ?: ""
            val onAutofill = { v: String? -> callbacks.accept(v) }
            AppTextField(
                newEmail,
                valueChangeHandler,
                Modifier
                    .focusRequester(emailTextFieldState)
                    .fillMaxWidth()
                    .autofill(listOf(AutofillType.EmailAddress), onAutofill),
                placeholder,
                error = inputError,
                keyboardType = KeyboardType.Email
            )
            // The weighted spacer takes the leftover height of the column and pushes the button to
            // the bottom, while the fixed spacer after it keeps at least 32dp between field and
            // button.
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.height(32.dp))
            val buttonText = stringResource(R.string.pa_new_auth_save_button)
            val buttonStatus = state.buttonStatus
            // The click sends Unit to the same listener that receives the email strings.
            val onButtonClicked = { callbacks.accept(Unit) }
            LoadingButton(buttonText, onButtonClicked, Modifier.fillMaxWidth(), status = buttonStatus)
            Spacer(Modifier.height(32.dp))
            // Focus the email field once when the screen is shown
            LaunchedEffect(Unit) {
                // Keyed on Unit, this runs once each time the screen enters composition, after the
                // focusRequester modifier is attached to the field.
                emailTextFieldState.requestFocus()
            }
        }
    }
