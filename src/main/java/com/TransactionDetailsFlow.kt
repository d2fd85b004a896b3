/*
 * Runs the transaction details sheet as a reducer-driven store. Init or Retry puts the state into
 * Loading and sends a TransactionCommand to the load handler. A CommandResult.Success carries the
 * built details model, which the reducer keeps and maps into the screen's Details. A
 * CommandResult.Empty shows the error screen. Copy and cancel clicks send commands to their
 * handlers, whose TransactionDetailsResult answers return as events and become effects: a message,
 * closing the sheet, or opening the payment webview. DestinationStateFactory wires the reducer,
 * the analytics listener and the three handlers into a Store launched in the view model's scope.
 */
package com

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.dorledor.funds.transactionDetails.TransactionDetailsDestination
import com.dorledor.funds.transactionDetails.TransactionDetailsEvent
import com.dorledor.paymentWebview.main.PaymentWebviewDestination
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop

/** The sheet's start: the operation and whether the bonus logo is shown (the dark theme's). */
sealed interface TransactionDetailsAction {
    data class Init(val transactionId: Long, val showBonusDetails: Boolean) : TransactionDetailsAction
}

/** Copy the operation's id. */
data class CopyTransactionIdCommand(val transactionId: Long)

/** Cancel the operation: how depends on its [kind]. */
data class CancelTransactionCommand(val transactionId: Long, val kind: TransactionDetailsModel.TransactionKind)

/** The handlers' answers besides the loaded operation. */
sealed interface TransactionDetailsResult {
    data class Copied(val message: String) : TransactionDetailsResult

    object Cancelled : TransactionDetailsResult

    data class CancelFailed(val message: String) : TransactionDetailsResult
}

/**
 * Effects are one-off outputs of the reducer and are never stored in state;
 * TransactionDetailsEffectHandler carries each one out.
 */
sealed interface TransactionDetailsEffect {
    data class Message(val text: String) : TransactionDetailsEffect

    object Close : TransactionDetailsEffect

    /** The payment page of the notice's quick access (the payment system's wallets). */
    data class OpenQuickAccess(val isDeposit: Boolean, val paymentSystemCode: String) : TransactionDetailsEffect
}

/** The rules of the transaction details sheet (ServiceFactory case 89's N73()). */
class TransactionDetailsReducer : Reducer<TransactionDetailsState, Any, Any, TransactionDetailsEffect> {
    override fun reduce(state: TransactionDetailsState, event: Any): ReducerResult<TransactionDetailsState, Any, TransactionDetailsEffect> =
        when (event) {
            is TransactionDetailsAction.Init -> {
                // The id and bonus flag are kept in state so that Retry can rebuild the same
                // TransactionCommand later without the original action.
                val loading = state.copy(transactionId = event.transactionId, showBonusDetails = event.showBonusDetails,
                    details = ScreenContent.Loading)
                ReducerResult(loading, TransactionCommand(event.transactionId, event.showBonusDetails))
            }
            is TransactionDetailsEvent.Retry -> ReducerResult(
                state.copy(details = ScreenContent.Loading),
                TransactionCommand(state.transactionId, state.showBonusDetails),
            )
            is CommandResult.Success -> {
                // Only the load handler's details model is expected to arrive as a Success value,
                // and the unchecked cast relies on that.
                val model = event.value as TransactionDetailsModel.TransactionDetails
                // The raw model is kept beside the mapped details because CancelClick and
                // NoticeActionClick later read its id, kind and informer.
                ReducerResult(state.copy(details = ScreenContent.Success(model.toDetails()), model = model))
            }
            // Empty means the load produced no operation, so the error content is shown; Retry
            // goes back to Loading from here.
            CommandResult.Empty -> ReducerResult(state.copy(details = ScreenContent.Error))
            // The id comes from state, where Init set it, so copying works even before the
            // operation has loaded.
            TransactionDetailsEvent.CopyIdClick -> ReducerResult(state, CopyTransactionIdCommand(state.transactionId))
            is TransactionDetailsResult.Copied -> ReducerResult(state, null, TransactionDetailsEffect.Message(event.message))
            TransactionDetailsEvent.CancelClick -> {
                val model = state.model
                // A cancel is ignored until the model is loaded, and also while an earlier cancel
                // is still running. This stops a double tap from sending two cancel requests.
                if (model == null || state.isCancelling) {
                    ReducerResult(state)
                } else {
                    ReducerResult(state.copy(isCancelling = true), CancelTransactionCommand(model.transactionId, model.kind))
                }
            }
            // Either cancel result clears isCancelling. Success also closes the sheet, while a
            // failure only shows its message and leaves the sheet open.
            TransactionDetailsResult.Cancelled -> ReducerResult(state.copy(isCancelling = false), null, TransactionDetailsEffect.Close)
            is TransactionDetailsResult.CancelFailed ->
                ReducerResult(state.copy(isCancelling = false), null, TransactionDetailsEffect.Message(event.message))
            // Only a notice whose action is QuickAccessAction.Open reacts to the click; a notice
            // without an action leaves the state unchanged.
            TransactionDetailsEvent.NoticeActionClick -> when (val action = state.model?.informer?.action) {
                is QuickAccessAction.Open ->
                    ReducerResult(state, null, TransactionDetailsEffect.OpenQuickAccess(action.isDeposit, action.paymentSystemCode))
                null -> ReducerResult(state)
            }
            else -> ReducerResult(state)
        }

    /**
     * Maps the handler's model into the screen's Details. localAmount is always empty, and
     * isCancellable comes from the model's showTransferBtn.
     */
    private fun TransactionDetailsModel.TransactionDetails.toDetails() = TransactionDetailsState.Details(
        id = transactionId,
        icon = icon,
        title = title,
        status = status,
        participants = when (val tag = logo) {
            is TransactionDetailsModel.TransactionTag.Logo -> TransactionDetailsState.Participants.Single(tag.icon.toLogo(), tag.title)
            is TransactionDetailsModel.TransactionTag.Pair -> TransactionDetailsState.Participants.Transfer(
                tag.fromIcon.toLogo(), tag.fromTitle, tag.toIcon.toLogo(), tag.toTitle,
            )
        },
        notice = TransactionDetailsState.Notice(
            kind = when (informer.style) {
                // The notice styles map as follows: NONE hides the notice, NEUTRAL becomes INFO
                // and NEGATIVE becomes ERROR.
                TransactionUiStatus.Style.NONE -> TransactionDetailsState.NoticeKind.NONE
                TransactionUiStatus.Style.NEUTRAL -> TransactionDetailsState.NoticeKind.INFO
                TransactionUiStatus.Style.NEGATIVE -> TransactionDetailsState.NoticeKind.ERROR
            },
            text = informer.message,
            actionText = informer.buttonText,
        ),
        direction = when (type) {
            // Only deposits and withdrawals get their own direction; transfers, dividends and
            // unknown types all become OTHER.
            TransactionResponse.TransactionType.DEPOSIT -> TransactionInfo.Direction.DEPOSIT
            TransactionResponse.TransactionType.WITHDRAWAL -> TransactionInfo.Direction.WITHDRAWAL
            else -> TransactionInfo.Direction.OTHER
        },
        amount = formattedAmount,
        localAmount = "",
        // The bonus row has no label in the model (and no service gives an operation's bonus yet).
        bonus = null,
        commission = commission,
        date = formattedDate,
        isCancellable = showTransferBtn,
    )

    /**
     * Converts each icon one to one: a drawable id stays a resource, and a URL stays a URL.
     */
    private fun TransactionDetailsModel.TransactionIcon.toLogo(): TransactionDetailsState.Logo = when (this) {
        is TransactionDetailsModel.TransactionIcon.Resource -> TransactionDetailsState.Logo.Resource(id)
        is TransactionDetailsModel.TransactionIcon.Url -> TransactionDetailsState.Logo.Url(url)
    }
}

/** Cancels an operation: an internal or partner transfer's cancel, a withdrawal's reject (case 89's wM(w2, Y)). */
class TransactionCancelHandler(
    private val purseRepository: PurseRepository,
    private val accountStore: AccountStore,
    private val resources: ResourceProvider,
) : CommandHandler<CancelTransactionCommand, Any, Any>(CancelTransactionCommand::class) {
    override suspend fun handleCommand(command: CancelTransactionCommand): Any {
        val api = purseRepository.purseApi
        // The kind picks the call. An internal transfer is cancelled by id, a partner transfer
        // also passes the current session's account id, and a withdrawal is rejected by id.
        val result = when (command.kind) {
            TransactionDetailsModel.TransactionKind.INTERNAL_TRANSFER -> api.cancelInternalTransfer(command.transactionId)
            TransactionDetailsModel.TransactionKind.PARTNER_TRANSFER ->
                api.cancelPartnerTransfer(accountStore.currentSession()?.accountId ?: 0L, command.transactionId)
            TransactionDetailsModel.TransactionKind.WITHDRAWAL -> api.rejectTransaction(command.transactionId)
        }
        // A failure's message comes from ErrorMessages. When that message is empty, the generic
        // "something went wrong" string is used instead.
        return when (result) {
            is FetchResult.FetchSuccess -> TransactionDetailsResult.Cancelled
            is FetchResult.Failure -> TransactionDetailsResult.CancelFailed(
                ErrorMessages.messageOf(result.cause).ifEmpty { resources.getString(R.string.app_toast_general_something_went_wrong) },
            )
        }
    }
}

/** Copies the operation's id to the clipboard (case 89's c80). */
class CopyTransactionIdHandler(
    private val context: Context,
    private val resources: ResourceProvider,
) : CommandHandler<CopyTransactionIdCommand, Any, Any>(CopyTransactionIdCommand::class) {
    override suspend fun handleCommand(command: CopyTransactionIdCommand): Any {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's text is the id in decimal, and "transactionId" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("transactionId", command.transactionId.toString()))
        // The reducer turns this Copied result into a Message effect that shows the confirmation
        // text.
        return TransactionDetailsResult.Copied(resources.getString(R.string.app_funds_transaction_id_copied))
    }
}

/** The sheet's screen view (case 89's y73(analytics)): tracked when its operation is loaded. */
class TransactionDetailsAnalytics(private val analytics: Analytics) : TransitionListener<TransactionDetailsState, Any> {
    override fun onTransition(event: Any, state: TransactionDetailsState, state2: TransactionDetailsState) {
        // The screen view is tracked on every successful load, so a Retry that succeeds is tracked
        // again.
        if (event is CommandResult.Success) {
            analytics.trackEvent("screen_view", mapOf("screen_name" to "transaction details", "object" to "transactionDetails", "action" to "viewed"))
        }
    }
}

/** Carries out the sheet's effects (case 89's G73(notifier, .., navigation)). */
class TransactionDetailsEffectHandler(
    private val notifier: Notifier,
    private val navigationState: NavigationState,
) {
    fun handleEffect(effect: TransactionDetailsEffect) {
        when (effect) {
            is TransactionDetailsEffect.Message -> notifier.onStatus(effect.text)
            // Close pops the bottom sheet only and does not touch the main navigation stack.
            TransactionDetailsEffect.Close -> navigationState.bottomSheet.pop()
            is TransactionDetailsEffect.OpenQuickAccess -> {
                // The sheet is popped first, then the payment webview is pushed onto the main
                // navigation with the notice's deposit flag and payment system code.
                navigationState.bottomSheet.pop()
                navigationState.navController.navigate(PaymentWebviewDestination(effect.isDeposit, effect.paymentSystemCode))
            }
        }
    }
}

/** The operation id a transaction details view model is for (its destination's). */
object DestinationIds {
    /**
     * The destination must be a TransactionDetailsDestination; any other destination fails the
     * cast.
     */
    fun get(destination: com.pellaza.core.navigation2.BaseDestination): Any = (destination as TransactionDetailsDestination).transactionId
}

/** Builds the sheet's store over its reducer, analytics and handlers, launched in [viewModel]'s scope. */
class DestinationStateFactory(
    private val reducer: TransactionDetailsReducer,
    private val analytics: TransactionDetailsAnalytics,
    private val loadHandler: GetTransactionDetailsCommandHandler,
    private val cancelHandler: TransactionCancelHandler,
    private val copyHandler: CopyTransactionIdHandler,
    private val viewModel: androidx.lifecycle.ViewModel,
) : () -> Store<TransactionDetailsState, Any, Any, Any, TransactionDetailsEffect> {
    /**
     * Each call builds a new Store that starts from the default TransactionDetailsState. The
     * reducer is wrapped in TrackingReducer together with the analytics listener, and the store is
     * launched immediately, so it lives as long as the view model's scope.
     */
    override fun invoke(): Store<TransactionDetailsState, Any, Any, Any, TransactionDetailsEffect> =
        Store<TransactionDetailsState, Any, Any, Any, TransactionDetailsEffect>(
            TransactionDetailsState(),
            TrackingReducer(reducer, analytics),
            listOf(loadHandler, cancelHandler, copyHandler),
        ).also { it.launch(Binding.scopeOf(viewModel)) }
}
