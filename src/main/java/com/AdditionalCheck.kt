package com

/**
 * A further start-up condition the app status check ([Middleware]) waits for; false ends the
 * check as failed. [None] is the app without one.
 */
interface AdditionalCheck {
    suspend fun check(): Boolean

    object None : AdditionalCheck {
        override suspend fun check(): Boolean = true
    }
}
