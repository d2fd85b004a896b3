/*
 * Sets the camera distance of an Android RenderNode in one static call.
 */
package com;

import android.graphics.RenderNode;

public final class RenderNodeHelper {
    public static void applyCameraDistance(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }
}
