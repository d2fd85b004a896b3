/*
 * Serializable channel-and-text message request whose serial name is fixed explicitly, independent
 * of its package.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.slack.model.SlackSendMessageRequest")
class SlackSendMessageRequest(
    val channel: String,
    val text: String,
)
