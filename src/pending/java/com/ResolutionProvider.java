/*
 * Interface for looking up supported formats and video profiles for a dynamic range. Only the
 * format list has to be implemented; both profile lookups default to null.
 */
package com;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.DynamicRange;

import java.util.ArrayList;

public interface ResolutionProvider {

    @NonNull
    public static final ResolutionProvider EMPTY = new ResolutionProvider() {
        @Override
        @NonNull
        public final ArrayList getSupportedFormats(@NonNull DynamicRange dynamicRange) {
            return new ArrayList();
        }
    };

    @NonNull
    ArrayList getSupportedFormats(@NonNull DynamicRange dynamicRange);

    default VideoProfiles resolveForSize(@NonNull Size size, @NonNull DynamicRange dynamicRange) {
        return null;
    }

    default VideoProfiles resolveForQuality(@NonNull VideoQuality quality, @NonNull DynamicRange dynamicRange) {
        return null;
    }
}
