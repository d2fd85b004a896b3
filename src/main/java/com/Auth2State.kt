package com

/**
 * Every button starts enabled and available, and no last auth method is recorded until one is
 * chosen.
 */
data class Auth2State(
    // Google Button
    val googleButtonStatus: ButtonStatus = ButtonStatus.Enabled,
    val googleButtonAvailable: Boolean = true,

    // Facebook Button
    val facebookButtonStatus: ButtonStatus = ButtonStatus.Enabled,
    val facebookButtonAvailable: Boolean = true,

    // Email Button
    val emailButtonStatus: ButtonStatus = ButtonStatus.Enabled,

    // Auth data
    val socialAuthData: SocialLoginResult.SocialAuthData = SocialLoginResult.SocialAuthData(),

    // Last auth method
    val lastAuthMethod: String? = null
)
