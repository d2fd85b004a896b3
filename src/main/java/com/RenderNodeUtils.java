/*
 * Turns off clipping to bounds on the given RenderNode, so its drawing may extend past its bounds.
 */
package com;

import android.graphics.RenderNode;

public final class RenderNodeUtils {
    public static void disableClipToBounds(RenderNode node) {
        node.setClipToBounds(false);
    }
}
