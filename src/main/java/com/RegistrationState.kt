package com

import com.pellaza.countries.data.api.models.Country

/**
 * Form state for registration; defaults give an empty form with no errors and the button disabled.
 */
data class RegistrationState(
    val emailValue: String = "",
    val passwordValue: String = "",
    val country: Country? = null,
    val passwordRequirements: Map<String, PasswordRequirementState> = emptyMap(),
    val isPasswordValid: Boolean = false,
    val showDisclaimer: Boolean = false,
    val emailError: String? = null,
    val passwordError: String? = null,
    val showCountryError: Boolean = false,
    val showInitError: Boolean = false,
    val isPasswordRequirementsLoading: Boolean = false,
    val buttonState: ButtonStatus = ButtonStatus.Disabled,
    /** The start's loader (RegistrationReducer sets it). */
    val isLoading: Boolean = false,
    val showSuccess: Boolean = false,
) {
    /** The button's state, under the name the form reads it by. */
    val buttonStatus: ButtonStatus get() = buttonState
}
