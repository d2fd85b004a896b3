/*
 * Draw node that renders overscroll edge effects around its content using a lazily created
 * RenderNode. Each draw pushes the canvas size to the controller. An empty size draws the content
 * alone, and a software canvas finishes every edge effect and draws the content plainly. Otherwise
 * it sizes the node for the active axis and records into it each edge's "negation" effect and then
 * the edge effect itself. Each stretched edge's pull distance is copied into its negation effect,
 * and the content is recorded into the node by temporarily swapping the draw context's canvas. The
 * node is then drawn onto the real canvas, and the controller is invalidated when any edge effect
 * asks for another frame.
 */
package com;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

import org.jetbrains.annotations.NotNull;

public final class OverscrollEffectNode extends NodeBase implements ResultCallback4 {

    @NotNull
    public final OverscrollController animationState;

    @NotNull
    public final EdgeEffects edgeEffects;

    /**
     * Null until getRenderNode first runs; then the same node is reused across draws.
     */
    public RenderNode renderNode;

    public OverscrollEffectNode(@NotNull NodeHandle handle, @NotNull OverscrollController overscrollController, @NotNull EdgeEffects edgeEffects) {
        this.animationState = overscrollController;
        this.edgeEffects = edgeEffects;
        delegate(handle);
    }

    /**
     * Draws the effect rotated by f degrees about the canvas origin and restores the canvas to its
     * prior save count. An angle of exactly 0 skips the save and rotate. Returns EdgeEffect.draw's
     * result, which is true when the effect needs another frame.
     */
    public static boolean drawEdgeEffect(float f, EdgeEffect edgeEffect, Canvas canvas) {
        if (f == 0.0f) {
            return edgeEffect.draw(canvas);
        }
        int save = canvas.save();
        canvas.rotate(f);
        boolean drawn = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return drawn;
    }

    public final RenderNode getRenderNode() {
        RenderNode node = this.renderNode;
        if (node == null) {
            node = RenderNodeFactory.create();
            this.renderNode = node;
        }
        return node;
    }

    @Override
    public final void onResult(@NotNull ContentDrawScope contentDrawScope) {
        CanvasState canvasState = contentDrawScope.canvasState;
        // The controller gets the current size before any effect is drawn, so its edge effects are
        // sized for this frame.
        this.animationState.updateSize(canvasState.getSize());
        DrawingCanvas drawingCanvas = canvasState.context.getCanvas();
        Canvas emptyCanvas = CanvasFactory.emptyCanvas;
        Canvas nativeCanvas = ((AndroidCanvas) drawingCanvas).canvas;
        ((StateHolder4) this.animationState.invalidationState).getValue();
        // A zero-area canvas has nothing to stretch, so only the content is drawn.
        if (PackedSize.isEmpty(canvasState.getSize())) {
            contentDrawScope.drawContent();
            return;
        }
        // A RenderNode can only be drawn on a hardware-accelerated canvas. On a software canvas,
        // all eight effects are finished instead, so none stays active, and the content is drawn
        // without any effect.
        if (!nativeCanvas.isHardwareAccelerated()) {
            EdgeEffect top = this.edgeEffects.top;
            if (top != null) {
                top.finish();
            }
            EdgeEffect bottom = this.edgeEffects.bottom;
            if (bottom != null) {
                bottom.finish();
            }
            EdgeEffect left = this.edgeEffects.left;
            if (left != null) {
                left.finish();
            }
            EdgeEffect right = this.edgeEffects.right;
            if (right != null) {
                right.finish();
            }
            EdgeEffect topNegation = this.edgeEffects.topNegation;
            if (topNegation != null) {
                topNegation.finish();
            }
            EdgeEffect bottomNegation = this.edgeEffects.bottomNegation;
            if (bottomNegation != null) {
                bottomNegation.finish();
            }
            EdgeEffect leftNegation = this.edgeEffects.leftNegation;
            if (leftNegation != null) {
                leftNegation.finish();
            }
            EdgeEffect rightNegation = this.edgeEffects.rightNegation;
            if (rightNegation != null) {
                rightNegation.finish();
            }
            contentDrawScope.drawContent();
            return;
        }
        // Extra room in pixels that is added on the axis that is not being stretched, on both
        // sides.
        float offsetPx = contentDrawScope.toPx(OverscrollDimens.offset);
        // An axis counts as active when either of its edges is animating or either of its negation
        // effects is still stretched.
        boolean verticalActive = EdgeEffects.isAnimating(this.edgeEffects.top) || EdgeEffects.isStretched(this.edgeEffects.topNegation) || EdgeEffects.isAnimating(this.edgeEffects.bottom) || EdgeEffects.isStretched(this.edgeEffects.bottomNegation);
        boolean horizontalActive = EdgeEffects.isAnimating(this.edgeEffects.left) || EdgeEffects.isStretched(this.edgeEffects.leftNegation) || EdgeEffects.isAnimating(this.edgeEffects.right) || EdgeEffects.isStretched(this.edgeEffects.rightNegation);
        // Both axes active: the node matches the canvas. Vertical only: the node is 2 × offset
        // wider, e.g. width 1080 and offset 10.4px (rounded to 10) give 1100. Horizontal only: the
        // node is 2 × offset taller. Neither active: the content is drawn directly and no node is
        // used.
        if (verticalActive && horizontalActive) {
            RenderNodeOps.setSize(getRenderNode(), nativeCanvas.getWidth(), nativeCanvas.getHeight());
        } else if (verticalActive) {
            RenderNode node = getRenderNode();
            RenderNodeOps.setSize(node, nativeCanvas.getWidth() + (MathUtils.roundToInt(offsetPx) * 2), nativeCanvas.getHeight());
        } else {
            if (!horizontalActive) {
                contentDrawScope.drawContent();
                return;
            }
            RenderNode node = getRenderNode();
            RenderNodeOps.setSize(node, nativeCanvas.getWidth(), nativeCanvas.getHeight() + (MathUtils.roundToInt(offsetPx) * 2));
        }
        // Recording order per edge is negation first, then the edge itself, going left, top,
        // right, bottom. Each negation effect is finished right after it is drawn, so it shows for
        // one frame at most.
        RecordingCanvas recordingCanvas = getRenderNode().beginRecording();
        if (EdgeEffects.isStretched(this.edgeEffects.leftNegation)) {
            EdgeEffect leftNegation = this.edgeEffects.leftNegation;
            if (leftNegation == null) {
                leftNegation = this.edgeEffects.createEdgeEffect(Orientation.Horizontal);
                this.edgeEffects.leftNegation = leftNegation;
            }
            // The left negation is drawn at 90° while the left edge uses 270°; the two effects
            // face opposite ways.
            drawEdgeEffect(90.0f, leftNegation, recordingCanvas);
            leftNegation.finish();
        }
        boolean needsInvalidate;
        if (EdgeEffects.isAnimating(this.edgeEffects.left)) {
            EdgeEffect left = this.edgeEffects.getOrCreateLeft();
            needsInvalidate = drawEdgeEffect(270.0f, left, recordingCanvas);
            if (EdgeEffects.isStretched(this.edgeEffects.left)) {
                // The displacement packs two floats into one long, with X in the high 32 bits and
                // Y in the low 32 bits; this takes Y.
                float displacementY = Float.intBitsToFloat((int) (this.animationState.getDisplacement() & 4294967295L));
                EdgeEffect leftNegation = this.edgeEffects.leftNegation;
                if (leftNegation == null) {
                    leftNegation = this.edgeEffects.createEdgeEffect(Orientation.Horizontal);
                    this.edgeEffects.leftNegation = leftNegation;
                }
                // On API 31 and later the left edge's current stretch distance is replayed into
                // its negation effect at the mirrored position 1 − y. Below 31 the distance is 0,
                // so onPull receives a zero delta.
                float distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectSupport.getDistance(left) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectSupport.onPullDistance(leftNegation, distance, 1 - displacementY);
                } else {
                    leftNegation.onPull(distance, 1 - displacementY);
                }
            }
        } else {
            needsInvalidate = false;
        }
        if (EdgeEffects.isStretched(this.edgeEffects.topNegation)) {
            EdgeEffect topNegation = this.edgeEffects.topNegation;
            if (topNegation == null) {
                topNegation = this.edgeEffects.createEdgeEffect(Orientation.Vertical);
                this.edgeEffects.topNegation = topNegation;
            }
            drawEdgeEffect(180.0f, topNegation, recordingCanvas);
            topNegation.finish();
        }
        // needsInvalidate is ORed across the left, top, right and bottom edges, so any single edge
        // still animating triggers an invalidation.
        if (EdgeEffects.isAnimating(this.edgeEffects.top)) {
            EdgeEffect top = this.edgeEffects.getOrCreateTop();
            if (drawEdgeEffect(0.0f, top, recordingCanvas) || needsInvalidate) {
                needsInvalidate = true;
            }
            if (EdgeEffects.isStretched(this.edgeEffects.top)) {
                // The top edge uses the X half (high 32 bits) of the displacement, unmirrored, as
                // its pull position.
                float displacementX = Float.intBitsToFloat((int) (this.animationState.getDisplacement() >> 32));
                EdgeEffect topNegation = this.edgeEffects.topNegation;
                if (topNegation == null) {
                    topNegation = this.edgeEffects.createEdgeEffect(Orientation.Vertical);
                    this.edgeEffects.topNegation = topNegation;
                }
                float distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectSupport.getDistance(top) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectSupport.onPullDistance(topNegation, distance, displacementX);
                } else {
                    topNegation.onPull(distance, displacementX);
                }
            }
        }
        if (EdgeEffects.isStretched(this.edgeEffects.rightNegation)) {
            EdgeEffect rightNegation = this.edgeEffects.rightNegation;
            if (rightNegation == null) {
                rightNegation = this.edgeEffects.createEdgeEffect(Orientation.Horizontal);
                this.edgeEffects.rightNegation = rightNegation;
            }
            drawEdgeEffect(270.0f, rightNegation, recordingCanvas);
            rightNegation.finish();
        }
        if (EdgeEffects.isAnimating(this.edgeEffects.right)) {
            EdgeEffect right = this.edgeEffects.getOrCreateRight();
            if (drawEdgeEffect(90.0f, right, recordingCanvas) || needsInvalidate) {
                needsInvalidate = true;
            }
            if (EdgeEffects.isStretched(this.edgeEffects.right)) {
                // The right edge uses the Y half unmirrored, whereas the left edge uses 1 − y.
                float displacementY = Float.intBitsToFloat((int) (this.animationState.getDisplacement() & 4294967295L));
                EdgeEffect rightNegation = this.edgeEffects.rightNegation;
                if (rightNegation == null) {
                    rightNegation = this.edgeEffects.createEdgeEffect(Orientation.Horizontal);
                    this.edgeEffects.rightNegation = rightNegation;
                }
                float distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectSupport.getDistance(right) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectSupport.onPullDistance(rightNegation, distance, displacementY);
                } else {
                    rightNegation.onPull(distance, displacementY);
                }
            }
        }
        if (EdgeEffects.isStretched(this.edgeEffects.bottomNegation)) {
            EdgeEffect bottomNegation = this.edgeEffects.bottomNegation;
            if (bottomNegation == null) {
                bottomNegation = this.edgeEffects.createEdgeEffect(Orientation.Vertical);
                this.edgeEffects.bottomNegation = bottomNegation;
            }
            drawEdgeEffect(0.0f, bottomNegation, recordingCanvas);
            bottomNegation.finish();
        }
        if (EdgeEffects.isAnimating(this.edgeEffects.bottom)) {
            EdgeEffect bottom = this.edgeEffects.getOrCreateBottom();
            if (drawEdgeEffect(180.0f, bottom, recordingCanvas) || needsInvalidate) {
                needsInvalidate = true;
            }
            if (EdgeEffects.isStretched(this.edgeEffects.bottom)) {
                // The bottom edge uses the X half of the displacement mirrored as 1 − x, the
                // counterpart of the top edge's x.
                float displacementX = Float.intBitsToFloat((int) (this.animationState.getDisplacement() >> 32));
                EdgeEffect bottomNegation = this.edgeEffects.bottomNegation;
                if (bottomNegation == null) {
                    bottomNegation = this.edgeEffects.createEdgeEffect(Orientation.Vertical);
                    this.edgeEffects.bottomNegation = bottomNegation;
                }
                float distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectSupport.getDistance(bottom) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectSupport.onPullDistance(bottomNegation, distance, 1 - displacementX);
                } else {
                    bottomNegation.onPull(distance, 1 - displacementX);
                }
            }
        }
        if (needsInvalidate) {
            this.animationState.invalidateOverscroll();
        }
        // Content is shifted only along an axis that is not active, matching the padding added to
        // the node. With vertical-only stretch, offsetX = offsetPx and offsetY = 0, so the content
        // sits centred in the widened node.
        float offsetX = horizontalActive ? 0.0f : offsetPx;
        float offsetY = verticalActive ? 0.0f : offsetPx;
        LayoutDirection layoutDirection = contentDrawScope.getLayoutDirection();
        AndroidCanvas androidCanvas = CanvasFactory.wrap(recordingCanvas);
        long size = canvasState.getSize();
        // The current density, direction, canvas, size and layer are saved before they are
        // overwritten. The finally block puts them back even if drawing throws.
        DensityScope previousDensity = canvasState.context.getDensity();
        LayoutDirection previousLayoutDirection = canvasState.context.getLayoutDirection();
        DrawingCanvas previousCanvas = canvasState.context.getCanvas();
        long previousSize = canvasState.context.getSize();
        CanvasState.CanvasStateScope context = canvasState.context;
        FrameRenderer previousLayer = context.layer;
        context.setDensity(contentDrawScope);
        context.setLayoutDirection(layoutDirection);
        // Pointing the draw context at the recording canvas makes drawContent record into the node
        // instead of the real canvas.
        context.setCanvas(androidCanvas);
        context.setSize(size);
        context.layer = null;
        androidCanvas.save();
        float translateX;
        float translateY;
        try {
            // The translation is undone after drawing. If drawContent throws, it is undone in the
            // catch block before rethrowing, so the shared transform is never left shifted.
            canvasState.context.transform.translate(offsetX, offsetY);
            try {
                contentDrawScope.drawContent();
            } catch (Throwable th) {
                canvasState.context.transform.translate(-offsetX, -offsetY);
                throw th;
            }
            translateX = -offsetX;
            translateY = -offsetY;
            canvasState.context.transform.translate(translateX, translateY);
        } finally {
            androidCanvas.restore();
            CanvasState.CanvasStateScope restoredContext = canvasState.context;
            restoredContext.setDensity(previousDensity);
            restoredContext.setLayoutDirection(previousLayoutDirection);
            restoredContext.setCanvas(previousCanvas);
            restoredContext.setSize(previousSize);
            restoredContext.layer = previousLayer;
        }
        // Must follow the recording started above, and must come before the node is drawn.
        getRenderNode().endRecording();
        int save = nativeCanvas.save();
        // Shifts by the negated content offset, so the padded node lands with its content at the
        // original position.
        nativeCanvas.translate(translateX, translateY);
        nativeCanvas.drawRenderNode(getRenderNode());
        nativeCanvas.restoreToCount(save);
    }
}
