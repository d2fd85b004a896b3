package com

/**
 * The sign-in settings the start screens read: which ways of signing in are on. A provider's way
 * is on when its sign-in client is there and enabled ([SocialAuthClient.enabledKeys]); [load]
 * reads them again.
 */
class MaintenanceNavigator(
    private val socialAuthClient: SocialAuthClient,
) {
    var featureFlags: FeatureFlags = read()
        private set

    suspend fun load() {
        featureFlags = read()
    }

    /** The app status check's name of [load]. */
    suspend fun refresh() = load()

    /**
     * Whether the start-up check skips the maintenance request (taking "no maintenance"); no
     * setting turns it on.
     */
    fun isAvailable(): Boolean = false

    private fun read() = FeatureFlags(facebookAuthEnabled = SocialProvider.FACEBOOK in socialAuthClient.enabledKeys)

    data class FeatureFlags(val facebookAuthEnabled: Boolean)

    /** The registration's app data and referral parameters: none are kept in this build (no campaign link source). */
    fun extraData() = com.pellaza.registrationData.api.models.RegistrationRequest.RegistrationExtraData()

    fun referralParams() = com.pellaza.registrationData.api.models.RegistrationRequest.ReferralParams()

    /** The same two, under the sign-up handler's names. */
    fun type() = extraData()

    fun receiver() = referralParams()
}
