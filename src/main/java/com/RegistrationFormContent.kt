/*
 * Lays out the registration screen as one column. The form fields come first and fill the
 * remaining height, followed by a 16 dp gap, a full-width loading button and a 32 dp bottom gap.
 * The button's label comes from a string resource. A click calls onRegisterClick on the observer,
 * and formState.buttonStatus drives the button's loading state.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import com.RegistrationDialogDismissTracker as DialogState
import com.TopBarScope as ScreenContentScope
import com.dorledor.auth.registration.FunctionObserver
import com.dorledor.auth.registration.RegistrationFields
import com.dorledor.auth.registration.contentModifier
import com.dorledor.auth.registration.rememberContentState

@Composable
fun ScreenContentScope.RegistrationFormContent(
    formState: RegistrationState,
    callbacks: FunctionObserver,
    navigation: DialogState,
    contentPadding: PaddingValues,
) {
    // The content padding goes on the column, so the fields, gaps and button all sit inside it.
    val paddingModifier = Modifier.padding(contentPadding)
    Column(paddingModifier) {
        // The form fields take all the height left above the button.
        Box(contentModifier(Modifier.weight(1f), rememberContentState())) {
            RegistrationFields(formState, navigation, callbacks)
        }

        Spacer(Modifier.height(16.dp))
        val loginButtonLabel = stringResource(R.string.pa_new_reg_registration_button_primary)
        // Padding comes before fillMaxWidth, so the button spans the width less 16 dp on each
        // side.
        val buttonModifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
        LoadingButton(
            text = loginButtonLabel,
            onClick = { callbacks.onRegisterClick() },
            modifier = buttonModifier,
            loadingState = formState.buttonStatus
        )

        Spacer(Modifier.height(32.dp))
    }
}
