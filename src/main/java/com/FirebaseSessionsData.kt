/*
 * Holds one session identifier, which may be null, as an immutable value.
 */
package com

data class FirebaseSessionsData(
    @JvmField val sessionId: String?
)
