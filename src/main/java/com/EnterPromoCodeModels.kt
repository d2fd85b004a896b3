package com

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.CoroutineScope

/** The promo code entry sheet's view model (first-commit CommandProcessorViewModel, ServiceFactory case 39). */
typealias EnterPromoCodeViewModel = CommandProcessorViewModel

/** ApplyPromoCodeCommandHandler's name of the activate request (account id, code). */
typealias ApplyPromoCodeRequest = PromoCodeActionRequest

/** Activates a promo code: the graph's one promo code repository (ApplyPromoCodeCommandHandler's use case). */
typealias PromoCodeUseCase = PromoCodesRepository

/** The activation ([PromoCodesRepository.refreshPromoCode]) under the use case's name. */
suspend fun PromoCodesRepository.execute(request: ApplyPromoCodeRequest) = refreshPromoCode(request)

/** The account id of an account (ApplyPromoCodeCommandHandler's `provider().account`). */
internal val Account.account: Long
    get() = accountId

/** The view model's scope (CommandProcessorViewModel binds its store to it). */
fun ViewModel.forViewModel(): CoroutineScope = viewModelScope

/** The entry sheet was opened. */
object InitialAction : PromoCodeAction

/** The sheet's button: check the code, or once checked, apply it. */
object SubmitTapped : PromoCodeAction

/** The code field was tapped. */
object InputTapped : PromoCodeAction

/** Checks [code] with the server (PromoCodeLoadCommandHandler). */
data class LoadPromoCode(val code: String)

/** Activates [name] for the primary account (ApplyPromoCodeCommandHandler). */
data class ApplyPromoCode(val name: String)

/** What happens on the promo code entry sheet (PromoCodeTracker tracks them). */
interface PromoCodeAction {
    /** The code was activated: [message] tells so. */
    class Success(@JvmField val message: String) : PromoCodeAction

    /** The activation was refused, for [reason]. */
    class Error(@JvmField val reason: String) : PromoCodeAction

    /** The check was refused, for [reason]. */
    class RequestError(@JvmField val reason: String) : PromoCodeAction

    /** The code checked out; [message] (empty for none) warns of what activating it changes. */
    class Warning(@JvmField val message: String) : PromoCodeAction

    companion object {
        /** ApplyPromoCodeCommandHandler's names of [Success] and [Error]. */
        fun Applied(message: String): PromoCodeAction = Success(message)

        fun Failed(message: String): PromoCodeAction = Error(message)
    }
}

/** The user's input on the entry sheet (EnterPromoCodeContent sends them). */
sealed interface EnterPromoCodeEvent : PromoCodeAction {
    data class CodeChanged(val code: String) : EnterPromoCodeEvent
    /** The whole code was entered at once (pasted or filled in). */
    data class CodeEntered(val code: String) : EnterPromoCodeEvent

    companion object {
        /** The button: the tracker's [SubmitTapped]. */
        val ButtonClicked: SubmitTapped get() = SubmitTapped
    }
}

/** How a hint under the code reads: a refusal, or a note. */
enum class HintPolicy { SystemNegative, Negative }

/** The entry sheet: the code, whether it checked out, the hint under it and the button's state. */
data class PromoCodeState(
    val code: String = "",
    @JvmField val isChecked: Boolean = false,
    val hint: String = "",
    val hintPolicy: HintPolicy = HintPolicy.Negative,
    val avialablePromoCodes: String = "",
    val actionState: ButtonStatus = ButtonStatus.Disabled,
) {
    /** The code checked out and is shown as it will be applied (the field is locked). */
    val isCodePresented: Boolean
        get() = isChecked
}

sealed interface PromoCodeEffect {
    /** The code is active: [message] is shown and the sheet closes. */
    data class Applied(val message: String) : PromoCodeEffect
}

/**
 * The entry sheet's rules: the button checks the code, then applies the checked one; a refusal
 * shows its reason under the code; editing the code starts over.
 */
class PromoCodeReducer : Reducer<PromoCodeState, PromoCodeAction, Any, PromoCodeEffect> {
    override fun reduce(state: PromoCodeState, event: PromoCodeAction): ReducerResult<PromoCodeState, Any, PromoCodeEffect> =
        when (event) {
            is EnterPromoCodeEvent.CodeChanged -> {
                val code = event.code.trim()
                ReducerResult(PromoCodeState(code = code, actionState = if (code.isEmpty()) ButtonStatus.Disabled else ButtonStatus.Enabled))
            }
            is EnterPromoCodeEvent.CodeEntered -> check(state.copy(code = event.code.trim(), hint = ""))
            SubmitTapped -> when {
                state.actionState != ButtonStatus.Enabled -> ReducerResult(state)
                state.isChecked -> ReducerResult(state.copy(actionState = ButtonStatus.Loading), command = ApplyPromoCode(state.code))
                else -> check(state)
            }
            is PromoCodeAction.Warning -> ReducerResult(
                state.copy(isChecked = true, hint = event.message, hintPolicy = HintPolicy.Negative, actionState = ButtonStatus.Enabled)
            )
            is PromoCodeAction.RequestError -> ReducerResult(refused(state, event.reason))
            is PromoCodeAction.Error -> ReducerResult(refused(state, event.reason))
            is PromoCodeAction.Success -> ReducerResult(state.copy(actionState = ButtonStatus.Disabled), effect = PromoCodeEffect.Applied(event.message))
            else -> ReducerResult(state)
        }

    private fun check(state: PromoCodeState): ReducerResult<PromoCodeState, Any, PromoCodeEffect> =
        if (state.code.isEmpty()) ReducerResult(state)
        else ReducerResult(state.copy(actionState = ButtonStatus.Loading), command = LoadPromoCode(state.code))

    private fun refused(state: PromoCodeState, reason: String) =
        state.copy(hint = reason, hintPolicy = HintPolicy.SystemNegative, actionState = ButtonStatus.Enabled)
}

/**
 * Checks a code with the server: a valid code answers a [PromoCodeAction.Warning] (which code it
 * replaces, if any), a refused one a [PromoCodeAction.RequestError] with the server's reason.
 */
class PromoCodeLoadCommandHandler(
    private val resources: ResourceProvider,
    private val repository: PromoCodesRepository,
) : CommandHandler<LoadPromoCode, Any, PromoCodeAction>(LoadPromoCode::class, false) {
    override suspend fun handleCommand(command: LoadPromoCode): PromoCodeAction =
        when (val result = repository.fetchPromoCode(command.code)) {
            is RequestResult.Success -> PromoCodeAction.Warning(
                result.value.replacedPreviousCode.let { replaced ->
                    if (replaced.isEmpty()) "" else resources.getFormattedString(R.string.app_promo_code_replaces_warning, replaced)
                }
            )
            is RequestResult.Failure -> PromoCodeAction.RequestError(
                ErrorMessages.messageOrDefault(resources.getString(R.string.app_toast_general_something_went_wrong), result.cause)
            )
        }
}

/** Carries out the entry sheet's effects: an applied code's message as a toast, and the sheet closes. */
class PromoCodeEffectHandler(private val notifier: Notifier, private val navigation: NavigationState) {
    fun handleEffect(effect: PromoCodeEffect) {
        when (effect) {
            is PromoCodeEffect.Applied -> {
                notifier.onStatus(effect.message)
                navigation.bottomSheetController.pop()
            }
        }
    }
}

/** A gap of [size] (in a column below, in a row beside). */
@Composable
fun VSpacer(size: Dp) = Spacer(Modifier.size(size))

/** A note on a banner: the note's [style] (its colour and icon). */
typealias InfoBannerStyle = TextColorStyle

/** A banner with [text] in [style]. */
@Composable
fun InfoBanner(text: String, style: InfoBannerStyle, modifier: Modifier = Modifier) = MessageText(text = text, modifier = modifier, style = style)

/** The checked code's mark. */
val AppIcons.statusIcon: AppIcon
    get() = AppIcon(R.drawable.ic_success_20)

/** A banner's info icon. */
val AppIcons.infoIcon: FbsIcon
    get() = FbsIcon { painterResource(R.drawable.ic_info_20) }

/** The entry sheet's button: [text], spinning while [state] is Loading, off while Disabled. */
@Composable
fun ButtonComponents(text: String, onAction: () -> Unit, modifier: Modifier = Modifier, state: ButtonStatus) =
    LoadingButton(text = text, onClick = onAction, modifier = modifier, status = state)

/**
 * The code field's change handler: each change goes to [onChange]; a change that adds more than one
 * character at once (a pasted or filled-in code) also goes to [onEntered].
 */
@Composable
fun rememberTextInputHandler(onChange: (String) -> Unit, onEntered: (String) -> Unit): (String) -> Unit {
    val last = remember { arrayOf("") }
    return { value: String ->
        val previous = last[0].trim()
        last[0] = value
        onChange(value)
        if (value.trim().length - previous.length > 1) onEntered(value)
    }
}
