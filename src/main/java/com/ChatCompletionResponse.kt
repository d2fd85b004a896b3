package com

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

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
 * Writes each request message with its own fields (its role among them) and no class discriminator;
 * reads one back by its role.
 */
object MessageSerializer : JsonContentPolymorphicSerializer<AnalyzeChartRequest.Message>(AnalyzeChartRequest.Message::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AnalyzeChartRequest.Message> =
        when (element.jsonObject["role"]?.jsonPrimitive?.content) {
            "system" -> AnalyzeChartRequest.Message.SystemMessage.serializer()
            else -> AnalyzeChartRequest.Message.UserMessage.serializer()
        }
}
