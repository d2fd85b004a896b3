package com

import android.content.Intent

/**
 * A provider's sign-in over its SDK (GoogleAuthorizer), under the names it implements; as an
 * [AuthResolver] the social sign-in client drives it: isEnabled = [isServiceAvailable], resolve =
 * [loginSocial], fetchAuthData = [getSocialAccount], reset = [signOut]. The main activity hands it
 * its activity results.
 */
interface SocialAuthorizer : AuthResolver {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun isServiceAvailable(): Boolean

    fun signOut()

    suspend fun loginSocial(): SocialTokenResult

    suspend fun getSocialAccount(uuid: String): SocialLoginResult

    override fun isEnabled(): Boolean = isServiceAvailable()

    override suspend fun resolve(): SocialTokenResult = loginSocial()

    override suspend fun fetchAuthData(token: String): SocialLoginResult.SocialAuthData =
        getSocialAccount(token) as? SocialLoginResult.SocialAuthData ?: SocialLoginResult.SocialAuthData()

    override fun reset() = signOut()
}
