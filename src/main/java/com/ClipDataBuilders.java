/*
 * Wraps a ClipData and a source value in a new ContentInfo.Builder for the caller to configure and
 * build.
 */
package com;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ClipDataBuilders {
    public static ContentInfo.Builder createBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }
}
