/*
 * Builds the sign-up form in Compose from a RegistrationState snapshot and reports each user input
 * as an event through a FunctionObserver. Every callback calls onEvent.accept, which invokes the
 * wrapped function; RegistrationActions builds that observer from the store's dispatch using an
 * unchecked cast, since function types are erased at runtime. The form itself holds no data: email
 * text, password text, requirement statuses, the selected country, the country error flag and
 * disclaimer visibility are all read from state. The only shared mutable value is
 * dialogState.hideRequested, which SheetContent resets after reporting the sheet closed.
 * RegistrationContent decides between the loader and the form.
 */
package com.dorledor.auth.registration

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.AppIcons
import com.AppTheme
import com.AppTopBar
import com.ErrorContent
import com.InputField
import com.Loader
import com.LoadingButton
import com.ModalSheet
import com.RegistrationAction
import com.RegistrationFormContent
import com.RegistrationDialogDismissTracker as DialogState
import com.RegistrationResult
import com.RegistrationState
import com.RequirementStatus
import com.DisclaimerClosed
import com.SelectCountryClicked
import com.pellaza.pa.markets.R
import kotlinx.coroutines.launch

/**
 * The sign-up screen (the first commit's decompiled Composer body of the same composables, on
 * Compose): email, password with the server's requirements, the country row, and the
 * country-of-residence disclaimer sheet.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RegistrationFields(state: RegistrationState, dialogState: DialogState, onEvent: FunctionObserver) {
    // One requester for both columns, so a focused password field brings the fields into view.
    val scrollRequester = remember { BringIntoViewRequester() }
    // Starts false and is set nowhere in this function, so the password stays masked unless
    // something else recomposes it with true.
    val passwordFocused = remember { mutableStateOf(false) }
    // The scope is tied to this composition, so a pending bringIntoView is cancelled when the form
    // leaves the screen.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Shared by the email and password fields so both span the full column width.
    val fillWidth = Modifier.fillMaxWidth()
    // A plain Float that is turned into dp where it is used, both for the column padding and for
    // the row's corner radius.
    val size16 = 16f
    // The empty Modifier, used as the base for every spacer and inner element.
    val modifier = Modifier
    Column(fillWidth.padding(horizontal = size16.dp).bringIntoViewRequester(scrollRequester)) {
        Spacer(modifier.height(28.dp))
        // Email field
        InputField(
            value = state.emailValue,
            onValueChange = { onEvent.accept(RegistrationResult.EmailChanged(it)) },
            modifier = fillWidth,
            label = stringResource(R.string.pa_new_auth_email_field),
            error = state.emailError ?: "",
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Email,
            keyboardActions = KeyboardActions { focusManager.moveFocus(FocusDirection.Down) },
        )
        // Used for the gap below the email field and again as the top padding of the requirement
        // heading.
        val size24 = 24f
        Spacer(modifier.height(size24.dp))
        // Password field and its requirement hints
        Column(modifier.bringIntoViewRequester(scrollRequester)) {
            // Gaining focus launches bringIntoView on the shared requester, so the field and its
            // hints scroll above the keyboard. The keyboard action then clears focus instead of
            // moving it.
            InputField(
                value = state.passwordValue,
                onValueChange = { onEvent.accept(RegistrationResult.PasswordChanged(it)) },
                modifier = fillWidth.onFocusChanged { if (it.isFocused) scope.launch { scrollRequester.bringIntoView() } },
                label = stringResource(R.string.pa_new_auth_password_field),
                error = state.passwordError ?: "",
                // When the flag is true the text is shown in plain form; otherwise it is masked.
                visualTransformation = if (passwordFocused.value) VisualTransformation.None else PasswordVisualTransformation(),
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Password,
                keyboardActions = KeyboardActions { focusManager.clearFocus() },
            )
            Text(
                stringResource(R.string.pa_new_auth_registration_password_must_contain),
                modifier.padding(top = size24.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.caption,
            )
            // Each entry is destructured into its text and status, and only FAIL is drawn in the
            // error colour. With no requirements, only the heading is shown.
            for ((requirement, status) in state.passwordRequirements) {
                Text(
                    requirement,
                    color = if (status == RequirementStatus.FAIL) AppTheme.colors.error else AppTheme.colors.textPrimary,
                    style = AppTheme.typography.caption,
                )
            }
            Spacer(modifier.height(43.dp))
        }
        // Country selector row: a 1-wide border in the error colour marks it while a country error is flagged.
        var rowModifier = modifier
            .clickable { onEvent.accept(SelectCountryClicked.INSTANCE) }
            .clip(RoundedCornerShape(size16.dp))
            .background(AppTheme.colors.surface)
        // The border is added after clip and background and uses the same 16dp rounded shape, so
        // it follows the clipped corners.
        if (state.showInitError) {
            rowModifier = rowModifier.border(1.dp, AppTheme.colors.error, RoundedCornerShape(size16.dp))
        }
        // The padding comes after the border, so the 20dp inset lies inside the drawn outline and
        // background.
        Row(rowModifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
            Column {
                Text(
                    stringResource(R.string.pa_new_auth_country_field),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.labelStyle,
                )
                Spacer(modifier.height(8.dp))
                // Shows the localized name of the selected country, or the pick-from-list prompt
                // while state.country is null.
                Text(
                    state.country?.localized ?: stringResource(R.string.pa_new_auth_country_input_select_from_the_list),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body,
                )
            }
            // The weighted spacer fills the remaining row width, which pushes the dropdown icon to the end.
            Spacer(modifier.weight(1f))
            // A null contentDescription makes accessibility services skip the icon. The row's text
            // already describes the control.
            Icon(painterResource(R.drawable.ic_arrow_down_24), contentDescription = null)
        }
        Spacer(modifier.height(32.dp))
        // Shown while state.showDisclaimer is true; dismissing it sends an event and the state hides it.
        ModalSheet(visible = state.showDisclaimer, onFinished = { onEvent.accept(DisclaimerClosed.INSTANCE) }) {
            // The sheet body gets the same dialogState and observer, so its buttons and its close
            // handshake use the same event path as the form.
            SheetContent(dialogState, onEvent)
        }
    }
}

/** The disclaimer sheet: the country-of-residence notice, confirm (register) and close. */
@Composable
fun SheetContent(dialogState: DialogState, onEvent: FunctionObserver) {
    // The close button's HideDisclaimer effect asks the sheet to go; it reports back once gone.
    LaunchedEffect(dialogState.hideRequested.value) {
        // The effect is keyed on the flag, so it runs again every time the flag changes. It acts
        // only when the flag is true.
        if (dialogState.hideRequested.value) {
            // Resetting the flag before the event lets a later request set it to true again, which
            // changes the key and starts the effect again. The restart caused by this reset sees
            // false and does nothing.
            dialogState.hideRequested.value = false
            onEvent.accept(DisclaimerClosed.INSTANCE)
        }
    }
    Column(Modifier.padding(horizontal = 16.dp)) {
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.pa_new_reg_country_residence_description), style = AppTheme.typography.body)
        Spacer(Modifier.height(8.dp))
        // Confirm sends SubmitInProgress. The sheet itself does not close here; its visibility
        // still follows state.showDisclaimer.
        LoadingButton(
            text = stringResource(R.string.pa_new_reg_registration_button_primary),
            onClick = { onEvent.accept(RegistrationResult.SubmitInProgress) },
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        // Drawn with the surface colour as a secondary button. It only sends an event, and any
        // closing happens through state or the hideRequested flag.
        LoadingButton(
            text = stringResource(R.string.pa_new_auth_cancel_button),
            onClick = { onEvent.accept(RegistrationResult.HideDisclaimerClicked) },
            modifier = Modifier.fillMaxWidth(),
            containerColor = AppTheme.colors.surface,
        )
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * Shows either a full-screen loader or the titled form, chosen by state.isLoading alone.
 */
@Composable
fun RegistrationContent(state: RegistrationState, isAlertShowing: DialogState, onAction: FunctionObserver) {
    if (state.isLoading) {
        Loader(Modifier)
    } else {
        // The top bar's content padding is passed into RegistrationFormContent, along with the
        // state, the observer and the dialog tracker, so the form is not drawn under the bar.
        AppTopBar(
            title = stringResource(R.string.pa_new_auth_registration_screen_title),
            navigationIcon = AppIcons.Back,
            backgroundColor = AppTheme.colors.background,
        ) { padding -> RegistrationFormContent(state, onAction, isAlertShowing, padding) }
    }
}

/** The form's scroll, for the fields above the button (RegistrationFormContent). */
fun contentModifier(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

/**
 * rememberScrollState keeps the scroll offset across recompositions and saved-state restoration.
 * Passing it to contentModifier gives the form's vertical scroll.
 */
@Composable
fun rememberContentState(): ScrollState = rememberScrollState()

/** The screen's events into the store (the destination hands its dispatch in). */
@Suppress("UNCHECKED_CAST")
fun RegistrationActions(dispatch: (RegistrationAction) -> Unit): FunctionObserver =
    FunctionObserver(dispatch as (Any?) -> Unit)
