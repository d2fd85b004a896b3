/*
 * Creates a new RenderNode named "graphicsLayer" on each call.
 */
package com;

import android.graphics.RenderNode;

public final class RenderNodeFactory {

    public static RenderNode createGraphicsLayer() {
        return new RenderNode("graphicsLayer");
    }
}
