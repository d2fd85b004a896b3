/*
 * Turns each InsightDetailEffect.ShowError effect into an action by fetching "insights" content
 * for its contentId: a FetchSuccess yields SelectAlert with the body's text, and any Failure
 * yields Dismiss.
 */
package com

import okhttp3.ResponseBody

class LoadInsightContentCommandHandler(
    @JvmField val insightsClient: InsightsRepository
) : CommandHandler<InsightDetailEffect.ShowError, InsightDetailEffect, InsightDetailAction>(
    InsightDetailEffect.ShowError::class,
    false
) {
    override suspend fun handleCommand(effect: InsightDetailEffect.ShowError): InsightDetailAction {
        return when (val result = insightsClient.api.getContent("insights", effect.contentId)) {
            is FetchResult.FetchSuccess -> InsightDetailAction.SelectAlert((result.value as ResponseBody).bodyText())
            is FetchResult.Failure -> InsightDetailAction.Dismiss
        }
    }
}
