package com

/** The profile a social sign-in yields, or why it yields none. */
sealed interface SocialLoginResult {
    data class SocialAuthData(
        val socialId: String? = null,
        val name: String? = null,
        val email: String? = null,
        val provider: String = "",
        val avatarUrl: String? = null,
        val socialToken: String = "",
    ) : SocialLoginResult

    data object SocialLoginEmpty : SocialLoginResult

    data object SocialLoginFailure : SocialLoginResult
}
