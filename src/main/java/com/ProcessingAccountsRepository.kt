package com

import com.dorledor.app.ui.Fbs2MainDestination
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.replaceAll

/**
 * The accounts' start-up request after a sign-in: the user's accounts are loaded afresh; a user
 * with none is new. (The first commit's StartupRequestsManager also creates the first account and
 * restores an archived primary one: its account creation and restore calls are pending with their
 * decompiled continuation files.)
 */
class ProcessingAccountsRepository(private val accountsRepository: AccountsRepository) {

    sealed interface State
    data class Success(val isNewUser: Boolean, val previousPrimaryAccountWasArchived: Boolean) : State
    data class Error(val error: Throwable, val isNewUser: Boolean) : State

    suspend fun requestState(): State = when (val result = accountsRepository.loadAccounts(force = true)) {
        is RequestResult.Success -> Success(isNewUser = result.value.isEmpty(), previousPrimaryAccountWasArchived = false)
        is RequestResult.Failure -> Error(result.cause, isNewUser = false)
    }
}

/**
 * Runs the accounts request (AccountsRequest) and answers Done / Failed; the request is a Sentry
 * span of the screen.
 */
class ProcessingAccountsCommandHandler(
    private val context: ResourceProvider,
    val repository: ProcessingAccountsRepository,
    private val tracer: ScreenTracer = ScreenTracer(),
) : CommandHandler<AccountsRequest, Any, Any>(AccountsRequest::class, true) {

    /** Set once the app went to the background (process ON_STOP). */
    @Volatile
    var appStopped: Boolean = false

    override suspend fun handleCommand(command: AccountsRequest): ProcessingAction {
        tracer.startSpan(com.dorledor.processingAccounts.main.ProcessingAccountsDestination::class)
        return when (val state = repository.requestState()) {
            is ProcessingAccountsRepository.Success -> {
                finishSpan(io.sentry.SpanStatus.OK)
                ProcessingAction.Done(
                    if (state.previousPrimaryAccountWasArchived) context.getString(R.string.app_toast_primary_account_changed_previous_archived) else null,
                )
            }
            is ProcessingAccountsRepository.Error -> {
                finishSpan(io.sentry.SpanStatus.INTERNAL_ERROR)
                ProcessingAction.Failed(state.error)
            }
        }
    }

    fun finishSpan(status: io.sentry.SpanStatus) = tracer.finishSpan(status)
}

/** The processing-accounts effects: a notice goes to the notifier; done -> the signed-in app. */
class ProcessingAccountsEffectHandler(
    private val navigationState: NavigationState,
    private val notifier: Notifier,
) {
    fun handleEffect(effect: ProcessingAccountsEffect) {
        when (effect) {
            is ProcessingAccountsEffect.Finished -> {
                effect.message?.let(notifier::onError)
                // The signed-in app's main screen.
                navigationState.regular.replaceAll(Fbs2MainDestination())
            }
        }
    }
}
