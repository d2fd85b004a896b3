/*
 * Immutable PIN login state; defaults are an empty PIN, four indicators, Idle status, no
 * credentials and biometrics off.
 */
package com

import com.pellaza.coreSecurity.ValidCredentials

data class PinLoginState(
    val pin: String = "",
    val pinIndicatorCount: Int = 4,
    val pinState: PinState = PinState.Idle,
    val credentials: ValidCredentials? = null,
    val isBiometricEnabled: Boolean = false,
    val isLogoutInProgress : Boolean = false,
)
