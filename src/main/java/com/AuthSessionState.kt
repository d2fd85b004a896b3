package com

/**
 * Where the signed-in session stands (TokenStore.getState): signed out, a session restored from the
 * device that the server has not confirmed yet, or a session the server issued or refreshed.
 */
sealed class AuthSessionState {
    object Unauthorized : AuthSessionState()

    object Pending : AuthSessionState()

    object Authorized : AuthSessionState()
}
