/*
 * A ViewModel that owns an auth store and seeds its first state from three sources: whether the
 * social client offers Google, a feature flag for Facebook, and the last auth method saved in
 * preferences. It wraps the login reducer with view tracking and registers four command handlers.
 * It binds the store to this ViewModel's scope and dispatches Start once per controller instance,
 * at construction.
 */
package com

import androidx.lifecycle.ViewModel

class StreamSessionController(
    socialLoginReducer: SocialLoginReducer,
    signupViewTracker: SignupViewTracker,
    sessionHandler: SessionHandler,
    tokenHandler: TokenHandler,
    socialHandler: Auth2StartSocialAuthCommandHandler,
    resultHandler: AuthResultCommandHandler,
    val repository: Auth2Handler,
    val settings: MaintenanceNavigator,
    val callback: AnalyticsTracker,
    socialAuthClient: SocialAuthClient,
    registrationRepository: RegistrationRepository
) : ViewModel() {
    val streamManager: Store<Auth2State, CommandResult, CommandResult, Any, Auth2Effect> =
        Store(
            Auth2State(
                googleButtonAvailable = socialAuthClient.providers.contains(SocialProvider.GOOGLE),
                facebookButtonAvailable = settings.featureFlags.facebookAuthEnabled,
                lastAuthMethod = registrationRepository.preferences.getString("last_auth_method", null)
            ),
            TrackingReducer(
                socialLoginReducer,
                signupViewTracker
            ),
            listOf(sessionHandler, tokenHandler, socialHandler, resultHandler)
        ).apply {
            // Binding comes before dispatch here, so Start reaches a store already tied to this
            // ViewModel's scope.
            bind(Binding.scopeOf(this@StreamSessionController))
            dispatch(CommandResult.Start)
        }
}
