/*
 * Polymorphic result of starting verification, told apart by a "type" field. With "auto", an
 * access token and country code are nested under the key "auto". With "manual", a user id is
 * nested under the key "manual". Auto and Manual are plain nested payload classes, not subclasses.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator(discriminator = "type")
sealed class VerificationInitResponse {
    @Serializable
    @SerialName("com.dorledor.verification.user.model.VerificationInitResponse.Auto")
    class Auto(
        val accessToken: String,
        val countryCode: String,
    )

    @Serializable
    @SerialName("auto")
    class AutoVariant(@SerialName("auto") val autoData: VerificationInitResponse.Auto) : VerificationInitResponse()

    @Serializable
    @SerialName("com.dorledor.verification.user.model.VerificationInitResponse.Manual")
    class Manual(val userId: Long = 0L)

    /**
     * A missing "manual" object decodes as Manual() with userId 0.
     */
    @Serializable
    @SerialName("manual")
    class ManualVariant(@SerialName("manual") val manualData: VerificationInitResponse.Manual = Manual()) : VerificationInitResponse()
}
