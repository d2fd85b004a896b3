/*
 * Immutable record of one scroll-capture candidate: the semantics node, its depth, its viewport
 * bounds and its layout coordinates.
 */
package com;

import androidx.compose.ui.semantics.SemanticsNode;

import org.jetbrains.annotations.NotNull;

public final class ScrollCaptureCandidate {

    @NotNull
    public final androidx.compose.ui.node.n coordinates;
    public final int depth;

    @NotNull
    public final SemanticsNode node;

    @NotNull
    public final BoundsRect viewportBounds;

    public ScrollCaptureCandidate(@NotNull SemanticsNode semanticsNode, int i, @NotNull BoundsRect boundsRect, @NotNull androidx.compose.ui.node.n nVar) {
        this.node = semanticsNode;
        this.depth = i;
        this.viewportBounds = boundsRect;
        this.coordinates = nVar;
    }

    @Override
    @NotNull
    public final String toString() {
        // The printed label for viewportBounds is viewportBoundsInWindow; anything reading this
        // text must match the label, not the field name.
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ')';
    }
}
