/*
 * Turns a feedback command into a chat message made of the star rating, the feedback text and a
 * line of user details. It sends the message to the feedback channel and maps the outcome to a
 * toast. Feedback is marked as given only when the request succeeds and the response reports
 * success.
 */
package com

import com.pellaza.pa.markets.R

class SendFeedbackHandler(
    private val repository: AiAnalyticsReportRepo,
    private val sender: ChatMessageSender,
    private val userInfoProvider: Api,
    private val resources: ResourceProvider,
) : CommandHandler<SendFeedbackCommand, Any, AiReportMessage>(SendFeedbackCommand::class, false) {
    override suspend fun handleCommand(m: SendFeedbackCommand): AiReportMessage {
        val userInfo = userInfoProvider.userInfo.value

        val oldMetamodelInfo = with(userInfo) {
            "$appName, $region, ${country}, $appVersion"
        }

        val stars = m.rating
        val feedback = m.feedback

        val text = StringBuilder().apply {
            append("[Android] ")

            // The loop adds one star marker per rating point, so a rating of 3 gives three markers
            // and a rating of zero or less gives none.
            for (i in 0..<stars) {
                append(":star: ")
            }

            append("\n")
            append(feedback)
            append("\n")

            append("<user-info>")
            append("\n")
            append(oldMetamodelInfo)
        }.toString()

        // A failed request and an unsuccessful response both yield the same generic error toast.
        return when (val result = sender.send("#feedback-ai", text)) {
            is RequestResult.Success -> {
                if (result.value.isSuccessful) {
                    repository.feedbackGiven = true
                    AiReportToast.Success(resources.getString(R.string.app_vip_analytics_feedback_sent))
                } else {
                    AiReportToast.Error(resources.getString(R.string.app_toast_general_something_went_wrong))
                }
            }

            is RequestResult.Failure -> {
                AiReportToast.Error(resources.getString(R.string.app_toast_general_something_went_wrong))
            }
        }
    }
}
