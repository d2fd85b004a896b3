package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of UserApi2.requestPhoneCode: the user and the phone number (country calling code and
 * national number) the code is sent to. RequestOtpCodeCommandHandler names the fields uniqueHash/
 * uniqueNumbersLeft/requestCount, GetNewCodeCommandHandler (SendCodeRequest) phoneId/userUpdatedAt/
 * referenceId.
 */
@Serializable
class RequestCodeRequest(
    @SerialName("userId") val uniqueHash: Long,
    @SerialName("phoneCode") val uniqueNumbersLeft: Int,
    @SerialName("phoneNumber") val requestCount: String,
) {
    constructor(phoneId: Int, userUpdatedAt: Long, referenceId: String) : this(userUpdatedAt, phoneId, referenceId)
}

/** The resend form of the same request. */
typealias SendCodeRequest = RequestCodeRequest
