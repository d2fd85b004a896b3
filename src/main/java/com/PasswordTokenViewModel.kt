/*
 * Builds a password-reset store and then feeds it the token saved for the screen. The store starts
 * in LoadingState, wraps the reducer in a TrackingReducer with the repository, and runs four
 * command handlers.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

internal class PasswordTokenViewModel(
    savedStateHandle: SavedStateHandle,
    reducer: ResetPasswordReducer,
    passwordHandler: PasswordCommandHandler,
    tokenHandler: TokenStateHandler,
    checkHandler: PasswordCheckCommandHandler,
    graphicsHandler: GraphicsStateHandler,
    repository: PasswordTokenRepository,
    val router: ServiceBundle,
) : ViewModel() {
    /** The effect handler under the name the destination reads. */
    val effectHandler: ServiceBundle get() = router

    val store =
        Store(
            ResetPasswordState.LoadingState,
            TrackingReducer(reducer, repository),
            listOf(
                passwordHandler, tokenHandler, checkHandler, graphicsHandler,
            ),
        ).apply {
            bind(viewModelScope)
        }
    /**
     * Property initializers run in declaration order, so the store is already built and bound when
     * this block runs. A missing "key_password_token" is passed on as null.
     */
    init {
        val token = savedStateHandle.get<String>("key_password_token")
        store.accept(PasswordCheckResult.TokenReceived(token))
    }
}
