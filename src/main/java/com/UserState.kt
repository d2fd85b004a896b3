package com

import kotlinx.serialization.Serializable

/**
 * The signed-in user as the user service returns it; id 0 stands for no user loaded. [isVerified]
 * once the verification review has accepted the user.
 */
@Serializable
data class UserState(
    val id: Long = 0,
    val isVerified: Boolean = false,
    val email: String = "",
    val name: String = "",
    /** ISO 3166 alpha-3 code of the user's country. */
    val country: String = "",
    /** The user's phone number as the profile shows it; empty when none is set. */
    val phone: String = "",
) {
    /** The user's id under the name the country-change request sends it by. */
    val clientId: Long get() = id

    /** The id, as the MT4 account creation reads it. */
    val userId: Long get() = id
}
