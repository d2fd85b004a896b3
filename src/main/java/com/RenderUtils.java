/*
 * Static helpers that wrap three Android constructors or setters: a codec performance point from
 * width, height and frame rate, a new SurfaceControl transaction, and a RenderNode's X pivot.
 */
package com;

import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.view.SurfaceControl;

public final class RenderUtils {

  public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
    return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
  }

  public static SurfaceControl.Transaction createSurfaceTransaction() {
    return new SurfaceControl.Transaction();
  }

  public static void applyPivotX(RenderNode target, float pivot) {
    target.setPivotX(pivot);
  }
}
