package com

/** What a provider's sign-in gave: a token, no token (nothing came back), or a refusal. */
sealed interface SocialTokenResult {
    data class TokenPresent(val token: String) : SocialTokenResult

    data object TokenMissing : SocialTokenResult

    data object TokenNone : SocialTokenResult
}
