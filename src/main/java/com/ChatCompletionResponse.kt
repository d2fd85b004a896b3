package com

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The chart analysis service's answer to an [AnalyzeChartRequest]: the called tool's arguments (JSON text). */
@Serializable
data class ChatCompletionResponse(val choices: List<Choice> = emptyList(), val usage: Usage = Usage()) {
    /** The tokens the request used (its cost is counted from them). */
    @Serializable
    data class Usage(
        @SerialName("prompt_tokens") val inputTokens: Int = 0,
        @SerialName("completion_tokens") val outputTokens: Int = 0,
        @SerialName("total_tokens") val totalTokens: Int = 0,
    )

    @Serializable
    data class Choice(val message: Message)

    @Serializable
    data class Message(
        val content: String? = null,
        @SerialName("tool_calls") val toolCalls: List<ToolCall> = emptyList(),
    )

    @Serializable
    data class ToolCall(val function: Function)

    @Serializable
    data class Function(val name: String, val arguments: String)
}

/** The JSON schema of a tool's parameters, sent as is. */
typealias FunctionParameters = JsonObject

/**
 * Writes each request message as JSON with its role always in it (a system message's content text; a user message's
 * images as {type, image_url: {url}}); a request model is never read back (as the first commit's MessageSerializer.java).
 */
object MessageSerializer : KSerializer<AnalyzeChartRequest.Message> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Message")

    override fun deserialize(decoder: Decoder): AnalyzeChartRequest.Message =
        throw SerializationException("deserialize method is not implemented for request model")

    override fun serialize(encoder: Encoder, value: AnalyzeChartRequest.Message) {
        val json = encoder as? JsonEncoder ?: throw SerializationException("encoder is not a JsonEncoder")
        json.encodeJsonElement(
            when (value) {
                is AnalyzeChartRequest.Message.SystemMessage ->
                    JsonObject(mapOf("role" to JsonPrimitive(value.role), "content" to JsonPrimitive(value.content)))
                is AnalyzeChartRequest.Message.UserMessage -> JsonObject(mapOf(
                    "role" to JsonPrimitive(value.role),
                    "content" to JsonArray(value.content.map {
                        JsonObject(mapOf("type" to JsonPrimitive(it.type), "image_url" to JsonObject(mapOf("url" to JsonPrimitive(it.imageUrl.url)))))
                    }),
                ))
            }
        )
    }
}
