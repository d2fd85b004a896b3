package com

/** Reports to the app's analytics when the identity SDK's verification starts and when it is done. */
class VerificationProgress(private val analytics: Analytics) {
    fun onVerificationStarted() {
        analytics.logEvent("verification_sdk", mapOf("context" to "verification", "action" to "started"))
    }

    fun onVerificationCompleted() {
        analytics.logEvent("verification_sdk", mapOf("context" to "verification", "action" to "completed"))
    }
}
