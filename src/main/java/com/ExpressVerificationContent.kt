/*
 * Builds the content of the express verification screen from a NameAndBirthDateState. A NoOp state
 * shows a centered loader. Otherwise the content is a scrollable form for full name and date of
 * birth, with a save button pinned to the bottom. Field edits and save taps are forwarded to the
 * ConsumerAdapter listener. The form only displays the values, errors and button state carried in
 * the state, so validation happens wherever that state is produced.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import com.dorledor.verification.express.ConsumerAdapter
import com.AgeLimits as DateOfBirth

/**
 * Returns a composable lambda instead of being composable itself, so the caller passes the padding
 * values when it invokes it. Both branches apply that padding before filling the space.
 */
internal fun expressVerificationContent(
    state: NameAndBirthDateState,
    listener: ConsumerAdapter,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    when (state) {
        NameAndBirthDateState.NoOp -> {
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                BasicLoader()
            }
        }

        is NameAndBirthDateState.NameAndBirthDate -> {
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
            ) {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp),
                ) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // The steps caption is formatted with 1 and 2, and it is dropped together with
                    // its trailing spacer when hideSteps is set.
                    if (!state.hideSteps) {
                        Text(
                            text = stringResource(R.string.app_verification_steps, 1, 2),
                            style = AppTheme.typography.body,
                            color = AppTheme.colors.textSecondary,
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    Text(
                        text = stringResource(id = R.string.app_express_verification_screen_enter_data_title),
                        style = AppTheme.typography.headline,
                    )

                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(id = R.string.app_express_verification_screen_enter_data_description),
                        style = AppTheme.typography.body,
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Each keystroke goes to onFullNameChange, and the field shows only
                    // state.fullName, so the text updates only once new state arrives. Word
                    // capitalization suits a personal name.
                    TextInputField(
                        value = state.fullName,
                        label = stringResource(id = R.string.app_express_verification_full_name_field),
                        error = state.fullNameError,
                        onValueChange = listener::onFullNameChange,
                        imeAction = ImeAction.Done,
                        capitalization = KeyboardCapitalization.Words,
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Arguments are positional, so their order must follow DateInputField's
                    // parameter order. Picking is limited by DateOfBirth::isSelectableDate and by
                    // validYearRange.
                    DateInputField(
                        stringResource(id = R.string.app_express_verification_date_of_birth_field),
                        state.dateOfBirth,
                        listener::onDateOfBirthChange,
                        null,
                        DateOfBirth::isSelectableDate,
                        null,
                        state.dateOfBirthError,
                        false,
                        null,
                        state.dateOfBirthMillis,
                        state.dateOfBirthMillis ?: DateOfBirth.adultCutoffMillis,
                        DateOfBirth.validYearRange,
                    )

                    // The tall bottom gap lets the last field scroll clear of the save bar, which
                    // is drawn over the column.
                    Spacer(modifier = Modifier.height(88.dp))
                }

                // This box comes after the column in the same Box, so it is drawn on top of the
                // scrolling content. Its opaque background hides any fields that scroll beneath
                // it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = AppTheme.colors.backgroundPrimary,
                            shape = RectangleShape,
                        )
                        .padding(16.dp)
                        .align(Alignment.BottomCenter),
                ) {
                    // Whether the button is enabled, and how it looks, comes from
                    // state.saveButtonState. Taps only notify onSaveClick.
                    PrimaryButton(
                        text = stringResource(id = R.string.app_verification_save_button),
                        onClick = listener::onSaveClick,
                        modifier = Modifier.fillMaxWidth(),
                        buttonState = state.saveButtonState,
                    )
                }
            }
        }
    }
}
