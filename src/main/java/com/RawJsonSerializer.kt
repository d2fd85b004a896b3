package com

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/** A contextual serializer of a type that keeps the JSON the server sent as it is ([wrap] / [json]). */
abstract class RawJsonSerializer<T : Any>(
    private val wrap: (JsonElement) -> T,
    private val json: (T) -> JsonElement,
) : KSerializer<T> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeSerializableValue(JsonElement.serializer(), json(value))
    }

    override fun deserialize(decoder: Decoder): T = wrap(decoder.decodeSerializableValue(JsonElement.serializer()))
}
