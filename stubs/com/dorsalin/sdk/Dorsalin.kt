// Stand-in for the in-app messaging SDK's entry object (not served by any registry here): only the
// members the app calls. It keeps the device's push token it is handed and the in-app messages' callback the app
// registers (the SDK hands it the taps on a message's buttons); nothing is sent anywhere.
package com.dorsalin.sdk

import android.content.Context
import com.dorsalin.sdk.models.InAppMessageCallback

object Dorsalin {
    @Volatile
    var pushToken: String? = null
        private set

    /** The app's handler of in-app messages' buttons. */
    @Volatile
    var inAppMessageActionCallback: InAppMessageCallback? = null

    fun handleNewToken(context: Context, token: String) {
        pushToken = token
    }
}
