/*
 * Static wrappers around newer Android platform builders: a blur render effect, a fixed player
 * name on playback metrics, and flags on content info.
 */
package com;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.media.metrics.PlaybackMetrics;
import android.view.ContentInfo;

public final class PlatformHelpers {

    public static RenderEffect createBlur(float radiusX, float radiusY, RenderEffect renderEffect) {
        // CLAMP tile mode repeats the edge pixels beyond the bounds while blurring.
        return RenderEffect.createBlurEffect(radiusX, radiusY, renderEffect, Shader.TileMode.CLAMP);
    }

    public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static void withFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }


}
