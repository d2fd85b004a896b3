/*
 * Compose draw node that shows a press ripple through a platform ripple host view, borrowed from a
 * container found via the given ViewGroup. draw records the size and pixel radius, draws the
 * content and the state layer, then lets the current host view paint on the native canvas.
 * addRipple passes the last recorded values to that host view on each press. rippleInstance is
 * snapshot state, so a draw that read it runs again when it changes. Detach and reset both hand
 * the host view back to the container's unused pool.
 */
package com;

import android.view.ViewGroup;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

@ComposeMarker
public final class RippleNode extends RippleNodeBase implements DrawableNode, RippleHostOwner {
    public final boolean bounded;
    public final androidx.compose.runtime.MutableState colorState;
    public final androidx.compose.runtime.MutableState alphaState;
    public final ViewGroup view;
    /**
     * Looked up on the first press and then reused, including after a reset.
     */
    public RippleContainer host;
    public final androidx.compose.runtime.MutableState rippleInstance;
    public final androidx.compose.runtime.MutableState visible;
    /**
     * Size from the latest draw; it is 0 until the first draw, and addRipple uses whatever was
     * last recorded.
     */
    public long lastSize;
    /**
     * Set to -1 until the first draw computes a pixel radius.
     */
    public int radiusPx;
    /**
     * Handed to the host view on every addRipple.
     */
    public final NodeCallback invalidator;
    /**
     * NaN means the radius is derived from the size and the bounded flag instead of converted from
     * a fixed value.
     */
    public final float radius;

    public RippleNode(boolean bounded, float radius, androidx.compose.runtime.MutableState colorState, androidx.compose.runtime.MutableState alphaState, ViewGroup view) {
        super(bounded, alphaState);
        this.bounded = bounded;
        this.radius = radius;
        this.colorState = colorState;
        this.alphaState = alphaState;
        this.view = view;
        // Null means no host view is bound to this node right now.
        this.rippleInstance = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.visible = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.lastSize = 0L;
        this.radiusPx = -1;
        this.invalidator = new NodeCallback(0, this);
    }

    @Override
    public final void addRipple(@NotNull InteractionEvent.Press params) {
        // The container is searched for only while no host is cached.
        RippleContainer host = this.host;
        if (host == null) {
            host = ComposerUpdater.findContainer(this.view);
            this.host = host;
        }
        RippleHostView ripple = host.getRippleHost(this);
        ripple.addRipple(params, this.bounded, this.lastSize, this.radiusPx,
                ((ColorUtils) this.colorState.getValue()).value,
                ((RippleAlpha) this.alphaState.getValue()).pressedAlpha, this.invalidator);
        ((MutableStateImpl) this.rippleInstance).setValue(ripple);
    }

    @Override
    public final void draw(@NotNull DrawContentScope contentScope) {
        CanvasDrawScope params = contentScope.drawScope;
        this.lastSize = params.getSize();
        float orOffset = this.radius;
        // Example: a fixed radius of 20 at density 2 gives radiusPx 40. With NaN, the offset
        // computed from the size is rounded instead.
        this.radiusPx = Float.isNaN(orOffset)
                ? LongCaster.roundToInt(OffsetSpacingKt.computeOffset(contentScope, this.bounded, params.getSize()))
                : params.roundToPx(orOffset);
        long color = ((ColorUtils) this.colorState.getValue()).value;
        float alpha = ((RippleAlpha) this.alphaState.getValue()).pressedAlpha;
        // Content is drawn first so the state layer and the ripple paint over it.
        contentScope.drawContent();
        // The state layer gets the unrounded radius in pixels, while the host view uses the
        // rounded radiusPx.
        stateLayer.drawStateLayer(contentScope, Float.isNaN(orOffset)
                ? OffsetSpacingKt.computeOffset(contentScope, this.isBounded, params.getSize())
                : contentScope.toPx(orOffset), color);
        DrawingCanvas drawingCanvas = params.drawContext.getCanvas();
        // The value is only read so that the draw observes this state
        ((Boolean) ((MutableStateImpl) this.visible).getValue()).booleanValue();
        RippleHostView ripple = (RippleHostView) ((MutableStateImpl) this.rippleInstance).getValue();
        // Null means no press since attach or the last reset, so only the content and the state
        // layer appear.
        if (ripple != null) {
            // Properties are refreshed on every draw, so a new size or colour reaches a ripple
            // that is already running.
            ripple.setRippleProperties(params.getSize(), this.radiusPx, color, alpha);
            ripple.draw(((AndroidDrawCanvas) drawingCanvas).nativeCanvas);
        }
    }

    @Override
    public final void removeRipple() {
        // This only clears the ripple; the host view stays bound to this node until detach or
        // reset.
        RippleHostView ripple = (RippleHostView) ((MutableStateImpl) this.rippleInstance).getValue();
        if (ripple != null) {
            ripple.removeRipple();
        }
    }

    @Override
    public final void onAttach() {}

    @Override
    public final void onDetach() {
        RippleContainer host = this.host;
        if (host != null) {
            // Clearing rippleInstance first stops later draws from using a host view that is about
            // to be handed back.
            onResetRippleHost();
            // Release the host view bound to this node back to the container
            RippleHostMap registry = host.registry;
            RippleHostView ripple = (RippleHostView) registry.indicationToHost.get(this);
            if (ripple != null) {
                ripple.disposeRipple();
                LinkedHashMap indicationToHost = registry.indicationToHost;
                RippleHostView mapped = (RippleHostView) indicationToHost.get(this);
                // The reverse entry is removed before the forward one, so the freed host view is
                // left with no stale owner in either map.
                if (mapped != null) {
                    registry.hostToIndication.remove(mapped);
                }
                indicationToHost.remove(this);
                // The disposed host view goes into the pool for reuse.
                host.unusedHosts.add(ripple);
            }
        }
    }

    @Override
    public final void onResetRippleHost() {
        ((MutableStateImpl) this.rippleInstance).setValue(null);
    }

    @Override
    public final void onReset() {
        RippleContainer host = this.host;
        // Same release sequence as onDetach. The cached host is kept, so a later press asks the
        // same container for a host view again.
        if (host != null) {
            onResetRippleHost();
            RippleHostMap registry = host.registry;
            RippleHostView ripple = (RippleHostView) registry.indicationToHost.get(this);
            if (ripple != null) {
                ripple.disposeRipple();
                LinkedHashMap indicationToHost = registry.indicationToHost;
                RippleHostView mapped = (RippleHostView) indicationToHost.get(this);
                if (mapped != null) {
                    registry.hostToIndication.remove(mapped);
                }
                indicationToHost.remove(this);
                host.unusedHosts.add(ripple);
            }
        }
    }
}
