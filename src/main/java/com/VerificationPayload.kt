package com

import kotlinx.serialization.Serializable

/** Why the verification was declined ([details], shown to the user as the reason). */
@Serializable
data class VerificationPayload(val details: String = "")
