/*
 * Decodes a version-check reply; keys that are absent default to version 0 and status NONE.
 */
package com.pellaza.serviceData.api.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CheckVersionResponse(
    val minSupportedVersion: Int = 0,
    val status: Status = Status.NONE,
) {

    @Keep
    @Serializable
    enum class Status {
        /**
         * Wire values are lowercase strings; NONE has no SerialName, so its serial form is its
         * constant name.
         */
        @SerialName("active")
        ACTIVE,

        @SerialName("unsupported")
        UNSUPPORTED,

        // Default when no status is present
        NONE
    }
}
