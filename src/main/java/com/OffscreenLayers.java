/*
 * Creates a new RenderNode under a fixed debug name for an offscreen layer.
 */
package com;

import android.graphics.RenderNode;

public final class OffscreenLayers {

    public static RenderNode createLayerNode() {
        return new RenderNode("OffscreenLayer.main");
    }
}
