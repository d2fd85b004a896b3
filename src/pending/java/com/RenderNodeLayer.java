/*
 * Implements a graphics layer on an android.graphics.RenderNode. Each setter stores its value in a
 * field and pushes it to the node, so the getters answer from the fields without querying the
 * node. Drawing has two phases: record replays a DrawBlock into the node's display list through
 * the shared canvas holder and draw state, and draw plays that list onto an AndroidDrawCanvas.
 * Clipping and compositing are derived: updateClipping turns clip and hasOutline into bounds or
 * outline clipping, and updateCompositingStrategy picks the node's layer mode from
 * compositingStrategy, blendMode and renderEffect.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class RenderNodeLayer implements LayerRenderer {
    /**
     * Created lazily by setBlendMode or clearColorFilter and handed to the node each time a
     * compositing strategy is applied; null until then.
     */
    public Paint paint;
    public Matrix matrix;
    /**
     * True when the last setOutline got a non-null outline; together with clip, it decides which
     * kind of clipping updateClipping turns on.
     */
    public boolean hasOutline;
    public float translationX;
    public float translationY;
    public float shadowElevation;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public boolean clip;
    /**
     * These two fields hold the last clip values pushed to the node, so updateClipping calls the
     * node only when a value changes.
     */
    public boolean clipToBounds;
    public boolean clipToOutline;
    public LayerRenderEffect renderEffect;
    @NotNull
    public final CanvasHolder canvasHolder;
    @NotNull
    public final CanvasState drawScope;
    @NotNull
    public final RenderNode renderNode;
    /**
     * Set by setPosition and handed to the draw context in record; it stays 0L until the first
     * setPosition.
     */
    public long size;
    public float alpha;
    /**
     * 3 is the only blend mode that updateCompositingStrategy accepts without forcing strategy 1.
     */
    public int blendMode;
    public float scaleX;
    public float scaleY;
    public long ambientShadowColor;
    public long spotShadowColor;
    public float cameraDistance;
    public int compositingStrategy;

    /**
     * Only clip-to-bounds (off) and compositing strategy 0 are written to the node here. The other
     * defaults, such as alpha 1, scale 1 and camera distance 8, live only in the fields until
     * their setters run.
     */
    public RenderNodeLayer() {
        CanvasHolder holder = new CanvasHolder();
        CanvasState state = new CanvasState();
        canvasHolder = holder;
        drawScope = state;
        renderNode = RenderNodeFactory.create();
        size = 0L;
        RenderNodeUtils.disableClipToBounds(renderNode);
        // paint is still null at this point, so strategy 0 is applied without a paint.
        applyCompositingStrategy(renderNode, 0);
        alpha = 1.0F;
        blendMode = 3;
        scaleX = 1.0F;
        scaleY = 1.0F;
        spotShadowColor = ambientShadowColor = PackedColor.BLACK;
        cameraDistance = 8.0F;
        compositingStrategy = 0;
    }

    @Override
    public final void setTranslationX(float translationX) {
        this.translationX = translationX;
        RenderNodeTranslationX.set(renderNode, translationX);
    }

    @Override
    public final LayerRenderEffect getRenderEffect() {
        return renderEffect;
    }

    @Override
    public final void discardDisplayList() {
        // Frees the node's recorded display list; draw has nothing new to show until the next
        // record.
        renderNode.discardDisplayList();
    }

    @Override
    public final int getCompositingStrategy() {
        return compositingStrategy;
    }

    /**
     * Always null: this class keeps no color filter in a field, even after clearColorFilter.
     */
    @Override
    public final LayerColorFilter getColorFilter() {
        return null;
    }

    @Override
    public final float getRotationY() {
        return rotationY;
    }

    @Override
    public final boolean hasDisplayList() {
        return renderNode.hasDisplayList();
    }

    @Override
    public final float getRotationZ() {
        return rotationZ;
    }

    @Override
    public final long getAmbientShadowColor() {
        return ambientShadowColor;
    }

    @Override
    public final long getSpotShadowColor() {
        return spotShadowColor;
    }

    @Override
    public final float getCameraDistance() {
        return cameraDistance;
    }

    /**
     * The canvas must be an AndroidDrawCanvas or the cast throws. What gets drawn is whatever the
     * last record left in the node.
     */
    @Override
    public final void draw(@NotNull DrawCanvas canvas) {
        Canvas emptyCanvas = CanvasSupport.EMPTY_CANVAS;
        ((AndroidDrawCanvas) canvas).internalCanvas.drawRenderNode(renderNode);
    }

    @Override
    @NotNull
    public final Matrix calculateMatrix() {
        // The matrix is allocated once and refilled from the node on each call, so every call
        // returns the same object; a caller that keeps it must copy it.
        Matrix matrix = this.matrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrix = matrix;
        }
        renderNode.getMatrix(matrix);
        return matrix;
    }

    @Override
    public final int getBlendMode() {
        return blendMode;
    }

    @Override
    public final float getScaleX() {
        return scaleX;
    }

    /**
     * A null outline clears hasOutline. Clipping is recomputed because clip switches between
     * outline and bounds on that flag.
     */
    @Override
    public final void setOutline(Outline outline, long outlineSize) {
        RenderNodeOutline.set(renderNode, outline);
        hasOutline = outline != null;
        updateClipping();
    }

    @Override
    public final void setPivotOffset(long pivotOffset) {
        // The mask clears the sign bit of both packed halves before the comparison with the
        // unspecified marker.
        if ((0x7fffffff7fffffffL & pivotOffset) == 9205357640488583168L) {
            // An unspecified offset resets the pivot.
            RenderNodePivot.reset(renderNode);
            return;
        }
        // The high 32 bits hold x's float bits and the low 32 hold y's. For example, x=1.0f and
        // y=2.0f pack as 0x3F80000040000000, which splits into 0x3F800000 (1.0f) and 0x40000000
        // (2.0f).
        RenderNodePivotX.set(renderNode, Float.intBitsToFloat((int) (pivotOffset >> 32)));
        RenderNodePivotY.set(renderNode, Float.intBitsToFloat((int) (pivotOffset & 0xffffffffL)));
    }

    @Override
    public final float getTranslationY() {
        return translationY;
    }

    @Override
    public final void record(@NotNull ScreenDensity density, @NotNull LayoutDir layoutDirection, @NotNull DrawingLayer layer, @NotNull DrawBlock block) {
        CanvasState drawScope = this.drawScope;
        // Recording begins before the try and endRecording sits in finally, so the node leaves
        // recording mode even if block throws.
        RecordingCanvas canvas = renderNode.beginRecording();
        try {
            CanvasHolder holder = canvasHolder;
            AndroidDrawCanvas androidCanvas = holder.androidCanvas;
            // The holder canvas's previous target is saved here and restored after block, so the
            // holder can serve the next record.
            Canvas previousCanvas = androidCanvas.internalCanvas;
            androidCanvas.internalCanvas = canvas;
            // The draw context receives this call's density, direction and layer, the size from
            // the last setPosition, and the borrowed canvas, so block draws into the node.
            CanvasState.DrawContext drawContext = drawScope.drawContext;
            drawContext.setDensity(density);
            drawContext.setLayoutDirection(layoutDirection);
            drawContext.graphicsLayer = layer;
            drawContext.setSize(size);
            drawContext.setCanvas(androidCanvas);
            block.invoke(drawScope);
            holder.androidCanvas.internalCanvas = previousCanvas;
        } finally {
            renderNode.endRecording();
        }
    }

    @Override
    public final void setPosition(long size, int x, int y) {
        // size packs width in the high 32 bits and height in the low 32. For example,
        // size=(100<<32)|50 with x=10 and y=20 gives left 10, top 20, right 110 and bottom 70.
        RenderNodePosition.set(renderNode, x, y, (int) (size >> 32) + x, (int) (0xffffffffL & size) + y);
        this.size = SizeConversions.toSize(size);
    }

    @Override
    public final float getTranslationX() {
        return translationX;
    }

    @Override
    public final float getRotationX() {
        return rotationX;
    }

    @Override
    public final void setCompositingStrategy(int compositingStrategy) {
        // The requested value is stored as given, and getCompositingStrategy returns it, even when
        // blendMode or renderEffect make updateCompositingStrategy apply 1 instead.
        this.compositingStrategy = compositingStrategy;
        updateCompositingStrategy();
    }

    @Override
    public final float getShadowElevation() {
        return shadowElevation;
    }

    @Override
    public final float getScaleY() {
        return scaleY;
    }

    /**
     * clip with an outline clips to the outline, clip without one clips to the bounds, and no clip
     * turns both off; the two are never on together.
     */
    public final void updateClipping() {
        boolean clip = this.clip;
        boolean clipToOutline = false;
        boolean clipToBounds;
        if (clip && !hasOutline) {
            clipToBounds = true;
        } else {
            clipToBounds = false;
        }
        if (clip && hasOutline) {
            clipToOutline = true;
        }
        if (clipToBounds != this.clipToBounds) {
            this.clipToBounds = clipToBounds;
            RenderNodeClipToBounds.set(renderNode, clipToBounds);
        }
        if (clipToOutline != this.clipToOutline) {
            this.clipToOutline = clipToOutline;
            RenderNodeClipToOutline.set(renderNode, clipToOutline);
        }
    }

    // 1 renders into an offscreen layer, 2 modulates alpha without one.
    public final void applyCompositingStrategy(RenderNode node, int strategy) {
        if (strategy == 1) {
            CompositingLayerOn.apply(node, paint);
            OverlappingRenderingOn.apply(node);
            return;
        }
        if (strategy == 2) {
            CompositingLayerOff.apply(node, paint);
            OverlappingRenderingOff.apply(node);
            return;
        }
        // Any strategy other than 1 or 2, including the default 0, gets no compositing layer but
        // keeps overlapping rendering on.
        CompositingLayerOff.apply(node, paint);
        OverlappingRenderingOn.apply(node);
    }

    // A non-default blend mode or a render effect forces an offscreen layer.
    public final void updateCompositingStrategy() {
        int strategy = this.compositingStrategy;
        // For example, strategy 2 with blendMode 3 and no effect is applied as 2. After
        // setBlendMode(5) the same layer is applied as 1, while getCompositingStrategy still
        // returns 2.
        if (strategy == 1 || blendMode != 3 || renderEffect != null) {
            applyCompositingStrategy(renderNode, 1);
            return;
        }
        applyCompositingStrategy(renderNode, strategy);
    }

    @Override
    public final void setTranslationY(float translationY) {
        this.translationY = translationY;
        RenderNodeTranslationY.set(renderNode, translationY);
    }

    @Override
    public final void setBlendMode(int blendMode) {
        this.blendMode = blendMode;
        Paint paint = this.paint;
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        paint.setBlendMode(BlendModes.toAndroidBlendMode(blendMode));
        // Re-applying the strategy hands the updated paint to the node again.
        updateCompositingStrategy();
    }

    @Override
    public final void setAmbientShadowColor(long ambientShadowColor) {
        this.ambientShadowColor = ambientShadowColor;
        // The packed long color is converted to the ARGB int the node takes, and the long is kept
        // for the getter.
        RenderNodeAmbientShadow.set(renderNode, ColorConversions.toArgb(ambientShadowColor));
    }

    @Override
    public final void clearColorFilter() {
        Paint paint = this.paint;
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        paint.setColorFilter(null);
        updateCompositingStrategy();
    }

    @Override
    public final void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        RenderNodeScaleX.set(renderNode, scaleX);
    }

    @Override
    public final void setClip(boolean clip) {
        this.clip = clip;
        updateClipping();
    }

    @Override
    public final void setSpotShadowColor(long spotShadowColor) {
        this.spotShadowColor = spotShadowColor;
        RenderNodeSpotShadow.set(renderNode, ColorConversions.toArgb(spotShadowColor));
    }

    @Override
    public final float getAlpha() {
        return alpha;
    }

    @Override
    public final void setCameraDistance(float cameraDistance) {
        this.cameraDistance = cameraDistance;
        RenderNodeCameraDistance.set(renderNode, cameraDistance);
    }

    @Override
    public final void setRotationX(float rotationX) {
        this.rotationX = rotationX;
        RenderNodeRotationX.set(renderNode, rotationX);
    }

    @Override
    public final void setRotationY(float rotationY) {
        this.rotationY = rotationY;
        RenderNodeRotationY.set(renderNode, rotationY);
    }

    @Override
    public final void setShadowElevation(float shadowElevation) {
        this.shadowElevation = shadowElevation;
        RenderNodeElevation.set(renderNode, shadowElevation);
    }

    @Override
    public final void setRotationZ(float rotationZ) {
        this.rotationZ = rotationZ;
        RenderNodeRotationZ.set(renderNode, rotationZ);
    }

    @Override
    public final void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        RenderNodeScaleY.set(renderNode, scaleY);
    }

    @Override
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
        RenderNodeAlpha.set(renderNode, alpha);
    }

    @Override
    public final void setRenderEffect(LayerRenderEffect renderEffect) {
        this.renderEffect = renderEffect;
        // The node accepts a render effect only from API 31. On older versions the value is only
        // stored, and it still makes updateCompositingStrategy choose 1 the next time that method
        // runs.
        if (Build.VERSION.SDK_INT >= 31) {
            RenderNodeRenderEffect.set(renderNode, renderEffect != null ? renderEffect.asAndroidRenderEffect() : null);
        }
    }
}
