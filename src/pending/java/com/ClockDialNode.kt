/*
 * Modifier node for a clock dial that combines two pointer-input children, one detecting taps and
 * one running a drag loop, and forwards lifecycle, size and pointer events to both. A press stores
 * its coordinates in pointerX and pointerY, and a tap launches ClockDialTapSuspend. Each drag
 * event launches ClockDialDragSuspendBlock and updates the selection from the stored coordinates
 * and size, and the end of a drag launches ClockDialReleaseSuspend. Property initializers and init
 * blocks run in declaration order, so each delegate call must stay below the child it registers.
 */
package com

class ClockDialNode(
    var state: DialState,
    var autoSwitch: Boolean,
    var selection: Int,
) : DelegatingModifierNode(), PlayerControl, LifecycleListener, SizeAwareNode {

    /**
     * Press position written by ClockDialTapPressLambda and read by ClockDialDragUpdateLambda when
     * it updates the selection.
     */
    var pointerX: Float = 0f
    var pointerY: Float = 0f
    /**
     * Dial size converted by toDialSize in setSize; it stays 0 until the first measurement
     * arrives.
     */
    var size: Long = 0L

    /**
     * The real handler is assigned inside apply, replacing the empty handler the child is built
     * with.
     */
    val tapInputNode: PointerInputNode = PointerInputNodeImpl(null, null, EmptyPointerInputHandler).apply {
        handler = {
            detectTaps(
                onPress = ClockDialTapPressLambda(this@ClockDialNode),
                onTap = ClockDialTapHandler(this@ClockDialNode),
            )
        }
    }

    /**
     * Registers the tap child first, so it is delegated before the drag child.
     */
    init {
        delegate(tapInputNode)
    }

    /**
     * Builds the drag loop from callback groups; of its callbacks, only the drag-update and
     * drag-end ones refer to this node.
     */
    val dragInputNode: PointerInputNode = PointerInputNodeImpl(null, null, EmptyPointerInputHandler).apply {
        handler = {
            val onDragEnd = ClockDialDragStartAction(this@ClockDialNode)
            val onDrag = ClockDialDragUpdateLambda(this@ClockDialNode)
            val dragStartCallback = OffsetCallbackGroup(1)
            val dragCancelCallback = UnitCallbackGroup(3)
            val dragStart = DragStartAdapter(dragStartCallback)
            val dragEnd = ForwardingCallbackGroup(1, onDragEnd)
            val awaitTouchSlop = BooleanSupplierGroup(4)
            val overSlop = LongHolder()
            awaitGestures(
                DragGestureLoop(
                    awaitTouchSlop,
                    overSlop,
                    null,
                    dragStart,
                    onDrag,
                    dragCancelCallback,
                    dragEnd,
                )
            )
        }
    }

    init {
        delegate(dragInputNode)
    }

    /**
     * Playback is forwarded to both children, tap child first.
     */
    override fun onPlayback() {
        tapInputNode.onPlayback()
        dragInputNode.onPlayback()
    }

    /**
     * Stores the converted size rather than the raw measured value, because the selection update
     * reads it.
     */
    override fun setSize(measuredSize: Long) {
        size = toDialSize(measuredSize)
    }

    /**
     * Every pointer event, pass and bounds value reaches both children, the tap child before the
     * drag child.
     */
    override fun onStateChanged(
        pointerEvent: StateSnapshot,
        pass: DispatcherKeys,
        bounds: Long,
    ) {
        tapInputNode.onStateChanged(pointerEvent, pass, bounds)
        dragInputNode.onStateChanged(pointerEvent, pass, bounds)
    }
}
