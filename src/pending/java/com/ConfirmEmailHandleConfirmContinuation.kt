/*
 * Confirms an email using the hash in a ConfirmByHash command and emits one event to the
 * collector, chosen by login state and by the call's result. When logged out, both success and
 * code 34011 emit the current emailState value. Results that are neither Failure nor FetchSuccess
 * throw IllegalState.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

class ConfirmEmailHandleConfirmContinuation(
    private val handler: ConfirmEmailCommandHandler,
    private val params: ConfirmEmailCommand.ConfirmByHash
) {
    suspend operator fun invoke(collector: FlowCollector<ConfirmEmailEvent>) {
        val v = handler
        val email = v.emailState
        val api = v.verificationRepository.api
        val hx = api.confirmEmailByHash(ConfirmEmailByHashRequest(params.hash))
        val i = v.session

        if (!i.isLoggedIn()) {
            if (hx is FetchResult.Failure) {
                // Only a LogicError cause yields a code. Any other cause leaves the code null and
                // falls to the generic ErrorState branch, as do codes other than 34011, 34012 and
                // 34013.
                val verificationError = hx.cause as? VerificationError.LogicError
                val errorCode = verificationError?.error?.code
                if (errorCode != null && errorCode == 34011) {
                    collector.emit(ConfirmEmailEvent.Email(email.value))
                } else if (errorCode == 34013 || errorCode == 34012) {
                    collector.emit(ConfirmEmailEvent.ShowMessage(v.resources.getString(com.pellaza.pa.markets.R.string.app_confirmation_link_expired_notification)))
                } else {
                    collector.emit(ConfirmEmailEvent.ScreenEvent(EmailLinkState.ErrorState))
                }
            } else if (hx is FetchResult.FetchSuccess) {
                collector.emit(ConfirmEmailEvent.Email(email.value))
            } else {
                throw IllegalState(0)
            }
        } else {
            // Uses the same code split as above, but here 34011 and success both call emitError,
            // and expired links go through emitLinkExpired with true.
            if (hx is FetchResult.Failure) {
                val verificationError = hx.cause as? VerificationError.LogicError
                val errorCode = verificationError?.error?.code
                if (errorCode != null && errorCode == 34011) {
                    v.emitError(collector)
                } else if (errorCode == 34013 || errorCode == 34012) {
                    v.emitLinkExpired(collector, true)
                } else {
                    collector.emit(ConfirmEmailEvent.ScreenEvent(EmailLinkState.ErrorState))
                }
            } else if (hx is FetchResult.FetchSuccess) {
                v.emitError(collector)
            } else {
                throw IllegalState(0)
            }
        }
    }
}
