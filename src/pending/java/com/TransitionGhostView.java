/*
 * Stands in for a target view during a transition. While attached, it hides the target through
 * transition visibility, tags the target with itself, and draws the target into its own canvas
 * using the stored matrix. A pre-draw listener on the target invalidates the ghost on each frame.
 * Once attachView has recorded a view and its parent, the listener ends that view's transition on
 * the next pre-draw and clears both. On detach, the ghost removes the listener, restores
 * visibility and clears the tag. setVisibility keeps the target's visibility opposite to the
 * ghost's while this ghost owns the tag.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.pellaza.pa.markets.R;

public final class TransitionGhostView extends ViewGroup implements ViewHost {
    public final View ghostTarget;
    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override // android.view.ViewTreeObserver.OnPreDrawListener
        public final boolean onPreDraw() {
            TransitionGhostView ghostView = TransitionGhostView.this;
            ghostView.postInvalidateOnAnimation();
            ViewGroup viewGroup = ghostView.transitionParent;
            // Both fields are cleared after the call, so endViewTransition runs once per
            // attachView and not on later frames.
            if (viewGroup != null && ghostView.transitioningView != null) {
                viewGroup.endViewTransition(ghostView.transitioningView);
                ghostView.transitionParent.postInvalidateOnAnimation();
                ghostView.transitionParent = null;
                ghostView.transitioningView = null;
            }
            return true;
        }
    };
    public int savedVisibility;
    public View transitioningView;
    public ViewGroup transitionParent;
    /**
     * Stays null until it is set; onDraw passes it to Canvas.setMatrix, which treats null as the
     * identity matrix.
     */
    public Matrix matrix = null;
    public static final int DEFAULT_TAG = 0;

    public TransitionGhostView(View view) {
        super(view.getContext());
        this.ghostTarget = view;
        setWillNotDraw(false);
        setClipChildren(false);
        // 2 is View.LAYER_TYPE_HARDWARE, so the ghost is drawn through a hardware layer.
        setLayerType(2, null);
    }

    @Override // com.ViewHost
    public final void attachView(View view, ViewGroup viewGroup) {
        this.transitionParent = viewGroup;
        this.transitioningView = view;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        View view = this.ghostTarget;
        view.setTag(R.id.ghost_view, this);
        view.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        // 4 is View.INVISIBLE, so the target keeps its layout space but its parent stops drawing
        // it, and only the ghost shows it.
        ViewVisibilities.setTransitionVisibility(view, 4);
        if (view.getParent() != null) {
            ((View) view.getParent()).invalidate();
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onDetachedFromWindow() {
        View view = this.ghostTarget;
        view.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        ViewVisibilities.setTransitionVisibility(view, 0);
        view.setTag(R.id.ghost_view, null);
        // The parent is invalidated after visibility and tag are restored, so it draws the target
        // in its own place again.
        if (view.getParent() != null) {
            ((View) view.getParent()).invalidate();
        }
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onDraw(@NonNull Canvas canvas) {
        CanvasLayers.setDrawingMode(canvas, true);
        canvas.setMatrix(this.matrix);
        View view = this.ghostTarget;
        // The target is briefly made VISIBLE (0) so that invalidate is not skipped as it would be
        // for an invisible view. It is set back to INVISIBLE (4) before drawChild draws it into
        // the ghost.
        ViewVisibilities.setTransitionVisibility(view, 0);
        view.invalidate();
        ViewVisibilities.setTransitionVisibility(view, 4);
        drawChild(canvas, view, getDrawingTime());
        CanvasLayers.setDrawingMode(canvas, false);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override // android.view.View
    public final void setVisibility(int i) {
        super.setVisibility(i);
        View view = this.ghostTarget;
        // Only the ghost held in the target's tag may change the target's visibility. A visible
        // ghost (0) hides the target (4), and any other value shows it: for example,
        // setVisibility(8) makes the target visible again.
        if (((TransitionGhostView) view.getTag(R.id.ghost_view)) == this) {
            if (i == 0) {
                i = 4;
            } else {
                i = 0;
            }
            ViewVisibilities.setTransitionVisibility(view, i);
        }
    }
}
