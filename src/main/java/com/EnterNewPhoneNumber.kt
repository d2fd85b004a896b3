/*
 * Filters the new phone number as it is typed and asks RequestOtpCodeCommandHandler, through the
 * view model's store, to send a code to it. The handler's answers come back as Action2 values.
 * CodeSent becomes an OpenCode effect, and the effect handler replaces this screen with the code
 * screen, for ADD_NUMBER and the same number. The loading flag is the shared guard: Continue sets
 * it, every answer clears it, and while it is set both edits and further Continue actions are
 * dropped.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.more.ui.phone.enterConfirmationCode.EnterConfirmationCodeArgs
import com.dorledor.more.ui.phone.enterConfirmationCode.EnterConfirmationCodeDestination
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop

/** What the new-number screen sends, and what RequestOtpCodeCommandHandler answers. */
sealed interface Action2 {
    /**
     * Carries the whole TextFieldValue, so the reducer can keep the cursor and selection along
     * with the filtered text.
     */
    data class PhoneChanged(val value: TextFieldValue) : Action2
    data object Continue : Action2
    /**
     * Answers a failure as a toast, while ShowPhoneNumberError below puts the message under the
     * field instead.
     */
    data class ShowError(val message: String) : Action2
    data class ShowPhoneNumberError(val message: String) : Action2
    data object CodeSent : Action2
}

/** The new-number screen was opened (its field takes the focus). */
data object ShowKeyboardEvent : Action2

/**
 * The only command type this screen's store sends.
 */
sealed interface EnterNewPhoneNumberCommand {
    /** Send a code to [phone] (as typed, "+" and digits). */
    data class RequestOtpCode(val phone: String) : EnterNewPhoneNumberCommand
}

sealed interface EnterNewPhoneNumberEffect {
    data class ShowMessage(val message: String) : EnterNewPhoneNumberEffect
    /**
     * Carries the number the code went to, to open the code screen with it.
     */
    data class OpenCode(val phone: String) : EnterNewPhoneNumberEffect
}

/**
 * The new-number screen's rules: the field keeps "+" and digits only (a "+" only in front), a
 * code is asked for once at a time, a refusal of the number shows under the field until it is
 * edited, other failures as a message; a sent code opens the code screen.
 */
internal class EnterNewPhoneNumberReducer :
    Reducer<EnterNewPhoneNumberState, Action2, EnterNewPhoneNumberCommand, EnterNewPhoneNumberEffect> {

    override fun reduce(
        state: EnterNewPhoneNumberState,
        event: Action2,
    ): ReducerResult<EnterNewPhoneNumberState, EnterNewPhoneNumberCommand, EnterNewPhoneNumberEffect> = when (event) {
        // The state stays as it is; this event matters only to transition listeners such as
        // EnterNewPhoneNumberScreenTracker.
        ShowKeyboardEvent -> ReducerResult(state)
        is Action2.PhoneChanged -> {
            // A locked field or a request under way drops the edit, so the number cannot change
            // while a code is being requested.
            if (!state.canEditNumber || state.loading) {
                ReducerResult(state)
            } else {
                // A "+" is kept only at index 0 of the raw text. For example, "+1 (55)+5" becomes
                // "+1555", and "1+2" becomes "12".
                val text = event.value.text.filterIndexed { index, char -> char.isDigit() || (char == '+' && index == 0) }
                // Any accepted edit clears the number error, even when filtering leaves the text
                // unchanged.
                ReducerResult(state.copy(phoneNumberInput = event.value.copy(text = text), editNumberError = ""))
            }
        }
        // At least two characters are needed, so a lone "+" or a single digit is ignored, as is a
        // second Continue while loading.
        Action2.Continue ->
            if (state.loading || state.phoneNumberInput.text.length < 2) {
                ReducerResult(state)
            } else {
                ReducerResult(state.copy(loading = true), listOf(EnterNewPhoneNumberCommand.RequestOtpCode(state.phoneNumberInput.text)))
            }
        is Action2.ShowError ->
            ReducerResult(state.copy(loading = false), emptyList(), listOf(EnterNewPhoneNumberEffect.ShowMessage(event.message)))
        is Action2.ShowPhoneNumberError -> ReducerResult(state.copy(loading = false, editNumberError = event.message))
        // The number is read from state when the answer arrives; edits were blocked while loading,
        // so it matches the one requested.
        Action2.CodeSent ->
            ReducerResult(state.copy(loading = false), emptyList(), listOf(EnterNewPhoneNumberEffect.OpenCode(state.phoneNumberInput.text)))
    }
}

/** The new-number screen's view model: its store over RequestOtpCodeCommandHandler. */
internal class EnterNewPhoneNumberViewModel(
    requestOtpCode: RequestOtpCodeCommandHandler,
    val effectHandler: EnterNewPhoneNumberEffectHandler,
) : ViewModel() {
    /**
     * Starts from a default EnterNewPhoneNumberState, with RequestOtpCodeCommandHandler as its
     * only handler.
     */
    val store = Store<EnterNewPhoneNumberState, Action2, Action2, EnterNewPhoneNumberCommand, EnterNewPhoneNumberEffect>(
        EnterNewPhoneNumberState(),
        EnterNewPhoneNumberReducer(),
        listOf(requestOtpCode),
    )

    init {
        // Bound to viewModelScope, so the store's work is cancelled when the view model is
        // cleared.
        store.start(viewModelScope)
    }
}

/** Carries out the new-number screen's effects: its messages, and the code screen in its place. */
class EnterNewPhoneNumberEffectHandler(
    private val toasts: ToastNotifier,
    private val navigationState: NavigationState,
) {
    suspend fun handle(effect: EnterNewPhoneNumberEffect) {
        when (effect) {
            is EnterNewPhoneNumberEffect.ShowMessage -> toasts.onStatus(effect.message)
            is EnterNewPhoneNumberEffect.OpenCode -> {
                // Popping first makes the code screen take this screen's place, so going back from
                // it skips number entry.
                navigationState.regular.pop()
                navigationState.regular.navigate(
                    EnterConfirmationCodeDestination(EnterConfirmationCodeArgs(ConfirmationPurpose.ADD_NUMBER, effect.phone))
                )
            }
        }
    }
}

/** The new-number screen: the number field (focused on opening), its error, and "get code". */
@Composable
internal fun EnterNewPhoneNumberScreen(state: EnterNewPhoneNumberState, onAction: (Action2) -> Unit) {
    // Remembered so the same requester lasts across recompositions and the LaunchedEffect below
    // reaches the field.
    val focus = remember { FocusRequester() }
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        PhoneTopBar(stringResource(R.string.app_phone_number_screen_new_phone_number_title))
        Spacer(modifier = Modifier.height(20.dp))
        // onValueChange only dispatches; the shown value comes back from state, so characters the
        // reducer filters out never appear.
        OutlinedTextField(
            value = state.phoneNumberInput,
            onValueChange = { onAction(Action2.PhoneChanged(it)) },
            modifier = Modifier.fillMaxWidth().focusRequester(focus),
            enabled = state.canEditNumber,
            label = { Text(stringResource(R.string.app_phone_verification_number_field)) },
            isError = state.editNumberError.isNotEmpty(),
            supportingText = if (state.editNumberError.isNotEmpty()) ({ Text(state.editNumberError) }) else null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The button stays Enabled for a number that is too short; the reducer then ignores
        // Continue.
        AppButton(
            text = stringResource(R.string.app_phone_verification_get_code_button),
            onClick = { onAction(Action2.Continue) },
            modifier = Modifier.fillMaxWidth(),
            status = if (state.loading) ButtonStatus.Loading else ButtonStatus.Enabled,
        )
    }
    // Keyed on Unit, so focus is requested once, when the screen enters composition, after the
    // field has attached the requester.
    LaunchedEffect(Unit) { focus.requestFocus() }
}

/** The phone screens' top bar: back, and the title. */
@Composable
fun PhoneTopBar(title: String) {
    val navController = Navigation.navController
    // Back pops Navigation.navController, not the NavigationState the effect handlers use.
    TopBar(title = title, onBackClicked = { navController.pop() })
}
