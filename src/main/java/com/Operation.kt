package com

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/**
 * The server's operations as the app Json knows them: only [Result], the contextual type whose
 * serializer AppComponent registers (cases 11-12). No first-commit model names it, so a result
 * keeps the JSON the server sent.
 */
object Operation {
    data class Result(val json: JsonElement)
}

/** The app Json's contextual serializer for [Operation.Result]: the JSON as it is. */
class OperationResultSerializer : KSerializer<Operation.Result> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Operation.Result) {
        encoder.encodeSerializableValue(JsonElement.serializer(), value.json)
    }

    override fun deserialize(decoder: Decoder): Operation.Result =
        Operation.Result(decoder.decodeSerializableValue(JsonElement.serializer()))
}
