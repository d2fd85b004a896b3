/*
 * Stand-in for the identity-verification SDK's launcher. The SDK is outside code that no registry
 * here serves (its recovered sources under com.ixrevan.sns lack the SDK's core and stay in
 * src/pending), so nothing verifies an identity: every launch ends at once as closed by the user,
 * with nothing handed in.
 */
package com.ixrevan.sns.core

import android.content.Context

object IdentityVerification {
    enum class Status { CLOSED, COMPLETED }

    fun launch(context: Context, accessToken: String, countryCode: String, onFinished: (Status) -> Unit) {
        onFinished(Status.CLOSED)
    }
}
