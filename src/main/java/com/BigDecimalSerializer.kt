/*
 * BigDecimal is kept as text, so no digit is lost to floating point.
 */
package com

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/**
 * Decimal amounts keep every digit: written as a plain string, read from a JSON number or string.
 */
object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("java.math.BigDecimal", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: BigDecimal) {
        // toPlainString avoids exponent form, so 1E+3 is written as "1000".
        encoder.encodeString(value.toPlainString())
    }

    override fun deserialize(decoder: Decoder): BigDecimal =
        if (decoder is JsonDecoder) {
            // The content of a JSON primitive is its literal text, so a number 12.50 and a string
            // "12.50" both read back as 12.50 with the same scale; text that is not a number
            // throws.
            BigDecimal(decoder.decodeJsonElement().jsonPrimitive.content)
        } else {
            // Formats other than JSON must hold a string.
            BigDecimal(decoder.decodeString())
        }
}
