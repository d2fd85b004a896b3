/*
 * Runs a platform text input session for a layout node. It builds an InputSessionState from the
 * view, a screen-transform callback and an InputMethodManagerHolder, hands that state to onConnect
 * and the adapter, then suspends in platformInput.bind. bind never returns normally, so the
 * session lasts until it is cancelled or bind throws. On API 34 and later, a child coroutine in
 * the same scope forwards handwriting triggers to the input method manager.
 */
package com

import android.os.Build
import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StartInputSession(
    val onConnect: ((InputSessionState) -> Unit)?,
    val adapter: InputServiceAdapter,
    val node: InputAdapterBase.Node
) {

    /**
     * coroutineScope ties the stylus child coroutine to this session, so it is cancelled when bind
     * ends.
     */
    suspend operator fun invoke(platformInput: PlatformInput): Nothing = coroutineScope {
        StartInputSessionContinuation(platformInput, onConnect, adapter, node)(this)
    }
}

class StartInputSessionContinuation(
    val platformInput: PlatformInput,
    val onConnect: ((InputSessionState) -> Unit)?,
    val adapter: InputServiceAdapter,
    val node: InputAdapterBase.Node
) {

    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        val view = platformInput.getView()
        val handwritingHost = InputMethodManagerHolder(view)
        val connection = InputSessionState(
            platformInput.getView(),
            LocalToScreenFunction(node),
            handwritingHost
        )

        if (StylusHandwritingConfig.isApi34OrLater) {
            scope.launch {
                StartInputStylusContinuation(
                    adapter,
                    handwritingHost
                )(this)
            }
        }
        // onConnect runs before currentSession is set, and both happen before bind starts.
        onConnect?.invoke(connection)
        adapter.currentSession = connection
        try {
            platformInput.bind(connection)
        } finally {
            // The finally clears currentSession on cancellation as well as on exceptions.
            adapter.currentSession = null
        }
    }

    class LocalToScreenFunction(
        val node: InputAdapterBase.Node
    ) : (ScreenMatrix) -> Unit {

        /**
         * Transforms matrix.values in place. If the node has no coordinates or is detached, the
         * values are left unchanged.
         */
        override fun invoke(matrix: ScreenMatrix) {
            val coordinates = matrix.values
            node.layoutCoordinates()?.takeIf { it.isAttached() }?.transformToScreen(coordinates)
        }
    }

    class StartInputStylusContinuation(
        val adapter: InputServiceAdapter,
        val handwritingHost: InputMethodManagerHolder
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // Wait for the next frame before listening for handwriting requests.
            withFrameMillis { }
            val trigger = adapter.handwritingTrigger()
            // Without a trigger flow, the child coroutine ends and no stylus handwriting is
            // started.
            if (trigger == null) return

            StylusHandwritingEmitter(handwritingHost).let {
                // collect suspends for as long as the trigger flow runs. Each emission asks the
                // input method manager to start stylus handwriting on the host view.
                trigger.collect(it)
            }
        }

        class StylusHandwritingEmitter(
            val handwritingHost: InputMethodManagerHolder
        ) : FlowCollector<Unit> {

            override suspend fun emit(value: Unit) {
                if (Build.VERSION.SDK_INT >= 34) {
                    handwritingHost.inputMethodManager().startStylusHandwriting(handwritingHost.view)
                }
            }
        }
    }
}
