/*
 * Ties a Recomposer to a view's lifecycle. Create starts the recompose loop in a coroutine, start
 * and stop unpause and pause it, and destroy closes it. The paused flag is changed under the
 * recomposer's stateLock. On start, the waiting continuation is taken under the lock but resumed
 * after the lock is released. While the loop runs, an optional FloatHolder follows a
 * StateFlow<Float> obtained from FloatHelper.of. When the loop ends, the collecting job is
 * cancelled and this observer removes itself from the lifecycle.
 */
package com

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class WindowRecomposerObserver(
    val scope: CoroutineScopeHolder,
    val uiHost: PausableMonotonicFrameClock?,
    val recomposer: Recomposer,
    val valueHolder: ErrorHolder<FloatHolder>,
    val view: View
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                scope.launch {
                    LaunchedRecomposeCoroutine(
                        valueHolder = valueHolder,
                        recomposer = recomposer,
                        source = source,
                        observer = this@WindowRecomposerObserver,
                        view = view
                    ).run(this)
                }
            }

            Lifecycle.Event.ON_START -> {
                // uiHost is nullable; without one, only the recomposer is unpaused.
                uiHost?.resume()
                synchronized(recomposer.stateLock) {
                    // If the recomposer was not paused, the block yields null and nothing is
                    // resumed; otherwise the continuation from resumeAwaiter is resumed outside
                    // the lock, so its code never runs while stateLock is held.
                    if (recomposer.isPaused) {
                        recomposer.isPaused = false
                        recomposer.resumeAwaiter()
                    } else null
                }?.resume(Unit)
            }

            Lifecycle.Event.ON_STOP -> {
                synchronized(recomposer.stateLock) {
                    // Only the flag changes here; nothing is cancelled or closed on stop.
                    recomposer.isPaused = true
                }
            }

            Lifecycle.Event.ON_DESTROY -> recomposer.close()
            else -> {}
        }
    }

    private class LaunchedRecomposeCoroutine(
        private val valueHolder: ErrorHolder<FloatHolder>,
        private val recomposer: Recomposer,
        private val source: LifecycleOwner,
        private val observer: WindowRecomposerObserver,
        private val view: View
    ) {
        suspend fun run(coroutineScope: CoroutineScope) {
            var job: Job? = null
            try {
                val valueHolder = valueHolder.value
                job = if (valueHolder != null) {
                    val flow = FloatHelper.of(view.context.applicationContext)
                    (valueHolder.state as MutableFloatState).setFloatValue(flow.value)
                    coroutineScope.launch { FloatCollectCoroutine(flow, valueHolder).run() }
                } else null
                // Suspends for as long as the recompose loop runs; the finally block runs when it
                // returns or throws, cancellation included.
                recomposer.runRecomposeAndApplyChanges()
            } finally {
                job?.cancel(null)
                // Removing the observer here means later lifecycle events no longer reach this
                // recomposer.
                source.lifecycle.removeObserver(observer)
            }
        }

        private class FloatCollectCoroutine(
            private val flow: StateFlow<Float>,
            private val holder: FloatHolder
        ) {
            suspend fun run() {
                flow.collect(FloatValueCollector(holder))
            }

            private class FloatValueCollector(private val holder: FloatHolder) : FlowCollector<Float> {
                override suspend fun emit(value: Float) {
                    (holder.state as MutableFloatState).setFloatValue(value)
                }
            }
        }
    }
}
