package com

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/**
 * A server stream as the app Json knows it: only [Frame], the contextual type whose serializer
 * AppComponent registers (cases 14-15). No first-commit model names it, so a frame keeps the JSON
 * the server sent.
 */
object Stream {
    data class Frame(val json: JsonElement)
}

/** The app Json's contextual serializer for [Stream.Frame]: the JSON as it is. */
class StreamFrameSerializer : KSerializer<Stream.Frame> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Stream.Frame) {
        encoder.encodeSerializableValue(JsonElement.serializer(), value.json)
    }

    override fun deserialize(decoder: Decoder): Stream.Frame =
        Stream.Frame(decoder.decodeSerializableValue(JsonElement.serializer()))
}
