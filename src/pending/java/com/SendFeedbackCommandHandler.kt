/*
 * Handles a feedback command. An empty message only records the feedback time and reports success.
 * A non-empty one is formatted with a star rating and the current user's details, then posted to a
 * fixed channel. The time is recorded only when the API reports the message as sent, and any other
 * outcome maps to a generic error string.
 */
package com

import com.pellaza.pa.markets.R

internal class SendFeedbackCommandHandler(
    private val feedbackPrefs: FeedRepository,
    private val feedbackApi: FeedbackApi,
    private val userInfoFlow: Api,
    private val resources: ResourceProvider,
) : CommandHandler<StatusMessage, Any, EventFeedbackResult>(StatusMessage::class, false) {

    override suspend fun handle(command: StatusMessage): EventFeedbackResult = with(command) {
        if (message.isEmpty()) {
            feedbackPrefs.lastFeedbackTime = System.currentTimeMillis()
            return EventFeedbackResult.Success(resources.getString(R.string.app_vip_analytics_feedback_sent))
        }
        val user = userInfoFlow.userInfo.value
        val fullUserInfo = "${user.name}, ${user.email}, ${user.phone}, ${user.userId}"

        val text = buildString {
            append("[Android] ")
            // code sets the star count, so code 3 gives "[Android] :star: :star: :star: " before
            // the newline, and zero or a negative code adds none.
            repeat(code) {
                append(":star: ")
            }
            append("\n")
            append(message)
            appendLine()
            append("<user-info>")
            appendLine()
            append(fullUserInfo)
        }
        return when (val result = feedbackApi.sendFeedback(
            channel = "#feedback-calendar",
            text = text
        )) {
            is RequestResult.Success ->
                if (result.value.sent) {
                    feedbackPrefs.lastFeedbackTime = System.currentTimeMillis()
                    EventFeedbackResult.Success(resources.getString(R.string.app_vip_analytics_feedback_sent))
                } else {
                    EventFeedbackResult.Error(resources.getString(R.string.app_toast_general_something_went_wrong))
                }
            is RequestResult.Failure ->
                EventFeedbackResult.Error(resources.getString(R.string.app_toast_general_something_went_wrong))
        }
    }
}
