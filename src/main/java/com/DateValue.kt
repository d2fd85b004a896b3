package com

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A point in time in epoch milliseconds (0 when unknown); on the wire an ISO-8601 UTC date-time.
 */
@Serializable(with = DateValue.UtcSerializer::class)
data class DateValue(val millis: Long = 0L) {

    constructor(date: Date) : this(date.time)

    fun toDate(): Date = Date(millis)

    /** The epoch millis, as the insights code reads them. */
    val value: Long
        get() = millis

    fun toTimestamp(): Long = millis

    /** The day (UTC) as yyyy-MM-dd, as the profile service takes a birth date. */
    fun format(): String = DateTimeFormatter.ISO_LOCAL_DATE.format(Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC))

    companion object {
        /** No date (epoch 0), as the verification code compares against. */
        @JvmField
        val NONE = DateValue(0L)
    }

    object UtcSerializer : KSerializer<DateValue> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.DateValue", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: DateValue) {
            encoder.encodeString(Instant.ofEpochMilli(value.millis).toString())
        }

        override fun deserialize(decoder: Decoder): DateValue =
            DateValue(Instant.parse(decoder.decodeString()).toEpochMilli())
    }
}
