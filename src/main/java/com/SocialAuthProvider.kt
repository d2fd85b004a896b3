package com

import android.content.Intent

/**
 * A provider's sign-in over its SDK (FacebookAuthorizer), under the names it implements; as an
 * [AuthResolver] the social sign-in client drives it: isEnabled = [isAvailable], resolve =
 * [awaitSignIn], fetchAuthData = [signIn], reset = [signOut]. Activity results must be forwarded
 * to [onActivityResult2] for a sign-in that runs through an activity to see its outcome.
 */
interface SocialAuthProvider : AuthResolver {
    suspend fun awaitSignIn(): SocialTokenResult

    fun isAvailable(): Boolean

    fun onActivityResult2(requestCode: Int, resultCode: Int, intent: Intent?)

    suspend fun signIn(accessToken: String): SocialLoginResult

    fun signOut()

    override fun isEnabled(): Boolean = isAvailable()

    override suspend fun resolve(): SocialTokenResult = awaitSignIn()

    override suspend fun fetchAuthData(token: String): SocialLoginResult.SocialAuthData =
        signIn(token) as? SocialLoginResult.SocialAuthData ?: SocialLoginResult.SocialAuthData()

    override fun reset() = signOut()

    /** The app's two sign-in providers, read-only (the social sign-in client's registry map). */
    class ProviderMap(googleAuthorizer: GoogleAuthorizer, facebookAuthorizer: FacebookAuthorizer) :
        Map<SocialProvider, AuthResolver> by mapOf(SocialProvider.GOOGLE to googleAuthorizer, SocialProvider.FACEBOOK to facebookAuthorizer)
}
