package com

/** The one-off effects of the sign-in options screen's store. */
sealed interface StreamEffect {
    data object Dismiss : StreamEffect

    data class Message(val text: String?) : StreamEffect

    data class Dialog(val title: String?, val message: String?) : StreamEffect

    data class Toast(val text: String?) : StreamEffect

    data class ShowAuthData(val authData: SocialLoginResult.SocialAuthData) : StreamEffect

    data class OpenScreen(val screen: Any) : StreamEffect

    data object Finished : StreamEffect

    /** Replaces a pending message with nothing. */
    data object NoEffect : StreamEffect
}
