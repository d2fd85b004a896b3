/*
 * Adds long-click handling to a clickable node, for both pointer gestures and hardware keys.
 * Pointer input runs through a gesture scope that receives the press lambda, an optional
 * long-press callback and a release callback. For keys, pressedJobs maps each key to a timer job:
 * key down starts the job, which fires onLongClick after the long-press timeout. Key up either
 * cancels a running job and fires onClick, or skips onClick if the job already finished.
 * clearPending cancels every timer and empties both maps; it runs on attach and when a key press
 * is cancelled.
 */
package com

import android.view.KeyEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler

class CombinedClickableNode(
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    feedbackEnabled: Boolean,
    interactionSource: ButtonStatus?,
    enabled: Boolean,
    focusable: Boolean
) : ClickableNodeBase(interactionSource, null, enabled, focusable, null, null, onClick) {

    @JvmField
    var onLongClick: (() -> Unit)? = onLongClick

    @JvmField
    var feedbackEnabled: Boolean = feedbackEnabled

    @JvmField
    val pressedJobs = ClickablePoolMap<Cancellable>(6)

    @JvmField
    val pendingPresses = ClickablePoolMap<PendingKeyPress>(6)

    constructor() : this(throw NullPointerException(), null, false, null, false, false)

    override fun onAttach() {
        clearPending()
    }

    override fun applySemantics(receiver: ScopeHolder) {
        // The accessibility long-click action is added only while onLongClick is set, so a node
        // without it exposes no such action.
        if (onLongClick != null) {
            val action = LambdaAdapter(3, this)
            receiver.set(Locals.onLongClickAction, AccessibilityAction(null, action))
        }
    }

    override fun createPointerInputNode(): PointerInputNode {
        val handler = object : PointerInputEventHandler {
            override fun invoke(scope: PointerInputScope, continuation: Continuation<in Unit>): Any? {
                val node = this@CombinedClickableNode
                // The long-press callback is passed only if the node is enabled and has
                // onLongClick when the handler starts; otherwise the gesture scope gets null.
                val longPress = if (node.enabled && node.onLongClick != null) ClickableLambda(4, node) else null
                val gesture = ClickableGestureSuspendLambda(node, null)
                val release = DispatchingCallback(1, node)
                var outcome = Coroutines.scope(GestureScope(scope, gesture, longPress, null, release, null), continuation)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // COROUTINE_SUSPENDED is passed back so the caller can resume later; any finished
                // result is mapped to Unit.
                if (outcome !== suspended) {
                    outcome = Unit
                }
                if (outcome === suspended) {
                    return outcome
                }
                return Unit
            }
        }
        return SuspendPointerInputModifiers(null, null, handler)
    }

    override fun onCancelKeyPress() {
        clearPending()
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        val key = IndexChecks.keyOf(event)
        val handled: Boolean
        val jobs = pressedJobs
        // A timer starts only if onLongClick is set and no job exists for this key yet. A repeated
        // key-down while the key is held therefore does not restart the countdown, and only this
        // case reports the event as handled.
        if (onLongClick != null && jobs.get(key) == null) {
            /** Fires the long click once the long-press timeout has passed while the key is held. */
            @Suppress("UNCHECKED_CAST")
            class ClickKeySuspendLambda(completion: Continuation<in ClickKeySuspendLambda>?) :
                SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

                @JvmField
                var label: Int = 0

                override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
                    return ClickKeySuspendLambda(completion as Continuation<in ClickKeySuspendLambda>?) as Continuation<Unit>
                }

                override fun invoke(scope: Any?, completion: Any?): Any? {
                    return (create(scope as CoroutineScope?, completion as Continuation<*>?) as ClickKeySuspendLambda)
                        .invokeSuspend(Unit)
                }

                override fun invokeSuspend(result: Any?): Any? {
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    val state = label
                    val node = this@CombinedClickableNode
                    if (state != 0) {
                        if (state != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultHolder2.throwOnFailure(result)
                    } else {
                        ResultHolder2.throwOnFailure(result)
                        // The timeout is read from the node's view configuration when the
                        // coroutine first runs. label is set to 1 before delay, so a resume after
                        // the wait goes straight to firing onLongClick.
                        val timeout = (NodeLocals.valueOf(node, CompositionLocals.viewConfiguration) as ViewConfig)
                            .longPressTimeout()
                        label = 1
                        if (Delays.delay(timeout, this) === suspended) {
                            return suspended
                        }
                    }
                    node.onLongClick?.invoke()
                    return Unit
                }
            }
            // The job is stored per key so onKeyEventUp can tell whether it is still waiting or
            // has completed.
            jobs.set(key, Launcher.launch(R1(), null, ClickKeySuspendLambda(null), 3))
            handled = true
        } else {
            handled = false
        }
        if (pendingPresses.get(key) != null) {
            throw NullPointerException()
        }
        return handled
    }

    override fun onKeyEventUp(event: KeyEvent) {
        val key = IndexChecks.keyOf(event)
        val jobs = pressedJobs
        var longClickFired = false
        // Key up chooses between the two clicks. An active job is cancelled and onClick follows; a
        // completed job means onLongClick already ran, so onClick is skipped; a key with no job
        // gets onClick directly. The entry is removed in every case, so the next key-down starts a
        // new timer.
        if (jobs.get(key) != null) {
            val job = jobs.get(key)
            if (job != null) {
                if (job.isActive()) {
                    job.cancel(null)
                } else {
                    longClickFired = true
                }
            }
            jobs.remove(key)
        }
        if (!longClickFired) {
            onClick.invoke()
        }
    }

    fun clearPending() {
        // Walks the occupied slots of each map's metadata groups.
        val jobs = pressedJobs
        val jobValues = jobs.values
        val jobMetadata = jobs.metadata
        // Each Long in metadata packs eight one-byte slot markers. Groups run from 0 to size - 2,
        // so the last element is never scanned, and a metadata array shorter than two skips the
        // walk.
        val lastJobGroup = jobMetadata.size - 2
        if (lastJobGroup >= 0) {
            var group = 0
            while (true) {
                var slots = jobMetadata[group]
                // A group is scanned unless every byte has its top bit set and its lowest bit
                // clear; such a group has no byte below 128, so it holds no occupied slot.
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Groups before the last scan 8 slots and the last group scans 7. For an
                    // earlier group the difference is negative, its inverse is non-negative, and
                    // ushr 31 gives 0. At the last group the inverse of 0 is -1, which gives 1. A
                    // count below 8 also ends the walk.
                    val count = 8 - ((group - lastJobGroup).inv() ushr 31)
                    for (slot in 0 until count) {
                        // A marker below 128 means the slot is occupied; its value sits at index
                        // group * 8 + slot, and the job there is cancelled. The shift then moves
                        // the next marker into the low byte.
                        if ((slots and 0xffL) < 128L) {
                            (jobValues[(group shl 3) + slot] as Cancellable).cancel(null)
                        }
                        slots = slots shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastJobGroup) {
                    break
                }
                group++
            }
        }
        // The map is cleared only after every job is cancelled, so no timer keeps running once its
        // entry is gone.
        jobs.clear()
        val presses = pendingPresses
        val pressValues = presses.values
        val pressMetadata = presses.metadata
        val lastPressGroup = pressMetadata.size - 2
        if (lastPressGroup >= 0) {
            var group = 0
            while (true) {
                var slots = pressMetadata[group]
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((group - lastPressGroup).inv() ushr 31)
                    for (slot in 0 until count) {
                        if ((slots and 0xffL) < 128L) {
                            val press = pressValues[(group shl 3) + slot] as PendingKeyPress
                            throw NullPointerException()
                        }
                        slots = slots shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastPressGroup) {
                    break
                }
                group++
            }
        }
        // pendingPresses is walked the same way and then emptied.
        presses.clear()
    }

    class PendingKeyPress
}
