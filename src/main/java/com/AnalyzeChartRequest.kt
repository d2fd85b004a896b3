/*
 * Models the JSON body of a chart-analysis request with kotlinx.serialization: a message list, a
 * model name, tool definitions and a forced tool choice. The secondary constructors of Tool,
 * ToolChoice and their Function classes fill in type "function" and name "get_analysis", so the
 * defaults line up.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnalyzeChartRequest(
    val messages: List<Message>,
    val model: String,
    val tools: List<Tool>,
    @SerialName("tool_choice")
    val toolChoice: ToolChoice,
) {
    /**
     * Subtypes are encoded by MessageSerializer instead of the plugin's default sealed-class
     * serializer.
     */
    @Serializable(MessageSerializer::class)
    sealed interface Message {
        @Serializable
        data class SystemMessage(
            val role: String = "system",
            val content: String,
        ) : Message

        @Serializable
        data class UserMessage(
            val role: String = "user",
            val content: List<UserMessageImageContent>,
        ) : Message

        /**
         * It does not implement Message and serves only as an element of UserMessage.content.
         */
        @Serializable
        data class UserMessageImageContent(
            val type: String = "image_url",
            @SerialName("image_url")
            val imageUrl: ImageDetails,
        )

        @Serializable
        data class ImageDetails(
            val url: String,
        )
    }

    @Serializable
    data class Tool(
        val type: String,
        val function: Function,
    ) {
        constructor(function: Function) : this("function", function)

        @Serializable
        data class Function(
            val name: String,
            val parameters: FunctionParameters,
        ) {
            // This default name must match ToolChoice.Function's default, or the choice names a
            // tool that was never declared.
            constructor(parameters: FunctionParameters) : this("get_analysis", parameters)
        }
    }

    @Serializable
    data class ToolChoice(
        val type: String,
        val function: Function,
    ) {
        constructor(function: Function) : this("function", function)

        @Serializable
        data class Function(
            val name: String,
        ) {
            constructor() : this("get_analysis")
        }
    }
}
