/*
 * Logs a failed campaign patch at info level, using the throwable's localized message or a
 * fallback that names the feedback id.
 */
package com

import com.usabilla.sdk.ubform.Logger
import kotlinx.coroutines.flow.FlowCollector

class CampaignPatchErrorHandler(
    private val manager: CampaignSubmissionManager,
) {

    suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        Logger.logInfo(throwable.localizedMessage ?: "Failure submitting a campaign patch for feedbackId ${manager.feedbackId}")
    }
}
