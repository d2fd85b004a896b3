package com

import com.AuthService.AuthMethod

/** Runs the provider's own sign-in; [extra] is the auth method it stands for. */
data class Auth2StartSocialAuthCommand(
    val provider: SocialProvider,
    val authMethod: AuthMethod,
) : Auth2Command {
    val extra: AuthMethod get() = authMethod
}
