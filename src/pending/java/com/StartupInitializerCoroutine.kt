/*
 * Runs app startup: initializes Sentry and registers the two lifecycle callbacks, then on the main
 * thread loads the data source, starts Clarity when its store is enabled, sets up the
 * performance-tier cache and registers metrics. Each withContext block finishes before the next
 * begins, and initialized is set true only after all of them.
 */
package com

import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import io.sentry.android.core.SentryAndroid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Fbs2BaseApp.AppInitializer.startInitialization(initializer: Fbs2BaseApp) {
  val components = componentsProvider.get()
  SentryAndroid.init(initializer, components.sentryInit)
  initializer.registerActivityLifecycleCallbacks(components.metricsCallbacks)
  initializer.registerActivityLifecycleCallbacks(components.screenCallbacks)
  withContext(Dispatchers.Main) {
    components.dataSource.load()
  }
  withContext(Dispatchers.Main) {
    val clarity = components.scoped
    if (clarity.store.enabled) {
      // Logging is verbose when the dispatcher flag is on, and limited to warnings otherwise.
      val clarityLogLevel = when (clarity.dispatcher.isEnabled()) {
        false -> LogLevel.Warning
        true -> LogLevel.Verbose
      }
      val clarityConfig = ClarityConfig(
        projectId = clarity.store.projectId,
        logLevel = clarityLogLevel,
      )
      Clarity.initialize(
        context = initializer,
        config = clarityConfig,
      )
      initializer.registerActivityLifecycleCallbacks(clarity.lazyScope.value)
    }
  }
  withContext(Dispatchers.Main) {
    // A second call logs an error instead of replacing the existing cache; a constructor failure
    // is logged and leaves the instance null.
    when (DroidDexHolder.instance) {
      null -> {
        try {
          DroidDexHolder.instance = PerformanceTierCache(initializer)
        } catch (e: Exception) {
          DroidDexHolder.logger.value.logError(e)
        }
      }
      else -> {
        DroidDexHolder.logger.value.logError(IllegalStateException("Droid Dex is already initialized"))
      }
    }
    registerMetric("metrics.cpu", intArrayOf(0))
    registerMetric("metrics.memory", intArrayOf(1))
    registerMetric("metrics.network", intArrayOf(3))
    registerMetric("metrics.storage", intArrayOf(2))
    registerMetric("metrics.device_rank", intArrayOf(0, 1, 2))
  }
  initialized.value = true
}
