/*
 * Handles an AnalyticsEffect by fetching the account for an id derived from the executor's account
 * id. A failure becomes a message event. A success hides the loading controller, passes a
 * non-empty refLink to messageDisplayer, and returns a dismiss event.
 */
package com

import com.pellaza.pa.markets.R

class RequestExecutionUseCase(
    val requestExecutor: Api,
    val loadingController: SessionState2,
    val resources: ResourceProvider,
    val messageDisplayer: StringPredicate
) : CommandHandler<AnalyticsEffect, Any, ScreenEvent>(AnalyticsEffect::class, false) {
    
    suspend fun execute(): ScreenEvent {
        val result = requestExecutor.accountsApi.fetchAccount(
            RegionUtilsKt.getUpdatedAt(requestExecutor.accountId)
        )
        // Returns before hide(), so on failure the loading controller is left as is; the message
        // falls back to the generic something-went-wrong string.
        if (result is RequestResult.Failure) {
            val cause = result.cause
            val defaultMessage = resources.getString(R.string.app_toast_general_something_went_wrong)
            val message = ErrorMessages.messageOrDefault(defaultMessage, cause)
            return ScreenEvent.MessageEvent(message)
        }
        
        loadingController.hide()
        // The success value is cast to ConfirmUserDeletionResponse, and an empty refLink skips the
        // matches call.
        if ((ResultExt.successValue(result) as ConfirmUserDeletionResponse).refLink.length > 0) {
            val refLink = (ResultExt.successValue(result) as ConfirmUserDeletionResponse).refLink
            messageDisplayer.matches(refLink)
        }
        return ScreenEvent.DismissEvent
    }
    
    override suspend fun handle(effect: AnalyticsEffect): ScreenEvent {
        return execute()
    }
}
