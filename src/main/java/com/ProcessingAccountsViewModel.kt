/*
 * Owns the processing-accounts Store for the life of the view model. It starts the store on
 * viewModelScope, dispatches Start, forwards every emitted effect to the effect handler, and flags
 * the command handler once the app process stops. When the view model is cleared, the command
 * handler's span is finished as cancelled.
 */
package com

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.eventFlow
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import io.sentry.SpanStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ProcessingAccountsViewModel(
    reducer: ProcessingAccountsReducer,
    val effectSource: ProcessingAccountsCommandHandler,
    screenController: ProcessingAccountsScreenController,
    val effectHandler: ProcessingAccountsEffectHandler,
    val controller: ProcessingAccountsController,
) : ViewModel() {

    /** The views' screen contract (the destination provides it). */
    val screenController: ProcessingAccountsScreenController = screenController

    /** The job the store and its effects run on (the destination cancels it when it leaves). */
    val job: Job get() = viewModelScope.coroutineContext[Job]!!

    /**
     * The reducer is wrapped in TrackingReducer together with the screen controller, and the
     * command handler is the store's only effect source.
     */
    val store = Store(
        ProcessingAccountsState(isRefreshing = false, currentlyCheckingVerification = false),
        TrackingReducer(reducer, screenController),
        listOf(effectSource),
    )

    init {
        store.start(viewModelScope)
        store.dispatch(CommandResult.Start)

        viewModelScope.launch {
            store.effects.collect(effectHandler::handleEffect)
        }

        viewModelScope.launch {
            // Waits until the whole process reaches ON_STOP
            ProcessLifecycleOwner.get().lifecycle.eventFlow.first { it == Lifecycle.Event.ON_STOP }
            // Set only once, on the first process stop seen; nothing here resets it.
            effectSource.appStopped = true
        }
    }

    override fun onCleared() {
        super.onCleared()
        effectSource.finishSpan(SpanStatus.CANCELLED)
    }
}
