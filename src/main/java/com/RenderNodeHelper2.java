/*
 * Passes the clip-to-bounds flag straight to the given RenderNode.
 */
package com;

import android.graphics.RenderNode;

public final class RenderNodeHelper2 {
    public static void setClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }
}
