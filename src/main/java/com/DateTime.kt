package com

import java.time.Instant
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A date-time as the trading API sends it: the ISO-8601 UTC text, empty when unset. Built from
 * epoch milliseconds or a Date it holds that instant's text.
 */
@Serializable(with = DateTime.Serializer::class)
class DateTime(val value: String = "") {

    constructor(millis: Long) : this(Instant.ofEpochMilli(millis).toString())

    constructor(date: Date) : this(date.time)

    val isDefault: Boolean
        get() = value.isEmpty()

    /** The instant, or the epoch when unset or unreadable. */
    fun toDate(): Date = if (value.isEmpty()) Date(0) else runCatching { Date.from(Instant.parse(value)) }.getOrDefault(Date(0))

    override fun equals(other: Any?): Boolean = other is DateTime && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    object Serializer : KSerializer<DateTime> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.DateTime", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: DateTime) = encoder.encodeString(value.value)

        override fun deserialize(decoder: Decoder): DateTime = DateTime(decoder.decodeString())
    }
}
