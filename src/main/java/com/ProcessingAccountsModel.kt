package com

import androidx.compose.runtime.compositionLocalOf
import kotlin.reflect.KClass

/**
 * The processing-accounts screen (after a sign-in: the user's trading accounts are made ready):
 * [isRefreshing] while the request runs, [isLoading] once it failed (the screen then shows the
 * error with "Try again"; the first commit's views read the failure under this name).
 */
data class ProcessingAccountsState(
    val isRefreshing: Boolean,
    val currentlyCheckingVerification: Boolean,
    val isLoading: Boolean = false,
)

/** The views' name of the state. */
typealias ProcessingState = ProcessingAccountsState

/** The screen's actions and the request's answers. */
sealed interface ProcessingAction {
    /** Start or retry the request. */
    data object Load : ProcessingAction

    /** The accounts are ready; [message] is a notice to show (the primary account changed), if any. */
    data class Done(val message: String?) : ProcessingAction

    data class Failed(val error: Throwable) : ProcessingAction
}

/** The processing-accounts store's command: request the accounts' state. */
data object AccountsRequest

sealed interface ProcessingAccountsEffect {
    data class Finished(val message: String?) : ProcessingAccountsEffect
}

/** A screen contract the processing-accounts destination provides to its views. */
interface ProcessingContract

/** The screen contracts in scope, by type (the destination adds its own). */
val ProcessingAccountsCompositionKey = compositionLocalOf<Map<KClass<*>, Any>> { emptyMap() }

/**
 * The rules: Start/Load -> the request (refreshing, no error); Done -> finished (effect);
 * Failed -> the error with "Try again".
 */
class ProcessingAccountsReducer : Reducer<ProcessingAccountsState, Any, Any, ProcessingAccountsEffect> {
    override fun reduce(state: ProcessingAccountsState, event: Any): ReducerResult<ProcessingAccountsState, Any, ProcessingAccountsEffect> =
        when (event) {
            CommandResult.Start, ProcessingAction.Load ->
                if (state.isRefreshing) ReducerResult(state)
                else ReducerResult(state.copy(isRefreshing = true, isLoading = false), command = AccountsRequest)
            is ProcessingAction.Done ->
                ReducerResult(state.copy(isRefreshing = false), effect = ProcessingAccountsEffect.Finished(event.message))
            is ProcessingAction.Failed -> ReducerResult(state.copy(isRefreshing = false, isLoading = true))
            else -> ReducerResult(state)
        }
}

/** The screen's analytics (the transition listener) and its contract for the views. */
class ProcessingAccountsScreenController(private val analytics: Analytics) :
    TransitionListener<ProcessingAccountsState, Any>, ProcessingContract {
    override fun onTransition(event: Any, state: ProcessingAccountsState, state2: ProcessingAccountsState) {
        if (!state.isLoading && state2.isLoading) {
            analytics.trackEvent(
                "screen_view",
                mapOf("context" to "firstExperience", "object" to "processingAccountsErrorScreen", "action" to "viewed",
                    "screen_name" to "processing accounts error"),
            )
        }
    }
}

/** The processing-accounts screen's other holder the graph hands in (kn2: nothing reads it). */
class ProcessingAccountsController
