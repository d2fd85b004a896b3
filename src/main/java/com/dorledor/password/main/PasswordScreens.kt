/*
 * Draws the password screen in Compose. The screen shows either a form for setting a new password
 * or a notice that the reset link has expired. The token-taking AuthScaffold wraps a dispatch
 * function in a FunctionCallbackAdapter and picks the title. It then calls the listener-taking
 * AuthScaffold, which picks the body from the state's type. Every user action becomes a
 * ResetPasswordInput event sent through listener.handle, so these composables hold no decisions of
 * their own. Field text, errors, rule results and the save button state all come from the state,
 * and only visibility flags and scrolling are kept locally.
 */
@file:JvmName("PasswordScreens")

package com.dorledor.password.main

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.AppButton
import com.AppText
import com.AppTextButton
import com.AppTextField
import com.AppTheme
import com.ButtonColors as ButtonStyle
import com.DefaultBackTopBar
import com.PasswordRuleStatus
import com.ResetPasswordInput
import com.ResetPasswordInput as ResetPasswordEvent
import com.ResetPasswordState
import com.pellaza.pa.markets.R
import kotlinx.coroutines.launch

/**
 * Chooses the body by state type inside a Scaffold whose top bar shows the given title and a back
 * action.
 */
@Composable
fun AuthScaffold(state: ResetPasswordState, listener: FunctionCallbackAdapter, title: String) {
    // The Scaffold hands contentPadding to the body, and each body applies it first so nothing
    // sits under the top bar.
    Scaffold(
        containerColor = AppTheme.colors.background,
        topBar = {
            DefaultBackTopBar(
                title = title
            )
        },
        content = { contentPadding ->
            if (state is ResetPasswordState.NewPassword) {
                // The smart cast from the is-check lets the NewPassword state be passed to the
                // form's narrower parameter type.
                NewPasswordForm(
                    dimensions = contentPadding,
                    state = state,
                    listener = listener
                )
            } else {
                // Any state that is not NewPassword lands here, so a new state subtype would show
                // the expired-link notice until it gets its own branch.
                ResetLinkExpiredContent(
                    dimensions = contentPadding,
                    listener = listener,
                )
            }
        }
    )
}

/**
 * Tells the user the reset link has expired and offers one button to ask for a new link.
 */
@Composable
fun ResetLinkExpiredContent(dimensions: PaddingValues, listener: FunctionCallbackAdapter) {
    Column(
        modifier = Modifier
            .padding(dimensions)
            .padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        AppText(
            text = stringResource(R.string.pa_new_auth_password_reset_screen_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        Spacer(modifier = Modifier.height(8.dp))
        AppText(
            text = stringResource(R.string.pa_new_auth_password_reset_link_expired_description),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        Spacer(modifier = Modifier.height(24.dp))
        // This weighted spacer takes the height left in the column, pushing the button toward the
        // bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        // The click only sends GetNewLinkClicked; what happens next is decided by whatever
        // consumes the listener.
        AppButton(
            text = stringResource(R.string.pa_new_auth_get_new_link_button),
            onClick = { listener.handle(ResetPasswordEvent.GetNewLinkClicked) },
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Custom(AppTheme.colors.buttonSecondary, AppTheme.colors.textPrimary),
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NewPasswordForm(
    dimensions: PaddingValues,
    state: ResetPasswordState.NewPassword,
    listener: FunctionCallbackAdapter,
) {

    // These three flags start false, so every password field starts masked, and remember keeps the
    // flags across recompositions.
    val isPasswordVisible = remember { mutableStateOf(false) }
    val isNewPasswordVisible = remember { mutableStateOf(false) }
    val isPasswordRepeatVisible = remember { mutableStateOf(false) }
    // The requester is attached to the whole Column by the modifier chain below, so a request asks
    // for the Column's bounds to be shown.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // This scope is tied to the composition, so a launched bringIntoView is cancelled when the
    // form leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensions)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
            .bringIntoViewRequester(bringIntoViewRequester),
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // A non-null resetToken means a reset from a link, which shows a title instead of asking
        // for the current password. A null token means a change from settings, which needs the
        // current password and a forgot-password button.
        if (state.resetToken != null) {
            AppText(
                text = stringResource(R.string.pa_new_auth_create_new_password_screen_title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )
            Spacer(modifier = Modifier.height(24.dp))
        } else {
            // A null currentPasswordError is passed as an empty string through orEmpty.
            AppTextField(
                value = state.currentPassword,
                onValueChange = { listener.handle(ResetPasswordEvent.CurrentPasswordTextChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.app_password_screen_enter_current_password_field),
                errorText = state.currentPasswordError.orEmpty(),
                visualTransformation = if (isPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardType = KeyboardType.Password,
            )
            Spacer(modifier = Modifier.height(16.dp))
            AppTextButton(
                text = stringResource(R.string.pa_new_auth_forgot_password_button),
                onClick = {
                    listener.handle(ResetPasswordEvent.OnForgotPasswordClicked)
                },
            )
            Spacer(modifier = Modifier.height(24.dp))
        }

        AppTextField(
            value = state.newPassword,
            onValueChange = { listener.handle(ResetPasswordEvent.NewPasswordValueTextChanged(it)) },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Keep the focused field visible above the keyboard
                    if (it.isFocused) {
                        // bringIntoView is a suspend call, so it has to run in a coroutine rather
                        // than directly in the focus callback.
                        coroutineScope.launch {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                },
            placeholder = stringResource(R.string.pa_new_auth_create_new_password_screen_title),
            errorText = state.newPasswordError.orEmpty(),
            visualTransformation = if (isNewPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardType = KeyboardType.Password,
        )

        Spacer(modifier = Modifier.height(24.dp))

        AppTextField(
            value = state.repeatPassword,
            onValueChange = { listener.handle(ResetPasswordEvent.PasswordRepeatTextChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.pa_new_auth_repeat_new_password_field),
            errorText = state.repeatPasswordError.orEmpty(),
            visualTransformation = if (isPasswordRepeatVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardType = KeyboardType.Password,
        )
        Spacer(modifier = Modifier.height(24.dp))
        AppText(
            text = stringResource(R.string.pa_new_auth_registration_password_must_contain),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.caption
        )
        // One caption line is drawn per requirement, in the map's iteration order. A status of
        // FAIL uses the error colour, and any other status uses the primary text colour.
        state.passwordRequirements.entries.forEach {
            AppText(
                text = it.key,
                color = if (it.value == PasswordRuleStatus.FAIL) AppTheme.colors.error else AppTheme.colors.textPrimary,
                style = AppTheme.typography.caption
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        Spacer(modifier = Modifier.weight(1f))
        // The button's enabled or loading look comes from saveButtonState, so the code building
        // the state decides when saving is allowed.
        AppButton(
            text = stringResource(R.string.pa_new_auth_save_button),
            onClick = { listener.handle(ResetPasswordEvent.SavePressed) },
            modifier = Modifier.fillMaxWidth(),
            buttonState = state.saveButtonState,
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * The password screen as its destination shows it: the actions go to [dispatch]; the title tells
 * a reset from a link (a [token]) from a change in the settings.
 */
@Composable
fun AuthScaffold(state: ResetPasswordState, dispatch: (ResetPasswordInput) -> Unit, token: String?) {
    // Keyed on dispatch, the adapter is rebuilt only when a different dispatch arrives. The cast
    // succeeds because these screens only send ResetPasswordEvent values, which alias
    // ResetPasswordInput.
    val listener = remember(dispatch) { FunctionCallbackAdapter { dispatch(it as ResetPasswordInput) } }
    // For example, a token of "abc" gives the reset title, while a null token gives the settings
    // password title.
    val title = stringResource(
        if (token != null) R.string.pa_new_auth_password_reset_screen_title else R.string.app_password_screen_title
    )
    // The adapter and the String argument select the listener-taking overload, so this call does
    // not recurse into itself.
    AuthScaffold(state, listener, title)
}
