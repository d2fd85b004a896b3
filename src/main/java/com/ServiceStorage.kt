package com

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** What the app keeps from [context] for its services: the system's notification manager of the app. */
class ServiceStorage(context: Context) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
