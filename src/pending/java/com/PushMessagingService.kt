/*
 * Bridges Firebase messaging callbacks to handlers that subclasses supply. A new token reaches
 * AppsFlyer and the token receiver only when that receiver is a FirebasePushTokenTracker, while
 * the push handler is flushed on every new token. Each message's data is tracked first, then
 * passed to Dorsalin.handleRemoteMessage with the NotificationManager.
 */
package com

import android.app.NotificationManager
import com.appsflyer.AppsFlyerLib
import com.dorsalin.sdk.Dorsalin
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

abstract class PushMessagingService : FirebaseMessagingService() {

    abstract fun getTokenReceiver(): RetryableError
    abstract fun getPushHandler(): AnalyticsSink

    private val notificationManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        getSystemService(NotificationManager::class.java)
    }

    final override fun onNewToken(token: String) {
        if (getTokenReceiver() is FirebasePushTokenTracker) {
            AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
            getTokenReceiver().onNewToken(token)
        }
        getPushHandler().flush()
    }

    final override fun onMessageReceived(message: RemoteMessage) {
        getPushHandler().track(message.data)
        Dorsalin.handleRemoteMessage(
            applicationContext,
            message.data,
            notificationManagerLazy.value
        )
    }
}
