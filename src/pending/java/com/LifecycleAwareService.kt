/*
 * Android service that exposes a Lifecycle by forwarding its own callbacks to a
 * ServiceLifecycleDispatcher, so observers can follow the service's state.
 */
package com

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ServiceLifecycleDispatcher

open class LifecycleAwareService : Service(), LifecycleProvider {
    private val dispatcher = ServiceLifecycleDispatcher(this)
    override val lifecycle: Lifecycle
        get() = dispatcher.a

    override fun onCreate() {
        // ON_CREATE is dispatched before super.onCreate runs.
        dispatcher.a(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onStart(intent: Intent?, startId: Int) {
        dispatcher.a(Lifecycle.Event.ON_START)
        super.onStart(intent, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        // Binding counts as a start for observers. No binder is returned, so binding clients get
        // null.
        dispatcher.a(Lifecycle.Event.ON_START)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // ON_STOP is sent before ON_DESTROY, so observers pass through the stopped state before
        // destruction.
        dispatcher.a(Lifecycle.Event.ON_STOP)
        dispatcher.a(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
