package com

/** The profile a social sign-in yields, or why it yields none. */
sealed interface SocialLoginResult {
    data class SocialAuthData(
        val socialId: String?,
        val name: String?,
        val email: String?,
        val provider: String,
        val avatarUrl: String?,
        val socialToken: String,
    ) : SocialLoginResult

    data object SocialLoginEmpty : SocialLoginResult

    data object SocialLoginFailure : SocialLoginResult
}
