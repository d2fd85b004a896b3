package com

import android.os.SystemClock

/**
 * Runs the app's startup steps in order before the main activity's components are handed
 * out; a failing step is logged and the others still run.
 */
class DiInitializer(private val trace: StartupTrace, private val steps: List<() -> Unit>) {
    fun initialize() {
        steps.forEach { step ->
            runCatching { step() }.onFailure { error ->
                AppLogger.error(6, "DiInitializer", error) { "Startup step failed" }
            }
        }
        AppLogger.log(tag = "DiInitializer") {
            "Startup steps done in ${SystemClock.elapsedRealtime() - trace.startedAt} ms"
        }
    }

    /**
     * Makes one initializer per start over the app's startup steps (the graph's runner, AppComponent
     * case 58); [provider] builds the steps on the first start.
     */
    open class Factory(@JvmField val startupGate: StartupGate, @JvmField val provider: dagger.Lazy<AppStartup.Steps>) {
        open fun create(trace: StartupTrace): DiInitializer = DiInitializer(trace, provider.get().actions())
    }
}
