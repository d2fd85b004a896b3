/*
 * Logs analytics for the legal documents screen from its state transitions, looking only at the
 * message and ignoring both states.
 */
package com

import com.LegalDocumentsEvent
import com.LegalDocumentsEvent as LegalDocumentsMessage

class LegalDocumentsScreenTracker(
    private val tracker: AnalyticsTracker
) : TransitionListener<LegalDocumentsState, LegalDocumentsMessage> {

    override fun onTransition(
        message: LegalDocumentsMessage,
        previousState: LegalDocumentsState,
        newState: LegalDocumentsState
    ) {
        // DocumentClicked and DocumentOpened both log the document's analyticsName as the event
        // name, so analytics cannot tell the two apart.
        when (message) {
            LegalDocumentsEvent.ScreenOpened -> {
                // The mutable map lets action and screen_name join the fixed context and object
                // before the screen_view event is sent.
                val params = mutableMapOf("context" to "more", "object" to "legalDocumentsScreen")
                params["action"] = "viewed"
                params["screen_name"] = "legal documents"
                tracker.logEventWithParams("screen_view", params)
            }

            is LegalDocumentsEvent.DocumentClicked -> tracker.logEvent(message.document.analyticsName)
            is LegalDocumentsEvent.DocumentOpened -> tracker.logEvent(message.document.analyticsName)
        }
    }
}
