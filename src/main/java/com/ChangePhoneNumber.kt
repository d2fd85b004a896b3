package com

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.more.ui.phone.enterConfirmationCode.EnterConfirmationCodeArgs
import com.dorledor.more.ui.phone.enterConfirmationCode.EnterConfirmationCodeDestination
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.navigate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/** The change-number screen's state: the current number, and a code request under way. */
data class ChangeNumberState(
    val phoneNumber: String = "",
    val isLoading: Boolean = false,
)

/** The change-number screen was opened: its number is loaded. */
data object LoadEvent

/** Load the user's current number. */
data object LoadPhoneCommand

/**
 * The change-number screen's rules: on opening the current number is loaded; the button (the
 * screen sends Unit) asks once for a code to the current number, and a sent code opens the code
 * screen for removing it.
 */
class ChangePhoneNumberReducer : Reducer<ChangeNumberState, Any, Any, ChangeNumberEffect> {
    override fun reduce(state: ChangeNumberState, event: Any): ReducerResult<ChangeNumberState, Any, ChangeNumberEffect> =
        when (event) {
            LoadEvent -> ReducerResult(state, listOf<Any>(LoadPhoneCommand))
            is ChangeNumberEvent.Text -> ReducerResult(state.copy(phoneNumber = event.text))
            Unit ->
                if (state.isLoading) ReducerResult(state)
                else ReducerResult(state.copy(isLoading = true), listOf<Any>(GetNewCodeCommand(PhoneCodeAction.REMOVE_NUMBER)))
            EnterConfirmationCodeEvent.CodeSent ->
                ReducerResult(state.copy(isLoading = false), emptyList(), listOf(ChangeNumberEffect.NavigateToEnterConfirmationCode(state.phoneNumber)))
            is EnterConfirmationCodeEvent.Error ->
                ReducerResult(state.copy(isLoading = false), emptyList(), listOf(ChangeNumberEffect.ShowToast(event.message)))
            else -> ReducerResult(state)
        }
}

/** Loads the user's current number (the profile as loaded, else from the server). */
class LoadPhoneCommandHandler(private val users: UserLoader) : StoreHandler<Any, Any> {
    override fun createFlow(commands: Flow<Any>): Flow<Any> =
        commands.filterIsInstance<LoadPhoneCommand>().map { ChangeNumberEvent.Text(users.fetchUser().getOrNull()?.phone.orEmpty()) }
}

/** The change-number screen's view model: its store over the number load and GetNewCodeCommandHandler. */
class ChangePhoneNumberViewModel(
    users: UserLoader,
    getNewCode: GetNewCodeCommandHandler,
    val effectHandler: ChangePhoneNumberEffectHandler,
) : ViewModel() {
    val store = Store<ChangeNumberState, Any, Any, Any, ChangeNumberEffect>(
        ChangeNumberState(),
        ChangePhoneNumberReducer(),
        listOf(LoadPhoneCommandHandler(users), getNewCode),
    )

    init {
        store.start(viewModelScope)
    }
}

/** Carries out the change-number screen's effects: its messages, and the code screen. */
class ChangePhoneNumberEffectHandler(
    private val toasts: ToastNotifier,
    private val navigationState: NavigationState,
) {
    suspend fun handleEffect(effect: ChangeNumberEffect) {
        when (effect) {
            is ChangeNumberEffect.ShowToast -> toasts.onStatus(effect.message)
            is ChangeNumberEffect.NavigateToEnterConfirmationCode -> navigationState.regular.navigate(
                EnterConfirmationCodeDestination(EnterConfirmationCodeArgs(ConfirmationPurpose.REMOVE_NUMBER, effect.phoneNumber))
            )
        }
    }
}

/** The change-number screen's top bar. */
object ChangePhoneNumberSingletons {
    val topBar: @Composable () -> Unit = {
        PhoneTopBar(stringResource(R.string.app_phone_number_screen_change_phone_number_screen_title))
    }
}

/** A labelled field in the given colours (the change-number screen shows the current number in one). */
@Composable
fun ExpandableField(
    value: String,
    label: String,
    colors: TextFieldColors,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        colors = colors,
        singleLine = true,
    )
}
