package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.more.ui.phone.enterConfirmationCode.EnterConfirmationCodeArgs
import com.dorledor.more.ui.phone.enterNewPhoneNumber.EnterNewPhoneNumberDestination
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.delay

/** The code screen's state (members named as the first commit's EnterConfirmationCodeState): the code typed so far, its error, a check under way, when a new code may be asked for. */
data class EnterConfirmationCodeState(
    val type: ConfirmationPurpose,
    val number: String,
    val input: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val resendAt: Long = 0L,
)

/** What the code screen sends, and what its handlers answer. */
sealed interface EnterConfirmationCodeEvent {
    data class CodeChanged(val code: String) : EnterConfirmationCodeEvent
    data object Confirm : EnterConfirmationCodeEvent
    data object ResendClicked : EnterConfirmationCodeEvent

    /** The new number is saved (CheckAddCodeCommandHandler; it goes back itself). */
    data class Success(val message: String) : EnterConfirmationCodeEvent
    /** The code was refused; the message goes under the field. */
    data class ValidationFailure(val message: String?) : EnterConfirmationCodeEvent
    data class Failure(val message: String?) : EnterConfirmationCodeEvent
    /** The current number's code was right: it is removed, a new one is asked for next. */
    data object NumberRemoved : EnterConfirmationCodeEvent
    /** A new code was sent (GetNewCodeCommandHandler), or could not be. */
    data object CodeSent : EnterConfirmationCodeEvent
    data class Error(val message: String) : EnterConfirmationCodeEvent
}

/** The code screen was opened. */
data object ScreenOpened : EnterConfirmationCodeEvent

/**
 * The code screen's rules: a code is checked once at a time (for the new number, or for removing
 * the current one), a refusal shows under the field and typing clears it; a new code may be asked
 * for once the wait is over.
 */
class EnterConfirmationCodeReducer(
    private val timer: PhoneVerificationNavigator,
) : Reducer<EnterConfirmationCodeState, EnterConfirmationCodeEvent, Any, EnterConfirmationCodeEffect> {

    override fun reduce(
        state: EnterConfirmationCodeState,
        event: EnterConfirmationCodeEvent,
    ): ReducerResult<EnterConfirmationCodeState, Any, EnterConfirmationCodeEffect> = when (event) {
        ScreenOpened -> ReducerResult(state.copy(resendAt = timer.resendAt))
        is EnterConfirmationCodeEvent.CodeChanged ->
            ReducerResult(state.copy(input = event.code.filter { it.isDigit() }, error = null))
        EnterConfirmationCodeEvent.Confirm ->
            if (state.loading || state.input.isEmpty()) {
                ReducerResult(state)
            } else {
                val check: Any = when (state.type) {
                    ConfirmationPurpose.ADD_NUMBER -> CheckAddCodeParams(state.input)
                    ConfirmationPurpose.REMOVE_NUMBER -> CheckCancelCode(state.input)
                }
                ReducerResult(state.copy(loading = true), listOf(check))
            }
        EnterConfirmationCodeEvent.ResendClicked ->
            if (System.currentTimeMillis() < state.resendAt) ReducerResult(state)
            else ReducerResult(state, listOf<Any>(GetNewCodeCommand(state.type)))
        is EnterConfirmationCodeEvent.Success ->
            ReducerResult(state.copy(loading = false), emptyList(), listOf(EnterConfirmationCodeEffect.ShowToast(event.message)))
        is EnterConfirmationCodeEvent.ValidationFailure ->
            ReducerResult(state.copy(loading = false, error = event.message.orEmpty()))
        is EnterConfirmationCodeEvent.Failure ->
            ReducerResult(state.copy(loading = false), emptyList(), listOf(EnterConfirmationCodeEffect.ShowToast(event.message.orEmpty())))
        EnterConfirmationCodeEvent.NumberRemoved ->
            ReducerResult(state.copy(loading = false), emptyList(), listOf(EnterConfirmationCodeEffect.NavigateToEnterNewNumber))
        EnterConfirmationCodeEvent.CodeSent -> ReducerResult(state.copy(resendAt = timer.resendAt))
        is EnterConfirmationCodeEvent.Error ->
            ReducerResult(state, emptyList(), listOf(EnterConfirmationCodeEffect.ShowToast(event.message)))
    }
}

/** Checks the code sent to the current number (v1/phone-verification/check-cancel-code): right, it is removed. */
class CheckCancelCodeCommandHandler(
    private val form: PhoneVerificationSession,
    private val users: UserLoader,
) : CommandHandler<CheckCancelCode, Any, EnterConfirmationCodeEvent>(CheckCancelCode::class, false) {

    override suspend fun handleCommand(command: CheckCancelCode): EnterConfirmationCodeEvent =
        when (val result = users.client.checkCancelCode(CheckCancelCodeRequest(command.code, form.hash.orEmpty()))) {
            is RequestResult.Success -> {
                form.hash = null
                EnterConfirmationCodeEvent.NumberRemoved
            }
            is RequestResult.Failure -> when (val cause = result.cause) {
                is VerificationError.ValidationError -> EnterConfirmationCodeEvent.ValidationFailure(ErrorMessages.messageOf(cause))
                else -> EnterConfirmationCodeEvent.Failure(ErrorMessages.messageOf(cause))
            }
        }
}

/** The code screen's view model: its arguments (what the code is for, the number) and its store. */
class EnterConfirmationCodeViewModel(
    savedStateHandle: SavedStateHandle,
    checkAddCode: CheckAddCodeCommandHandler,
    checkCancelCode: CheckCancelCodeCommandHandler,
    getNewCode: GetNewCodeCommandHandler,
    timer: PhoneVerificationNavigator,
    val effectHandler: EnterConfirmationCodeEffectHandler,
) : ViewModel() {
    private val args: EnterConfirmationCodeArgs = checkNotNull(savedStateHandle[ARGS_KEY]) { "no $ARGS_KEY" }

    val store = Store<EnterConfirmationCodeState, EnterConfirmationCodeEvent, EnterConfirmationCodeEvent, Any, EnterConfirmationCodeEffect>(
        EnterConfirmationCodeState(args.type, args.phoneNumber),
        EnterConfirmationCodeReducer(timer),
        listOf(checkAddCode, checkCancelCode, getNewCode),
    )

    init {
        store.start(viewModelScope)
    }

    companion object {
        /** The destination's bundle key of its arguments. */
        const val ARGS_KEY = "Enter_confirmation_code_args"
    }
}

/** Carries out the code screen's effects: its messages, and the step to the new number. */
class EnterConfirmationCodeEffectHandler(
    private val toasts: ToastNotifier,
    private val navigationState: NavigationState,
) {
    suspend fun handleEffect(effect: EnterConfirmationCodeEffect) {
        when (effect) {
            is EnterConfirmationCodeEffect.ShowToast ->
                effect.message.takeIf { it.isNotBlank() }?.let(toasts::onStatus)
                    ?: toasts.showToast(R.string.app_toast_general_something_went_wrong)
            EnterConfirmationCodeEffect.NoAction -> Unit
            EnterConfirmationCodeEffect.NavigateToEnterNewNumber -> {
                navigationState.regular.pop()
                navigationState.regular.navigate(EnterNewPhoneNumberDestination())
            }
        }
    }
}

/** The code screen: the number the code went to, the code field, confirm, and asking for a new code. */
@Composable
fun EnterConfirmationCodeScreen(state: EnterConfirmationCodeState, dispatch: (EnterConfirmationCodeEvent) -> Unit) {
    val secondsLeft by produceState(0L, state.resendAt) {
        while (true) {
            value = ((state.resendAt - System.currentTimeMillis() + 999) / 1000).coerceAtLeast(0)
            if (value == 0L) break
            delay(1000)
        }
    }
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        PhoneTopBar(stringResource(R.string.app_phone_confirmation_code_screen_title))
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.app_phone_confirmation_code_screen_description, state.number),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textPrimary,
        )
        Spacer(modifier = Modifier.height(24.dp))
        ExpandableField(
            value = state.input,
            onValueChanged = { dispatch(EnterConfirmationCodeEvent.CodeChanged(it)) },
            labelName = stringResource(R.string.app_phone_confirmation_code_field),
            supportingText = state.error.orEmpty(),
            keyboardType = KeyboardType.NumberPassword,
        )
        Spacer(modifier = Modifier.height(24.dp))
        AppButton(
            text = stringResource(R.string.app_phone_confirmation_code_confirm_button),
            onClick = { dispatch(EnterConfirmationCodeEvent.Confirm) },
            modifier = Modifier.fillMaxWidth(),
            status = when {
                state.loading -> ButtonStatus.Loading
                state.input.isEmpty() -> ButtonStatus.Disabled
                else -> ButtonStatus.Enabled
            },
        )
        Spacer(modifier = Modifier.height(12.dp))
        if (secondsLeft > 0) {
            Text(
                text = stringResource(R.string.app_phone_confirmation_code_resend_wait, secondsLeft),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
            )
        } else {
            LinkButton(
                text = stringResource(R.string.app_phone_confirmation_code_resend_button),
                onClick = { dispatch(EnterConfirmationCodeEvent.ResendClicked) },
            )
        }
    }
}
