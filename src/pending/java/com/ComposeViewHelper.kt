/*
 * Puts composable content into a host view and reuses an existing AndroidComposeView child, and
 * the composition stored on it, when one is present. On the first call in the process it also
 * launches a task in a scope built on the main UI dispatcher, fed by a new channel. It then
 * registers a write observer that signals that channel. The composition is cached in the compose
 * view's tag, so later calls on the same host only replace the content and refresh the coroutine
 * context.
 */
package com

import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.WrappedComposition
import com.pellaza.pa.markets.R
import kotlin.coroutines.CoroutineContext

object ComposeViewHelper {
    @JvmField
    val wrapContentParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * Sets [content] into this view, reusing the existing [AndroidComposeView] child and
     * its composition when present.
     */
    @Suppress("RestrictedApi", "MagicNumber")
    @JvmStatic
    fun ComposeHostView.setComposeContent(
        compositionHost: CompositionHost,
        content: ComposableContent
    ): WrappedComposition {
        // Starts forwarding global snapshot writes only once
        if (GlobalSnapshotGuard.started.compareAndSet(false, true)) {
            val c = ChannelFactory.create(1, 6, null)
            CoroutineBuilders.launch(
                ScopeFactory.create(UiDispatchers.main.value as CoroutineContext),
                null,
                ApplyNotificationsTask(c, null),
                3
            )
            val writeObserver = ChannelSignal(0, c)
            // Replacing the observer list is a read-then-write, so it runs under the globals lock
            // to avoid losing an observer added concurrently.
            synchronized(SnapshotGlobals.lock) {
                SnapshotGlobals.writeObservers = SnapshotGlobals.writeObservers + writeObserver
            }
            SnapshotGlobals.advance(SnapshotGlobals.emptyObserver)
        }

        // Only the first child is checked. If that child is not an AndroidComposeView, a new one
        // is added next to the existing children without removing them.
        val existingComposeView = if (childCount > 0) {
            getChildAt(0) as? AndroidComposeView
        } else {
            removeAllViews()
            null
        }

        val composeView = existingComposeView
            ?: AndroidComposeView(context, compositionHost.getCoroutineState()).also {
                addView(it.view, wrapContentParams)
            }

        // Finds the composition created by an earlier call on this compose view. A fresh view has
        // no tag, so a new composition is built over its root layout node and stored in the tag.
        val composition = composeView.view.getTag(R.id.wrapped_composition_tag) as? WrappedComposition
            ?: WrappedComposition(
                composeView,
                HostComposition(compositionHost, LayoutNodeApplier(composeView.root))
            ).also {
                composeView.view.setTag(R.id.wrapped_composition_tag, it)
            }
        composition.i(content)
        // A reused view may still hold an older coroutine context, so it is switched to the host's
        // current one, and the assignment is skipped when they match.
        if (composeView.coroutineContext != compositionHost.getCoroutineState()) {
            composeView.coroutineContext = compositionHost.getCoroutineState()
        }
        return composition
    }
}
