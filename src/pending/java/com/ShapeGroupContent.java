/*
 * Represents a named group of child contents that is drawn, outlined and measured as one unit
 * under an optional animated transform. Children come from the model items. The first
 * PointPathKeyframeSet item, if any, drives a TransformAnimation whose changes invalidate the
 * drawable. draw, getPath and getBounds all overwrite the one transformMatrix field and walk
 * children from last to first. Key-path lookups pass through the group into its children.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeGroupContent implements DrawingContent, PathProvider, KeyframeAnimation.AnimationListener, KeyPathElement {
    /**
     * Filled on the first getPathContents call and never rebuilt, so later changes to contents are
     * not reflected.
     */
    public ArrayList cachedPathContents;
    public final Compositor.State compositorState = new Compositor.State();
    public final RectF bounds = new RectF();
    public final Compositor compositor = new Compositor();
    /**
     * Scratch matrix shared by draw, getPath and getBounds; their calls must not overlap.
     */
    public final Matrix transformMatrix = new Matrix();
    /**
     * Returned by every getPath call, which resets and refills this same instance.
     */
    public final Path path = new Path();
    public final RectF tempBounds = new RectF();
    public final String contentName;
    public final AnimationCallbackDrawable lottieDrawable;
    public final boolean isHidden;
    public final ArrayList contents;
    public TransformAnimation transform;

    public ShapeGroupContent(AnimationCallbackDrawable lottieDrawable, InterpolatorEvaluator layer, ShapeGroupModel model, Composition composition) {
        this(lottieDrawable, layer, model.name, model.hidden, contentsFromModel(lottieDrawable, layer, model.items, composition), findTransform(model.items));
    }

    private static ArrayList contentsFromModel(AnimationCallbackDrawable lottieDrawable, InterpolatorEvaluator layer, List<ContentModel> items, Composition composition) {
        ArrayList list = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            Content content = items.get(i).toContent(lottieDrawable, composition, layer);
            // Items whose toContent returns null are skipped, so the list can be shorter than the
            // model.
            if (content != null) {
                list.add(content);
            }
        }
        return list;
    }

    // Returns the first transform item of the group, or null when there is none.
    private static PointPathKeyframeSet findTransform(List<ContentModel> items) {
        for (int i = 0; i < items.size(); i++) {
            ContentModel item = items.get(i);
            if (item instanceof PointPathKeyframeSet) {
                return (PointPathKeyframeSet) item;
            }
        }
        return null;
    }

    public ShapeGroupContent(AnimationCallbackDrawable fg, InterpolatorEvaluator yx, String str, boolean z, ArrayList arrayList, PointPathKeyframeSet hi) {
        this.contentName = str;
        this.lottieDrawable = fg;
        this.isHidden = z;
        this.contents = arrayList;
        if (hi != null) {
            TransformAnimation transformAnimation = new TransformAnimation(hi);
            this.transform = transformAnimation;
            // Registering with the layer and adding this listener lets transform changes reach
            // onValueChanged, which invalidates the drawable.
            transformAnimation.addAnimationsTo(yx);
            this.transform.addListener(this);
        }
        ArrayList arrayList2 = new ArrayList<>();
        // Trim modifiers are gathered last to first, then visited from the end of that list, which
        // restores content order. For contents [A, T1, B, T2], T1 absorbs before T2, and each gets
        // an iterator starting past the last content.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            Object obj = arrayList.get(size);
            if (obj instanceof TrimPathModifier) {
                arrayList2.add((TrimPathModifier) obj);
            }
        }
        for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
            ((TrimPathModifier) arrayList2.get(size2)).absorbContent(arrayList.listIterator(arrayList.size()));
        }
    }

    @Override
    public final void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        // For an incoming list [X] and children [A, B], B receives ([X], [A]), then A receives
        // ([X, B], []).
        int size = this.contents.size() + list.size();
        ArrayList<Content> arrayList = new ArrayList<>(size);
        arrayList.addAll(list);
        for (int size2 = this.contents.size() - 1; size2 >= 0; size2--) {
            Content content = (Content) this.contents.get(size2);
            content.setContents(arrayList, this.contents.subList(0, size2));
            arrayList.add(content);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int alpha, AlphaLayer shadow) {
        if (this.isHidden) {
            return;
        }
        Matrix matrix2 = this.transformMatrix;
        matrix2.set(matrix);
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            matrix2.preConcat(transformAnimation.getMatrix());
            KeyframeAnimation<Integer, Integer> opacity = transformAnimation.opacity;
            // Scales alpha by the opacity percentage, or 100 without one; for example, opacity 50
            // and alpha 200 give 100. The int cast truncates.
            alpha = (int) ((opacity == null ? 100 : opacity.getValue().intValue()) / 100.0F * alpha / 255.0F * 255.0F);
        }
        // Draw into an offscreen layer when opacity is applied to layers and two or more children draw.
        boolean isolated = false;
        // Isolation also requires a non-null shadow to be passed in.
        if (shadow != null && this.lottieDrawable.applyOpacityToLayers) {
            int drawingCount = 0;
            for (int i = 0; i < this.contents.size(); i++) {
                if (this.contents.get(i) instanceof DrawingContent && ++drawingCount >= 2) {
                    isolated = true;
                    break;
                }
            }
        }
        // Isolated children draw at 255 because the group alpha goes into the compositor state
        // instead.
        int childAlpha = isolated ? 255 : alpha;
        Compositor compositor = this.compositor;
        if (isolated) {
            RectF rectF = this.bounds;
            rectF.set(0.0F, 0.0F, 0.0F, 0.0F);
            // Measured with the parent matrix; getBounds adds the transform itself and leaves
            // transformMatrix equal to matrix2.
            getBounds(rectF, matrix, true);
            Compositor.State state = this.compositorState;
            state.alpha = alpha;
            if (shadow != null) {
                // A fully transparent shadow is dropped. In every case the local shadow is cleared
                // so children do not draw it again.
                if (Color.alpha(shadow.color) > 0) {
                    state.shadow = shadow;
                } else {
                    state.shadow = null;
                }
                shadow = null;
            } else {
                state.shadow = null;
            }
            canvas = compositor.start(canvas, rectF, state);
        } else if (shadow != null) {
            // Children get a new AlphaLayer built from the shadow, with its alpha multiplied,
            // rather than the one passed in.
            AlphaLayer copy = new AlphaLayer(shadow);
            copy.multiplyAlpha(childAlpha);
            shadow = copy;
        }
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Object obj = this.contents.get(size);
            if (obj instanceof DrawingContent) {
                ((DrawingContent) obj).draw(canvas, matrix2, childAlpha, shadow);
            }
        }
        if (isolated) {
            compositor.finish();
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath nu, int i, ArrayList arrayList, KeyPath nu2) {
        String str2 = this.contentName;
        // A group named __container adds no key of its own but still forwards the lookup to its
        // children.
        if (nu.matches(i, str2) || "__container".equals(str2)) {
            if (!"__container".equals(str2)) {
                nu2 = new KeyPath(nu2);
                nu2.keys.add(str2);
                if (nu.resolves(i, str2)) {
                    KeyPath nu3 = new KeyPath(nu2);
                    nu3.resolvedElement = this;
                    arrayList.add(nu3);
                }
            }
            if (nu.shouldPropagate(i, str2)) {
                // Children are searched, in content order, at the depth the key path reports for
                // this name.
                int iB = nu.depthIncrement(i, str2) + i;
                for (int i2 = 0; i2 < this.contents.size(); i2++) {
                    Object obj = this.contents.get(i2);
                    if (obj instanceof KeyPathElement) {
                        ((KeyPathElement) obj).resolveKeyPath(nu, iB, arrayList, nu2);
                    }
                }
            }
        }
    }

    @Override
    public final Path getPath() {
        Matrix matrix = this.transformMatrix;
        // Only the group transform is applied, with no parent matrix.
        matrix.reset();
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            matrix.set(transformAnimation.getMatrix());
        }
        Path path = this.path;
        path.reset();
        if (this.isHidden) {
            return path;
        }
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Object obj = this.contents.get(size);
            if (obj instanceof PathProvider) {
                path.addPath(((PathProvider) obj).getPath(), matrix);
            }
        }
        return path;
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        Matrix matrix2 = this.transformMatrix;
        matrix2.set(matrix);
        TransformAnimation u = this.transform;
        if (u != null) {
            matrix2.preConcat(u.getMatrix());
        }
        RectF rectF2 = this.tempBounds;
        rectF2.set(0.0f, 0.0f, 0.0f, 0.0f);
        // rectF only grows by union, so callers must clear it first, as draw does.
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Object obj = this.contents.get(size);
            if (obj instanceof DrawingContent) {
                ((DrawingContent) obj).getBounds(rectF2, matrix2, z);
                rectF.union(rectF2);
            }
        }
    }

    @Override
    public final void addValueCallback(PropertyKey ht, Object obj) {
        TransformAnimation transformAnimation = this.transform;
        // Value callbacks reach only the transform; without one they are ignored.
        if (transformAnimation != null) {
            transformAnimation.applyValueCallback(ht, obj);
        }
    }

    public final List<PathProvider> getPathContents() {
        if (this.cachedPathContents == null) {
            this.cachedPathContents = new ArrayList<>();
            for (int i = 0; i < this.contents.size(); i++) {
                Object obj = this.contents.get(i);
                if (obj instanceof PathProvider) {
                    this.cachedPathContents.add((PathProvider) obj);
                }
            }
        }
        return this.cachedPathContents;
    }

    @Override
    public final String getName() {
        throw null;
    }
}
