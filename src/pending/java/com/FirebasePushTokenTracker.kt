package com

import android.content.Context
import com.dorsalin.sdk.Dorsalin
import com.google.firebase.messaging.FirebaseMessaging

internal class FirebasePushTokenTracker(
    val settings: ScreenState,
    context: Context,
    prefs: KeyValueStore,
) : ScreenView {
    /**
     * This is computed once at construction, where 0 is the Play Services success code. Later
     * installs or updates are not seen.
     */
    private val playServicesAvailable: Boolean = PlayServicesAvailability.shared.checkAvailability(
        context,
        PlayServicesVersion.REQUIRED_CODE
    ) == 0

    override fun isPlayServicesAvailable(): Boolean {
        return playServicesAvailable
    }

    private var storedPushToken: String? by createPreferenceDelegate(PrefixedStorage(prefs, PREFS_PREFIX_V2))


    override fun fetchToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            onNewToken(task.result)
        }
    }

    override fun onNewToken(token: String) {
        // Dorsalin and the logger receive every token, including repeats. Only the local store and
        // the tracker log below skip duplicates.
        settings.pushContext.run {
            Dorsalin.handleNewToken(context, token)
            logger.log(ActionInvoker(3, token))
        }
        if (token == storedPushToken) {
            return
        }
        storedPushToken = token
        Logger3.log("PushTokenTracker", null, ActionInvoker3(1, token), 2)
    }

    override val maxRetries = Int.MAX_VALUE

    companion object {
        private const val PREFS_PREFIX = "FirebasePushTokenTracker"
        private const val PREFS_V2 = "V2"
        /**
         * The key prefix is "FirebasePushTokenTrackerV2_", which keeps these keys apart from keys
         * under the bare prefix.
         */
        private const val PREFS_PREFIX_V2 = "${PREFS_PREFIX}${PREFS_V2}_"
    }
}
