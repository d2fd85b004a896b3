package com

import kotlinx.serialization.Serializable

/** How a phone verification code is delivered. */
@Serializable
enum class PhoneType {
    SMS,
}
