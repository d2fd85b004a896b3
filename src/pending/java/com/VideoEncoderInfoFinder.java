/*
 * Maps a VideoMediaSpec to encoder info built from its encoder capabilities; when loading fails
 * with DataLoadException it logs a warning and returns null instead of throwing.
 */
package com;

import androidx.camera.core.Logger;

public final class VideoEncoderInfoFinder implements ResultMapper4 {
    public VideoEncoderInfoFinder() {
    }

    @Override
    public final Object apply(Object obj) {
        VideoMediaSpec mediaSpec = (VideoMediaSpec) obj;
        try {
            return EncoderInfoFactory.create(VideoEncoderCapabilities.create(mediaSpec), null);
        } catch (DataLoadException e) {
            Logger.w("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
            return null;
        }
    }
}
