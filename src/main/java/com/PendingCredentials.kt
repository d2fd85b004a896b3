package com

import com.pellaza.coreSecurity.ValidCredentials

/**
 * The credentials of the login that just went through, held (one per app) until the PIN setup that
 * follows saves them under the chosen PIN; the login screen drops them when it is entered again.
 */
class PendingCredentials {
    var credentials: ValidCredentials? = null

    fun reset() {
        credentials = null
    }

    /** The same, under the sign-up screen's name (it drops them when entered). */
    fun clear() = reset()
}
