/*
 * Registers users and logs them in, either by email and password or by a Facebook or Google token,
 * and fetches the social profile that a token login needs. register sends the request and, on
 * success, runs login with the trimmed email. login routes to loginWithCredentials or
 * loginWithProvider according to isSocial and the social provider. A successful login records its
 * method in preferences under last_auth_method, and both paths reduce their result to the email
 * and password given.
 */
package com

import com.AuthService.AuthMethod
import com.AuthToken as Session
import com.KeyValueStore as PreferenceStore
import com.SocialCredentials as Params
import com.SocialLoginResult.SocialAuthData
import com.SocialLoginResult.SocialLoginEmpty
import com.SocialLoginResult.SocialLoginFailure
import com.pellaza.registrationData.api.models.RegistrationRequest
import com.pellaza.registrationData.api.models.RegistrationResponse
import java.util.TimeZone
import javax.inject.Provider

class RegistrationRepository(
    private val authService: AuthService,
    private val clientProvider: Provider<SocialAuthClient>,
    private val sessionStore: AccountStore,
    val preferences: PreferenceStore,
    apiFactory: ApiFactory
) {
    private val registrationApi = apiFactory.getService(UserRegistrationApi::class)
    /**
     * Set only by the two-argument register on success; the longer register overload leaves it
     * unchanged.
     */
    var registered: Boolean = false
        private set

    suspend fun register(registrationRequest: RegistrationRequest, captchaToken: String): FetchResult<RegistrationResponse> {
        val result = registrationApi.register(registrationRequest, captchaToken)
        if (result is FetchResult.FetchSuccess) {
            registered = true
        }
        return result
    }

    val profileService = apiFactory.getService(ProfileService::class)

    suspend fun login(
        email: String,
        password: String,
        isSocial: Boolean = true,
        socialData: SocialAuthData? = null
    ): FetchResult<RegistrationAuthResult> {

        val result = if (!isSocial) {
            loginWithCredentials(email, password, AuthMethod.CLASSIC)
        } else {
            // Matched on provider strings. A null socialData or any other provider falls back to a
            // credential login with no method. The !! below cannot fail, since a match implies
            // socialData is non-null.
            when (socialData?.provider) {
                SocialProvider.FACEBOOK.value -> loginWithProvider(
                    SocialProvider.FACEBOOK,
                    socialData!!,
                    AuthMethod.FACEBOOK
                )

                SocialProvider.GOOGLE.value -> loginWithProvider(
                    SocialProvider.GOOGLE,
                    socialData!!,
                    AuthMethod.GOOGLE
                )

                else -> loginWithCredentials(
                    email,
                    password,
                    null
                )
            }
        }

        // The session or provider name from the chosen path is dropped. Success carries the email
        // exactly as passed, untrimmed, along with the password.
        return when (result) {
            is FetchResult.FetchSuccess -> FetchResult.FetchSuccess(
                RegistrationAuthResult(email, password)
            )

            is FetchResult.Failure -> FetchResult.Failure(result.cause)
        }
    }

    suspend fun loginWithCredentials(
        email: String,
        password: String,
        method: AuthService.AuthMethod?
    ): FetchResult<Session?> {
        // Only the email is trimmed; the password is sent exactly as typed.
        val preparedEmail = email.trim()
        val creds = BasicCredentials(preparedEmail, password)
        return when (val result = authService.verifyCredential(creds, null, method)) {
            is FetchResult.FetchSuccess -> {
                // Credential logins are always recorded as the classic method.
                if (AuthMethod.CLASSIC in arrayOf(
                        AuthMethod.GOOGLE,
                        AuthMethod.CLASSIC,
                        AuthMethod.FACEBOOK
                    )
                ) {
                    preferences.setString("last_auth_method", "classic", false)
                }
                // The session is read from the store after verification and may be null, as the
                // return type allows.
                val session = sessionStore.currentSession()
                FetchResult.FetchSuccess(session)
            }

            is FetchResult.Failure -> FetchResult.Failure(result.cause)
        }
    }

    private suspend fun loginWithProvider(
        provider: SocialProvider,
        socialData: SocialAuthData,
        method: AuthService.AuthMethod
    ): FetchResult<String> {
        // Only the social params are sent, with no basic credentials. On success the method's
        // value, not "classic", becomes the last auth method, and the provider's value is
        // returned.
        val params = Params(provider.value, socialData.socialToken)
        return when (val result = authService.verifyCredential(null, params, method)) {
            is FetchResult.FetchSuccess -> {
                if (method in arrayOf(
                        AuthMethod.GOOGLE,
                        AuthMethod.CLASSIC,
                        AuthMethod.FACEBOOK
                    )
                ) {
                    preferences.setString(
                        "last_auth_method",
                        method.value,
                        false
                    )
                }
                FetchResult.FetchSuccess(provider.value)
            }

            is FetchResult.Failure -> FetchResult.Failure(result.cause)
        }
    }

    suspend fun register(
        email: String,
        captchaToken: String,
        isSocial: Boolean = false,
        password: String? = null,
        promoCode: String? = null,
        country: String? = null,
        socialData: SocialAuthData? = null,
        extraData: RegistrationRequest.RegistrationExtraData,
        referralParams: RegistrationRequest.ReferralParams
    ): FetchResult<RegistrationAuthResult> {
        // The trimmed email goes into both the request and the follow-up login. isEmailConfirmed
        // is true only when that email exactly equals the social profile's email. Without
        // socialData it is compared with null and so is false. timezone is the device's default
        // zone ID.
        val preparedEmail = email.trim()
        // The request model carries no promo code field, so promoCode is not sent.
        val request = RegistrationRequest(
            email = preparedEmail,
            timezone = TimeZone.getDefault().id,
            socialId = socialData?.socialId,
            socialType = socialData?.provider,
            socialToken = socialData?.socialToken,
            isEmailConfirmed = preparedEmail == socialData?.email,
            extraData = extraData,
            password = password,
            country = country,
            referralLinkParams = referralParams
        )

        // Login follows only a successful registration, using an empty password when none was
        // given. A registration failure is returned with its cause, and no login is tried. If
        // isSocial is true but socialData is null, login takes the credential path.
        return when (val registerResult = registrationApi.register(request, captchaToken)) {
            is FetchResult.FetchSuccess -> {
                login(
                    email = preparedEmail,
                    password = password ?: "",
                    isSocial = isSocial,
                    socialData = socialData
                )
            }

            is FetchResult.Failure -> FetchResult.Failure(registerResult.cause)
        }
    }

    suspend fun fetchSocialCredentials(
        provider: SocialProvider
    ): SocialLoginResult {
        // TokenMissing maps to the empty result and TokenNone to the failure result. Only
        // TokenPresent fetches the profile, and its token is copied into the returned
        // SocialAuthData for the later provider login.
        return when (val tokenResult = clientProvider.get().resolveValue(provider)) {
            is SocialTokenResult.TokenMissing -> SocialLoginEmpty
            is SocialTokenResult.TokenNone -> SocialLoginFailure
            is SocialTokenResult.TokenPresent -> {
                val social = clientProvider.get().getProvider(provider).fetchAuthData(
                    tokenResult.token
                )
                SocialAuthData(
                    social.socialId,
                    social.name,
                    social.email,
                    provider.value,
                    social.avatarUrl,
                    tokenResult.token
                )
            }
        }
    }
}
