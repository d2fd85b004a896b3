/*
 * Supplies push tokens from Firebase Messaging when Google Play services are available. Each token
 * goes to the Dorsalin SDK, and the last distinct one is kept in prefixed preferences. fetchToken
 * requests the current token and sends a successful result into onNewToken, the same entry point
 * used for pushed token updates.
 */
package com

import android.content.Context
import com.dorsalin.sdk.Dorsalin
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.common.GoogleApiAvailability

internal class FirebasePushTokenTracker(
    val settings: AppMetadata,
    context: Context,
    prefs: KeyValueStore,
) : PushProvider {
    /**
     * Checked once at construction, so isAvailable does not reflect later changes to Play
     * services.
     */
    private val playServicesAvailable: Boolean = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
        context,
        GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
    ) == 0

    override fun isAvailable(): Boolean {
        return playServicesAvailable
    }

    /**
     * Keys are stored under the prefix "FirebasePushTokenTrackerV2_", built from the constants
     * below.
     */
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
        settings.run {
            Dorsalin.handleNewToken(context, token)
            AppLogger.log(tag = "PushTokenTracker") { "New push token" }
        }
        if (token == storedPushToken) {
            return
        }
        storedPushToken = token
        AppLogger.log(tag = "PushTokenTracker") { "Push token stored" }
    }

    override fun priority() = Int.MAX_VALUE

    companion object {
        /** The graph's default-settings marker (AppComponent case 67). */
        @JvmField
        val DEFAULT = Any()

        private const val PREFS_PREFIX = "FirebasePushTokenTracker"
        private const val PREFS_V2 = "V2"
        private const val PREFS_PREFIX_V2 = "${PREFS_PREFIX}${PREFS_V2}_"
    }
}
