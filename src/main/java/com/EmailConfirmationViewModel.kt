/*
 * Runs an email confirmation flow as soon as it is created. It builds a Store that starts in the
 * loading state, with a reducer wrapped for tracking and one command handler, and attaches the
 * store to viewModelScope. It then dispatches a Started event carrying the hash and email read
 * from the saved destination. The effect handler and the account store are exposed for the screen.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellaza.core.navigation2.BaseDestination

class EmailConfirmationViewModel(
    savedStateHandle: SavedStateHandle,
    t: FormStateReducer,
    k: ConfirmEmailCommandHandler,
    analytics: VerifyEmailTracker,
    q: ConfirmEmailEffectHandler,
    j: ProfileStateHolder
) : ViewModel() {

    val dispatcher = j

    val store = Store(
        EmailLinkState.LoadingState,
        TrackingReducer(t, analytics),
        listOf(
            k,
        )
    )

    init {
        store.attach(viewModelScope)

        // Both values come from the same KEY_DESTINATION entry; if that entry is missing,
        // requireNotNull throws IllegalArgumentException.
        val hash = requireNotNull(savedStateHandle.get<BaseDestination>("KEY_DESTINATION")).let {
            ConfirmEmailHashProperty.hashProperty.get(it)
        }
        val email = requireNotNull(savedStateHandle.get<BaseDestination>("KEY_DESTINATION"))
            .let { RedirectPropertyReference.INSTANCE.get(it) }

        // The hash may be null, but the email cast is non-null, so a missing email makes the cast
        // fail here.
        store.dispatch(ConfirmEmailEvent.Started(hash as String?, email as String))
    }

    val actions = q

    /** The destination's names for [actions] and for the signed-in session ([dispatcher]'s store). */
    val effectHandler: ConfirmEmailEffectHandler
        get() = actions

    val accountState: AccountStore
        get() = dispatcher.source
}
