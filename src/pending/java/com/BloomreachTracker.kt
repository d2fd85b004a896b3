/*
 * Sends push-consent events and the customer's language to the Dorsalin SDK, and logs each send
 * through a named logger.
 */
package com

import android.content.Context
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.PropertiesList

class BloomreachSender(val context: Context) {

    val logger = Loggers.create("BloomreachSender")

    fun trackConsent(consentType: PushConsent.Status) {
        // An UNDEFINED status still sends a consent event, with an empty action string.
        val action = when (consentType) {
            PushConsent.Status.UNDEFINED -> ""
            PushConsent.Status.ACCEPT -> "accept"
            PushConsent.Status.DECLINE -> "reject"
        }

        val properties = PropertiesList(
            hashMapOf(
                "action" to action,
                "category" to "app-push-consent",
                "valid_until" to "unlimited"
            )
        )

        Dorsalin.trackEvent(properties = properties, eventType = "consent")

        // Logged after trackEvent returns, so it records that the call was made, not that the
        // event was delivered.
        logger.log { "[$action] event is sent" }
    }

    fun identifyCustomerLanguage(languageCode: String) {
        val properties = PropertiesList(
            hashMapOf(
                "language" to languageCode
            )
        )

        // CustomerIds is built with no arguments, so the language property is the only data
        // supplied.
        Dorsalin.identifyCustomer(
            customerIds = CustomerIds(),
            properties = properties
        )

        logger.log { "language: $languageCode event is sent" }
    }
}
