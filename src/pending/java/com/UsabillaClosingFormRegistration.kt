/*
 * collectLatest on the shared flow keeps register suspended for as long as it collects, and a new
 * closing cancels handling of a previous one still running. Each campaign closing writes today's
 * ISO date to the in-memory field and preferences before logging the event with action, isSent and
 * pageIndex entries.
 */
package com

import com.usabilla.sdk.ubform.Usabilla
import java.time.LocalDate
import kotlinx.coroutines.flow.collectLatest

/**
 * Stores the time a Usabilla campaign form was closed and reports the closing to analytics.
 */
internal class UsabillaClosingFormRegistration(
    private val listener: ScopedContext
) {
    suspend fun register() {
        Usabilla.a_4.sharedFlowClosingForm.collectLatest { formResult ->
            if (formResult.formType == UsabillaFormType.CAMPAIGN) {
                val resultForm = formResult.feedbackResult

                val scopedContext = listener
                val closingTimeStorage = scopedContext.closingTimeStorage
                val date = LocalDate.now()
                closingTimeStorage.lastClosingDate = date
                closingTimeStorage.preferences.putString("FORM_LAST_CLOSING_TIME_KEY", date.toString(), false)
                val analytics = scopedContext.analytics
                val map = AnalyticsEventMapFactory.eventMap(
                    "context", "survey",
                    "object", "usabillaForm"
                )
                // This cast throws ClassCastException if the factory returns a read-only map.
                map as MutableMap
                map["action"] = "closed"
                map["isSent"] = resultForm.c.toString()
                // When c is true pageIndex is reported as -1; otherwise b is reported as it
                // stands.
                val valueThanks = if (resultForm.c) -1 else resultForm.b
                map["pageIndex"] = valueThanks.toString()
                analytics.logEvent("usabillaForm_closed", map)
            }
        }
    }
}
