/*
 * Draws the login screen with Compose: an optional error banner, a title and description, email
 * and password fields, a forgot-password link, a login button and a message the user can swipe
 * away. Nothing here decides how login works. Every edit, tap, IME action and dismissal becomes a
 * LoginAction passed to the onAction consumer. LoginUiState supplies the field values, field
 * errors, button state and message text. The caller picks which field takes the initial focus
 * through focusEmail, and the message box is composed only while state.showMessage is true.
 */
package com.dorledor.auth.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ActionConsumer
import com.AlertBanner
import com.AlertStyle
import com.ErrorIcon
import com.InputField
import com.LinkButton
import com.LoginAction
import com.LoginTopBar
import com.LoginUiState
import com.PrimaryButton
import com.autofill
import com.pellaza.pa.markets.R
import com.iconSource
import com.initialFocus
import com.themeColors
import com.themeTypography

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoginForm(
    state: LoginUiState,
    errorMessage: String?,
    focusEmail: Boolean,
    onAction: ActionConsumer<in LoginAction>,
) {
    // Read during composition and may be null, which is why both hide calls below use safe calls.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Never toggled here, so the password stays masked.
    val passwordVisible = remember { mutableStateOf(false) }

    // Setting testTagsAsResourceId at the Scaffold root lets UI tests outside Compose see the
    // testTag strings below, such as "login_button", as resource ids.
    Scaffold(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        topBar = { LoginTopBar() },
        containerColor = themeColors().background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
        ) {
            // A null message and an empty message both hide the banner, and the 8dp and 4dp
            // spacers around it appear only when it is shown.
            if (!errorMessage.isNullOrEmpty()) {
                Spacer(Modifier.height(8.dp))
                AlertBanner(
                    errorMessage,
                    Modifier.padding(horizontal = 16.dp),
                    AlertStyle(themeColors().alertBackground, iconSource(ErrorIcon)),
                )
                Spacer(Modifier.height(4.dp))
            }

            Text(
                text = stringResource(R.string.pa_new_auth_login_screen_title),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                style = themeTypography().title,
            )

            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(
                    text = stringResource(R.string.pa_new_auth_login_description),
                    color = themeColors().textPrimary,
                    style = themeTypography().body,
                )
                Spacer(Modifier.height(34.dp))

                // Only one of the two fields takes the initial focus.
                InputField(
                    value = state.email,
                    onValueChange = { onAction.accept(LoginAction.EmailChanged(it)) },
                    modifier = (if (focusEmail) Modifier.fillMaxWidth().initialFocus() else Modifier.fillMaxWidth())
                        .autofill(listOf(AutofillType.EmailAddress)) { onAction.accept(LoginAction.EmailChanged(it)) },
                    label = stringResource(R.string.pa_new_auth_email_field),
                    error = state.emailError ?: "",
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Email,
                    testTag = "email_field",
                    errorTestTag = "error_email_field",
                )
                Spacer(Modifier.height(24.dp))

                // The password field takes the initial focus only when focusEmail is false. For
                // example, focusEmail=false puts initialFocus() here and not on the email field.
                // Its autofill callback sends PasswordChanged, the same action that typing sends.
                // Any IME action from this field, Send included, hides the keyboard and sends
                // LoginClicked, just as the login button does.
                InputField(
                    value = state.password,
                    onValueChange = { onAction.accept(LoginAction.PasswordChanged(it)) },
                    modifier = (if (focusEmail) Modifier.fillMaxWidth() else Modifier.fillMaxWidth().initialFocus())
                        .autofill(listOf(AutofillType.Password)) { onAction.accept(LoginAction.PasswordChanged(it)) },
                    label = stringResource(R.string.pa_new_auth_password_field),
                    error = state.passwordError ?: "",
                    visualTransformation = if (passwordVisible.value) {
                        VisualTransformation.None
                    } else {
                        // This changes only what is drawn. state.password and the PasswordChanged
                        // actions still carry the plain text.
                        PasswordVisualTransformation()
                    },
                    imeAction = ImeAction.Send,
                    keyboardType = KeyboardType.Password,
                    keyboardActions = KeyboardActions(onAny = {
                        keyboardController?.hide()
                        onAction.accept(LoginAction.LoginClicked)
                    }),
                    testTag = "password_field",
                    errorTestTag = "error_password_field",
                )
                Spacer(Modifier.height(16.dp))

                // Only emits ForgotPasswordClicked. What happens next is up to the consumer of
                // onAction.
                LinkButton(
                    text = stringResource(R.string.pa_new_auth_forgot_password_button),
                    onClick = { onAction.accept(LoginAction.ForgotPasswordClicked) },
                    modifier = Modifier.testTag("forgot_password_button"),
                )
                Spacer(Modifier.height(24.dp))
            }

            Spacer(Modifier.weight(1f))

            // Hides the keyboard before sending LoginClicked. The button's look comes from
            // state.loginButtonState, not from any local state.
            PrimaryButton(
                text = stringResource(R.string.pa_new_auth_log_in_button),
                onClick = {
                    keyboardController?.hide()
                    onAction.accept(LoginAction.LoginClicked)
                },
                modifier = Modifier
                    .testTag("login_button")
                    .semantics { role = Role.Button }
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 32.dp),
                state = state.loginButtonState,
            )

            // Placed after the button, at the end of the scrolling column. It stays on screen
            // until the state sets showMessage to false.
            if (state.showMessage) {
                LoginMessage(state, onAction)
            }
        }
    }
}

/**
 * Shows state.message in a rounded box with inverted colours, a textPrimary background and
 * background-coloured text, inside a SwipeToDismissBox.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginMessage(
    state: LoginUiState,
    onAction: ActionConsumer<in LoginAction>,
) {
    // confirmValueChange sends MessageDismissed and returns true for every requested change, so
    // every swipe is accepted. Removing the box still depends on the state turning showMessage
    // off. The empty backgroundContent leaves nothing drawn behind the box as it slides.
    SwipeToDismissBox(
        state = rememberSwipeToDismissBoxState(
            confirmValueChange = {
                onAction.accept(LoginAction.MessageDismissed)
                true
            },
        ),
        backgroundContent = {},
    ) {
        // Modifier order matters here. The outer padding spaces the box from the screen edges
        // before clip and background apply. The inner padding comes after them, so it pads the
        // text inside the coloured area.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 33.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(themeColors().textPrimary)
                .padding(horizontal = 16.dp, vertical = 10.dp),
        ) {
            // A null message still draws the box, just with empty text.
            Text(
                text = state.message ?: "",
                modifier = Modifier.align(Alignment.Center),
                color = themeColors().background,
                textAlign = TextAlign.Center,
                style = themeTypography().body,
            )
        }
    }
}
