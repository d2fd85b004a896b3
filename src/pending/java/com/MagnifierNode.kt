/*
 * Compose modifier node that places a magnifier at this node's root position plus the offset
 * returned by sourceCenter, creating it through magnifierFactory when needed. updateCenter runs
 * under observeReads, so a change to the layout coordinates, or to any state that sourceCenter
 * reads, runs it again. Each draw signals updateTicker, and a coroutine started on attach waits
 * for that signal, then refreshes the magnifier content on the next frame. Size changes are
 * reported in Dp through onSizeChanged.
 */
package com

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class MagnifierNode(
    var sourceCenter: Density.() -> Offset,
    var onSizeChanged: ((DpSize) -> Unit)?,
    var elevation: Float,
    var isClipping: Boolean,
    var size: Long,
    var zoom: Float,
    var cornerRadius: Float,
    var isFisheyeEnabled: Boolean,
    var magnifierFactory: ViewAnimationFactory,
) : Modifier.Node(), DrawModifierNode, GlobalPositionAwareModifierNode, SemanticsModifierNode, ObserverModifierNode {

    /**
     * Created lazily by center on first read and reused afterwards, so it tracks layoutNodeState
     * for as long as the node exists.
     */
    var centerState: State<Offset>? = null
    var view: View? = null
    var density: Density? = null
    var magnifier: Xe2? = null
    /**
     * Magnifier position in root coordinates, or Unspecified when either input is unknown;
     * semantics read it through PositionKey.
     */
    var currentCenter: Offset = Offset.Unspecified
    /**
     * Null until the first report, so the first magnifier size always differs from it and is
     * reported.
     */
    var lastSize: IntSize? = null
    var updateTicker: Channel<Unit>? = null  // Signalled on every draw so the magnifier content gets refreshed.
    /**
     * neverEqualPolicy notifies readers on every assignment, even when the same coordinates
     * instance is set again, so the derived center is recomputed.
     */
    val layoutNodeState: MutableState<LayoutCoordinates?> = mutableStateOf(null, neverEqualPolicy())

    override fun ContentDrawScope.draw() {
        drawContent()
        // trySend never suspends; on this rendezvous Channel it succeeds only while the coroutine
        // waits in receive, so draws during a refresh are dropped, not queued.
        updateTicker?.trySend(Unit)
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        // A lambda, so a semantics reader gets currentCenter as it is at read time, not as it was
        // when semantics were applied.
        this[MagnifierSemantics.PositionKey] = { currentCenter }
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        layoutNodeState.value = coordinates
    }

    override fun onAttach() {
        // Places the magnifier under observation before the ticker coroutine starts.
        onObservedReadsChanged()
        updateTicker = Channel()

        coroutineScope.launch {
            // Waits for a draw signal, then refreshes the magnifier content on the next frame.
            updateTicker?.receive()

            // Without a magnifier the loop only consumes signals; withFrameMillis defers
            // updateContent to the next frame.
            while (true) {
                if (magnifier != null) {
                    withFrameMillis { }
                    magnifier?.updateContent()
                }
                updateTicker?.receive()
            }
        }
    }

    override fun onDetach() {
        magnifier?.dismiss()
        // Clearing the reference makes the next updateCenter create a new magnifier.
        magnifier = null
    }


    /**
     * Unspecified until onGloballyPositioned has stored coordinates.
     */
    val center: Offset
        get() {
            if (centerState == null) {
                centerState = derivedStateOf { layoutNodeState.value?.positionInRoot() ?: Offset.Unspecified }
            }
            return centerState?.value ?: Offset.Unspecified
        }


    fun createMagnifier() {
        // Any previous magnifier is dismissed before it is replaced; view and density are looked
        // up once and then reused.
        magnifier?.dismiss()

        view = view ?: requireView()
        density = density ?: requireDensity()
        magnifier = magnifierFactory.createAnimator(view!!, isClipping, size, zoom, cornerRadius, isFisheyeEnabled, density!!, elevation)
        updateSize()
    }


    fun updateCenter() {

        if (density == null) density = requireDensity()

        val newCapturedCenter = sourceCenter(density!!)

        // Both the source center and the node position must be known.
        val isMagnifierSpecified =
            newCapturedCenter.isSpecified && center.isSpecified

        if (!isMagnifierSpecified) {
            currentCenter = Offset.Unspecified
            magnifier?.dismiss()
            return
        }

        // For example, a node at (100, 200) with a source center of (10, 5) gives (110, 205).
        currentCenter = center + newCapturedCenter

        if (magnifier == null) createMagnifier()

        magnifier?.update(currentCenter, Offset.Unspecified, elevation)
        updateSize()
    }


    fun updateSize() {
        val currentMagnifier = magnifier ?: return
        val currentDensity = density ?: return

        // onSizeChanged fires only on a real change; at density 2, a size of 200x100 px is
        // reported as 100x50 dp.
        if (currentMagnifier.size != lastSize) {
            onSizeChanged?.invoke(currentDensity.toDpSize(currentMagnifier.size.toSize()))
            lastSize = currentMagnifier.size
        }
    }



    override fun onObservedReadsChanged() {

        // observeReads records the states that updateCenter reads, including layoutNodeState
        // through center, and calls this method again when any of them changes, which registers
        // the observation anew.
        observeReads {
            updateCenter()
        }
    }

}
