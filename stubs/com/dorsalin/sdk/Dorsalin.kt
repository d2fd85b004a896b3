// Stand-in for the in-app messaging SDK's entry object (not served by any registry here): only the
// member the app calls. It keeps the device's push token it is handed; nothing is sent anywhere.
package com.dorsalin.sdk

import android.content.Context

object Dorsalin {
    @Volatile
    var pushToken: String? = null
        private set

    fun handleNewToken(context: Context, token: String) {
        pushToken = token
    }
}
