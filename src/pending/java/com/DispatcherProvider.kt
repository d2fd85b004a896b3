/*
 * Registers app lifecycle tracking and, in the background, starts a client that reports lifecycle
 * changes through a bound Messenger. The client is started only when the settings enable it and a
 * subscriber is active. The client is handed to LifecycleTracker, which shares the
 * foregroundPending flag with this setup.
 */
package com

import android.app.Application
import android.os.Messenger
import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DispatcherProvider(
    val firebaseApp: AppInstance,
    val settings: PreferenceStore,
    @BackgroundContext context: CoroutineContext,
    serviceBinder: MessengerListener,) {


    init {
        firebaseApp.ensureActive()

        val applicationContext = firebaseApp.context.applicationContext
        if (applicationContext is Application) {
            applicationContext.registerActivityLifecycleCallbacks(LifecycleTracker)
            CoroutineScope(context).launch {
                val subscribers = SessionDependencies.subscribers().values
                // With no active subscriber, settings are not refreshed and no client is created.
                if (subscribers.any { it.isActive() }) {
                    // Refreshed before the flags below are read.
                    settings.refresh()
                    // A local override takes precedence over the remote setting. If neither is
                    // set, the feature defaults to enabled.
                    val firebaseSessionsEnabled = settings.localOverrides.isEnabled() ?: settings.remoteSettings.isEnabled() ?: true
                    if (firebaseSessionsEnabled) {
                        val lifecycleClient = LifecycleClient(context)

                        val messenger = Messenger(LifecycleClient.UpdateHandler(context))

                        serviceBinder.bind(messenger, lifecycleClient.connection)
                        LifecycleTracker.lifecycleClient = lifecycleClient
                        // Deliver a foreground event that arrived before the client existed
                        if (LifecycleTracker.foregroundPending) {
                            // The flag is cleared before sending so the pending event is delivered
                            // only once.
                            LifecycleTracker.foregroundPending = false
                            lifecycleClient.send(1)
                        }

                        firebaseApp.ensureActive()
                        firebaseApp.lifecycleListeners.add(AppLifecycleListener())
                    }
                }
            }
        } else {
            // For a non-Application context, only this log is written; no callbacks are registered
            // and no coroutine is launched.
            Log.e(
                "FirebaseSessions",
                "Failed to register lifecycle callbacks, unexpected context ${applicationContext.javaClass}."
            )
        }
    }
}
