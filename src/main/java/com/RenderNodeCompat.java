/*
 * Static helper that sets the Y-axis rotation of an Android RenderNode to the given value.
 */
package com;

import android.graphics.RenderNode;

public final class RenderNodeCompat {
    public static void applyRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }
}
