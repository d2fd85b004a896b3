/*
 * Wraps another encoder profiles provider. When the camera quirks include
 * StretchedVideoResolutionQuirk, it rewrites the video sizes of three quality levels to fixed 4:3
 * sizes. Both getAll and hasProfile go through getStretchedProfiles, which computes each quality's
 * result once and caches it, including a null result.
 */
package com;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.Quirks;
import androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class StretchedEncoderProfilesProvider implements EncoderProfilesProvider {
    /**
     * Maps each quality to its computed profiles. A null value is stored too, so a quality with no
     * profile is also worked out only once.
     */
    @NonNull
    public final HashMap cache;
    @NonNull
    public final EncoderProfilesProvider delegate;
    @NonNull
    public final Quirks quirks;

    @Override
    public final EncoderProfilesProxy getAll(int quality) {
        return getStretchedProfiles(quality);
    }

    @Override
    public final boolean hasProfile(int quality) {
        if (!this.delegate.hasProfile(quality)) {
            return false;
        }
        // A quality the delegate does have can still be reported as missing when stretching leaves
        // no video profiles.
        return getStretchedProfiles(quality) != null;
    }

    public final EncoderProfilesProxy getStretchedProfiles(int quality) {
        EncoderProfilesProxy encoderProfilesProxy;
        Size size;
        // This uses containsKey rather than a null check, so a cached null answer is returned
        // without being recomputed.
        if (this.cache.containsKey(Integer.valueOf(quality))) {
            return (EncoderProfilesProxy) this.cache.get(Integer.valueOf(quality));
        }
        if (!this.delegate.hasProfile(quality)) {
            encoderProfilesProxy = null;
        } else {
            EncoderProfilesProxy all = this.delegate.getAll(quality);
            Objects.requireNonNull(all);
            // The first non-null quirk decides the size: quality 4 becomes 640x480, 5 becomes
            // 960x720, and 6 becomes 1440x1080. Any other quality leaves size null, so the
            // delegate's profiles pass through unchanged.
            Iterator it = this.quirks.getAll(StretchedVideoResolutionQuirk.class).iterator();
            while (true) {
                if (!it.hasNext()) {
                    size = null;
                    break;
                }
                StretchedVideoResolutionQuirk quirk = (StretchedVideoResolutionQuirk) it.next();
                if (quirk == null) {
                    continue;
                } else if (quality == 4) {
                    size = new Size(640, 480);
                    break;
                } else if (quality == 5) {
                    size = new Size(960, 720);
                    break;
                } else if (quality == 6) {
                    size = new Size(1440, 1080);
                    break;
                }
            }
            if (size == null) {
                encoderProfilesProxy = all;
            } else {
                ArrayList arrayList = new ArrayList();
                Iterator<EncoderProfilesProxy.VideoProfileProxy> it2 = all.getVideoProfiles().iterator();
                while (it2.hasNext()) {
                    EncoderProfilesProxy.VideoProfileProxy videoProfile = it2.next();
                    // Each rebuilt profile keeps the codec, media type, bitrate, frame rate,
                    // profile, bit depth, chroma subsampling and HDR format. Only the width and
                    // height are replaced; for example, a quality 5 profile comes out at 960x720.
                    arrayList.add(EncoderProfilesProxy.VideoProfileProxy.create(videoProfile.getCodec(), videoProfile.getMediaType(), videoProfile.getBitrate(), videoProfile.getFrameRate(), size.getWidth(), size.getHeight(), videoProfile.getProfile(), videoProfile.getBitDepth(), videoProfile.getChromaSubsampling(), videoProfile.getHdrFormat()));
                }
                // The audio profiles, default duration and recommended file format are carried
                // over unchanged. An empty video list gives null, which is then cached.
                encoderProfilesProxy = arrayList.isEmpty() ? null : EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(all.getDefaultDurationSeconds(), all.getRecommendedFileFormat(), all.getAudioProfiles(), arrayList);
            }
        }
        this.cache.put(Integer.valueOf(quality), encoderProfilesProxy);
        return encoderProfilesProxy;
    }

    public StretchedEncoderProfilesProvider(@NonNull EncoderProfilesProvider encoderProfilesProvider, @NonNull Quirks quirks) {
        this.cache = new HashMap();
        this.delegate = encoderProfilesProvider;
        this.quirks = quirks;
    }
}
