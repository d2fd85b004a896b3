package com

import io.sentry.android.core.performance.AppStartMetrics
import com.HttpClientFactory as Listener
import dagger.Lazy

abstract class BaseApplication : SplitCompatApplication() {

    /**
     * This must be assigned before onCreate runs, or notifyListeners throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listeners: Lazy<Set<Listener>>

    /** The files the app names as preloaded (App gives them). */
    abstract val preloadedFiles: Array<String>

    open fun notifyListeners() {

        // Loads StartupFlags and the resources before the listeners run
        StartupFlags.value
        resources

        listeners.get().forEach {
            it.initialize()
        }
    }

    override fun onCreate() {
        // These two calls bracket super.onCreate and the listeners, so the measured start includes
        // both.
        AppStartMetrics.onApplicationCreate(this)

        super.onCreate()

        // Secondary processes of this app, whose names extend the package name, skip the listeners
        val currentProcessName = ProcessNames.currentProcessName().orEmpty()
        if (currentProcessName == packageName || !currentProcessName.contains(packageName)) {
            notifyListeners()
        }

        AppStartMetrics.onApplicationPostCreate(this)
    }
}
