/*
 * Models a registration request body for kotlinx serialization, with nested types for extra data,
 * referral parameters and name-value pairs; @Keep marks each class for keeping when the app is
 * shrunk.
 */
package com.pellaza.registrationData.api.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Callers must pass email, timezone, extraData and referralLinkParams; tariff and currency fall
 * back to "investing" and "USD".
 */
@Serializable
@Keep
data class RegistrationRequest(
    val email: String,
    val name: String?= null,
    val timezone: String,
    val socialId: String?= null,
    val socialType: String?= null,
    val socialToken: String?= null,
    val tariff: String?= "investing",
    val currency: String?= "USD",
    val role: String?= null,
    val isEmailConfirmed: Boolean = false,
    val extraData: RegistrationExtraData,
    val password: String? = null,
    val country: String?= null,
    val referralLinkParams: ReferralParams
) {
    /**
     * refLinks defaults to an empty list, so this can be built with no arguments.
     */
    @Serializable
    @Keep
    data class RegistrationExtraData(
        val refLinks: List<NameValue> = emptyList()
    )

    /**
     * Every field is optional, and isOldPartnership is false when omitted.
     */
    @Serializable
    @Keep
    data class ReferralParams(
        val isOldPartnership: Boolean = false,
        val ibk: String? = null,
        val ibl: Long? = null,
        val ibp: Long? = null
    )

    /**
     * Both fields are required; entries of refLinks use this shape.
     */
    @Serializable
    @Keep
    data class NameValue(
        val name: String,
        val value: String
    )

}
