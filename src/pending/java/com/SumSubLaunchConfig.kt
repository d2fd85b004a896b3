/*
 * Holds what a launch needs: the token, country code, success message and two handlers;
 * withAccessToken copies a config with only the token replaced.
 */
package com

data class SumSubLaunchConfig(
    val accessToken: String,
    val countryCode: String,
    val successMessage: String,
    val onTokenExpiration: TokenExpirationHandler,
    val onClose: CloseHandler
) {
    companion object {
        @JvmStatic
        fun withAccessToken(config: SumSubLaunchConfig, accessToken: String): SumSubLaunchConfig =
            config.copy(accessToken = accessToken)
    }
}
