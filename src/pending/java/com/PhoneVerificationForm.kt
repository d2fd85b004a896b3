/*
 * Renders the screen for entering a new phone number, reading everything it shows from
 * EnterNewPhoneNumberState and sending every user action out through the event callback. The state
 * decides the field's validity and supporting text, whether the error and the hint are visible,
 * and which state the button is in. Edits go out as NumberChanged and the button sends GetCode.
 * The field shows only state.phoneNumber, so typed text appears only once the caller feeds back a
 * new state.
 */
package com

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/**
 * Stateless: the caller owns the state and must answer each event with a new state for the screen
 * to change.
 */
@Composable
fun PhoneVerificationContent(
    state: EnterNewPhoneNumberState,
    event: (EnterNewPhoneNumberEvent) -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { EnterNewPhoneNumberTopBar() }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(20.dp))

            Text(
                text = stringResource(R.string.app_phone_number_screen_enter_new_number_title),
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.headline
            )

            Spacer(Modifier.height(34.dp))

            // The controller is remembered, so the same instance survives recompositions and is
            // handed to the field below.
            val fieldController = rememberPhoneFieldController()
            PhoneTextField(
                value = state.phoneNumber,
                label = stringResource(R.string.app_phone_verification_number_field),
                isValid = state.isNumberValid,
                supportingText = state.supportingText,
                onValueChange = remember(fieldController, state, event) {
                    { value -> event(EnterNewPhoneNumberEvent.NumberChanged(value)) }
                },
                controller = fieldController,
                keyboardType = KeyboardType.Phone
            )

            Spacer(Modifier.height(8.dp))

            // Both null and "" hide the error, so clearing it to an empty string works the same as
            // nulling it.
            AnimatedVisibility(visible = !state.errorMessage.isNullOrEmpty()) {
                PhoneNumberError(state)
            }

            // Takes the remaining height so the actions stay at the bottom of the screen.
            Box(modifier = Modifier.weight(0.1f)) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp)
                        .align(Alignment.BottomCenter)
                ) {
                    // The hint is shown for as long as the number is invalid and gets the event
                    // callback, so it can send events of its own.
                    AnimatedVisibility(visible = !state.isNumberValid) {
                        PhoneNumberHint(event)
                    }

                    Spacer(Modifier.height(10.dp))

                    PrimaryButton(
                        text = stringResource(R.string.app_phone_verification_get_code_button),
                        state = when {
                            // Loading is checked first, so with isLoading true and isNumberValid
                            // true the button shows Loading; when not loading, an invalid number
                            // gives Disabled.
                            state.isLoading -> ButtonState.Loading
                            state.isNumberValid -> ButtonState.Enabled
                            else -> ButtonState.Disabled
                        },
                        onClick = remember(event) {
                            { event(EnterNewPhoneNumberEvent.GetCode) }
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
