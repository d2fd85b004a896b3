package com

import com.pellaza.coreSecurity.EmailPassCredentials
import com.pellaza.coreSecurity.PinCredentials
import com.pellaza.coreSecurity.SocialCredentials
import com.pellaza.pa.markets.R

/** The PIN login's start: are any credentials stored under a PIN (else the PIN can unlock nothing)? */
class PinInputHandler(
    private val authService: AuthService,
    private val credentialsRepository: CredentialsRepository,
    private val accountStore: AccountStore,
) : CommandHandler<PinLogOutCommand.Init, Any, PinLogOutAction.Initialized>(PinLogOutCommand.Init::class, false) {

    override suspend fun handleCommand(command: PinLogOutCommand.Init): PinLogOutAction.Initialized =
        PinLogOutAction.Initialized(
            hasCredentials = credentialsRepository.hasCredentials() && accountStore.currentSession() != null,
            // No biometric key is ever stored in this build (BiometricAuthenticator is not in it).
            isBiometricEnabled = false,
        )
}

/**
 * Unlocks the session with the credentials the PIN opened: an email and password sign in again, a
 * social token or a PIN-only check renews the stored session.
 */
class PinAttemptHandler(
    private val resources: ResourceProvider,
    private val authService: AuthService,
) : CommandHandler<PinLogOutCommand.Unlock, Any, PinLoginResult>(PinLogOutCommand.Unlock::class, true) {

    override suspend fun handleCommand(command: PinLogOutCommand.Unlock): PinLoginResult {
        val result = when (val credentials = command.credentials) {
            is EmailPassCredentials -> authService.verifyCredential(
                BasicCredentials(credentials.email, credentials.password), null, AuthService.AuthMethod.PIN,
            )
            // A social token alone names no provider to sign in with again: like a PIN-only check,
            // it renews the stored session.
            is SocialCredentials, is PinCredentials -> authService.restoreSession()
        }
        return when (result) {
            is FetchResult.Failure -> PinLoginResult.UnlockFailed(
                ErrorMessages.messageOf(result.cause).ifEmpty { resources.getString(R.string.app_toast_general_something_went_wrong) },
            )
            else -> PinLoginResult.Unlocked
        }
    }
}

/**
 * The biometric unlock. Nothing in this build stores a PIN for biometrics (BiometricAuthenticator
 * and its prompt are not in it), so it answers that the biometric login is not available.
 */
class PinBiometricCommandHandler(
    private val credentialsRepository: CredentialsRepository,
    private val resources: ResourceProvider,
) : CommandHandler<PinLogOutCommand.Biometric, Any, PinLoginResult>(PinLogOutCommand.Biometric::class, false) {

    override suspend fun handleCommand(command: PinLogOutCommand.Biometric): PinLoginResult = PinLoginResult.BiometricUnavailable
}

/** The PIN login's analytics: the screen_view when the screen is shown. */
class PinAccessProvider(private val analytics: Analytics) {
    fun screenShown() {
        analytics.trackEvent(
            "screen_view",
            mapOf("context" to "firstExperience", "object" to "pinLoginScreen", "action" to "viewed", "screen_name" to "pin login"),
        )
    }
}
