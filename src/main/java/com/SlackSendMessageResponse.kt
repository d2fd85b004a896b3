/*
 * Serializable reply holding only an ok flag, under a fixed serial name.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.slack.model.SlackSendMessageResponse")
class SlackSendMessageResponse(
    val ok: Boolean,
)
