/*
 * Reacts to completion of a review request task. It sends the feedback result and message by email
 * on the IO dispatcher, then starts the Play review flow on success or logs the task's error on
 * failure.
 */
package com

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.usabilla.sdk.ubform.Logger
import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReviewFlowListener(
        private val reviewManager: ReviewManager,
        private val activity: Activity,
        private val feedbackSender: FeedbackSender,
        private val feedbackResult: FeedbackResult,
        private val message: String
        ) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        // The send runs in GlobalScope and is not awaited, so it is started whether or not the
        // task succeeded.
        GlobalScope.launch(Dispatchers.IO) {
            feedbackSender.sendResultToEmail(feedbackResult, message)
        }
        if (task.isSuccessful) {

            // The cast throws if a successful task's result is not a ReviewInfo.
            val reviewInfo = task.result as ReviewInfo

            reviewManager.launchReviewFlow(activity, reviewInfo)

        } else {
            Logger.logError(task.exception?.localizedMessage + "Error showing PlayStore flow. ")
        }
    }
}
