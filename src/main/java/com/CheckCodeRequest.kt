/*
 * Serializable request carrying a user id, a verification code, a hash and a phone number split
 * into a country code and a number; the secondary constructor reorders its arguments into these
 * fields.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the type identifier written when this class is encoded polymorphically, so
 * changing it stops older encoded data from decoding.
 */
@Serializable
@SerialName("com.dorledor.userData.model.CheckCodeRequest")
data class CheckCodeRequest(
    val userId: Long,
    val code: String,
    val hash: String,
    val phoneCode: Int,
    val phoneNumber: String,
) {
    /** The argument names CheckAddCodeCommandHandler builds it with. */
    constructor(countryCode: Int, accountUpdatedAt: Long, verificationCode: String, hash: String, newPhoneNumber: String) :
        this(accountUpdatedAt, verificationCode, hash, countryCode, newPhoneNumber)
}
