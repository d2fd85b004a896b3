package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.feature.depositBonus.dialogs.promoCode.DepositBonusPromoCodeDestination
import com.dorledor.feature.depositBonus.dialogs.promoCode.PromoCodeEvent
import com.dorledor.paymentWebview.main.PaymentWebviewDestination
import com.dorledor.verification.router.VerificationRouterDestination
import com.dorledor.webview.ui.Fbs2WebViewDestination
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.launch

/** Deactivates [promocode] (DeletePromoCodeCommandHandler). */
data class DeletePromoCodeCommand(val promocode: String)

/** The answer of a [DeletePromoCodeCommand]: the message to show. */
sealed interface DeletePromoCodeResult {
    val message: String

    data class Success(override val message: String) : DeletePromoCodeResult
    data class Failure(override val message: String) : DeletePromoCodeResult
}

/** The promo code sheet was opened: no request of an earlier opening is shown as running. */
data object ClearPromoCode : PromoCodeEvent

/** What the promo code sheet shows: the code and its texts, whether the user is verified, the two buttons' spinners. */
data class PromoCodeUiState(
    val title: String,
    val promoCode: String,
    val description: String,
    val activationValue: String,
    val verified: Boolean,
    val isDepositLoading: Boolean = false,
    val isDeleteLoading: Boolean = false,
)

sealed interface PromoCodeDialogEffect {
    data object OpenTerms : PromoCodeDialogEffect
    data object OpenVerification : PromoCodeDialogEffect
    data object OpenDeposit : PromoCodeDialogEffect
    /** The code is gone: the message is shown and the sheet closes. */
    data class Deleted(val message: String) : PromoCodeDialogEffect
    data class ShowMessage(val message: String) : PromoCodeDialogEffect
}

/** The sheet's rules: a confirmed delete runs once at a time and its answer ends the spinner. */
class PromoCodeDialogReducer : Reducer<PromoCodeUiState, Any, DeletePromoCodeCommand, PromoCodeDialogEffect> {
    override fun reduce(state: PromoCodeUiState, event: Any): ReducerResult<PromoCodeUiState, DeletePromoCodeCommand, PromoCodeDialogEffect> =
        when (event) {
            ClearPromoCode -> ReducerResult(state.copy(isDepositLoading = false, isDeleteLoading = false))
            PromoCodeEvent.TermsClick -> ReducerResult(state, effect = PromoCodeDialogEffect.OpenTerms)
            PromoCodeEvent.VerifyClick -> ReducerResult(state, effect = PromoCodeDialogEffect.OpenVerification)
            PromoCodeEvent.DepositClick -> ReducerResult(state, effect = PromoCodeDialogEffect.OpenDeposit)
            PromoCodeEvent.DeleteConfirm ->
                if (state.isDeleteLoading) ReducerResult(state)
                else ReducerResult(state.copy(isDeleteLoading = true), command = DeletePromoCodeCommand(state.promoCode))
            is DeletePromoCodeResult.Success -> ReducerResult(state.copy(isDeleteLoading = false), effect = PromoCodeDialogEffect.Deleted(event.message))
            is DeletePromoCodeResult.Failure -> ReducerResult(state.copy(isDeleteLoading = false), effect = PromoCodeDialogEffect.ShowMessage(event.message))
            else -> ReducerResult(state)
        }
}

/**
 * Carries out the sheet's effects: the bonus terms page (named by the primary account's deposit bonus info) in the web
 * view, the verification flow, messages as toasts; each of them but a message closes the sheet.
 */
class PromoCodeDialogEffectHandler(
    private val navigation: NavigationState,
    private val notifier: Notifier,
    private val depositBonusRepository: DepositBonusRepository,
    private val appContainer: AppContainer,
    private val scope: kotlinx.coroutines.CoroutineScope,
) {
    fun handleEffect(effect: PromoCodeDialogEffect) {
        when (effect) {
            PromoCodeDialogEffect.OpenTerms -> scope.launch {
                val account = appContainer.instruments.current()
                val termsLink = depositBonusRepository.fetchDepositBonusInfo(account.accountId, account.isDemo).getOrNull()?.termsLink
                if (termsLink.isNullOrEmpty()) {
                    notifier.onProgress(R.string.app_toast_general_something_went_wrong)
                } else {
                    navigation.bottomSheetController.pop()
                    navigation.regular.navigate(Fbs2WebViewDestination(termsLink))
                }
            }
            PromoCodeDialogEffect.OpenVerification -> {
                navigation.bottomSheetController.pop()
                navigation.regular.navigate(VerificationRouterDestination())
            }
            // The sheet closes and the deposit page opens (as the bonus info sheet's deposit does).
            PromoCodeDialogEffect.OpenDeposit -> {
                navigation.bottomSheetController.pop()
                navigation.regular.navigate(PaymentWebviewDestination(true, null))
            }
            is PromoCodeDialogEffect.Deleted -> {
                notifier.onStatus(effect.message)
                navigation.bottomSheetController.pop()
            }
            is PromoCodeDialogEffect.ShowMessage -> notifier.onStatus(effect.message)
        }
    }
}

/**
 * The deposit bonus promo code sheet (DepositBonusPromoCodeDestination, handed in as "KEY_DESTINATION"): shows the
 * code, deletes it through [deleteHandler] once confirmed.
 */
class DepositBonusPromoCodeViewModel(
    handle: SavedStateHandle,
    deleteHandler: DeletePromoCodeCommandHandler,
    depositBonusRepository: DepositBonusRepository,
    appContainer: AppContainer,
    userLoader: UserLoader,
    navigationState: NavigationState,
    notifier: Notifier,
) : ViewModel() {
    private val destination = checkNotNull(handle.get<DepositBonusPromoCodeDestination>("KEY_DESTINATION")) { "KEY_DESTINATION missing" }

    val store: Store<PromoCodeUiState, Any, PromoCodeEvent, DeletePromoCodeCommand, PromoCodeDialogEffect> = Store(
        PromoCodeUiState(
            title = destination.title,
            promoCode = destination.promoCode,
            description = destination.description,
            activationValue = destination.promoCode,
            verified = userLoader.permissions.value.isVerified,
        ),
        PromoCodeDialogReducer(),
        listOf(deleteHandler),
    )

    val effectHandler = PromoCodeDialogEffectHandler(navigationState, notifier, depositBonusRepository, appContainer, viewModelScope)

    init {
        store.launch(viewModelScope)
    }
}
