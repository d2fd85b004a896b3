/*
 * Exposes a video encoder's size, alignment and bitrate limits for a MIME type. The static create
 * looks up codec info in a shared LRU cache keyed by MIME type. On a miss it briefly creates an
 * encoder just to read its info, caches that info and releases the codec. The constructor then
 * takes the video capabilities from the parent's codec capabilities, and the getters delegate to
 * them.
 */
package com;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.util.LruCache;
import android.util.Range;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Objects;

public final class VideoEncoderCapabilities extends CodecCapabilitiesHolder implements VideoCapabilities {
    @NonNull
    public static final VideoEncoderInfoFinder cache = new VideoEncoderInfoFinder();
    public final MediaCodecInfo.VideoCapabilities capabilities2;

    public VideoEncoderCapabilities(@NonNull MediaCodecInfo mediaCodecInfo, @NonNull String str) throws DataLoadException {
        super(mediaCodecInfo, str);
        MediaCodecInfo.VideoCapabilities videoCapabilities = this.capabilities.getVideoCapabilities();
        // A codec without video capabilities fails here with a NullPointerException, so no object
        // is built with a null capabilities2.
        Objects.requireNonNull(videoCapabilities);
        this.capabilities2 = videoCapabilities;
    }

    @NonNull
    public static VideoEncoderCapabilities create(@NonNull EncoderConfig encoderConfig) throws DataLoadException {
        // The config must be a VideoEncoderConfig; any other EncoderConfig fails this cast.
        VideoEncoderConfig config = (VideoEncoderConfig) encoderConfig;
        String str = config.mimeType;
        LruCache<String, MediaCodecInfo> codecInfos = CodecInfoCache.byMimeType;
        MediaCodecInfo mediaCodecInfo;
        // The lock covers only the single get and the single put, not the whole lookup. Two
        // threads that miss at once may each create an encoder and both store the info, and the
        // later put replaces the earlier one.
        synchronized (codecInfos) {
            mediaCodecInfo = codecInfos.get(str);
        }
        if (mediaCodecInfo == null) {
            MediaCodec mediaCodec = null;
            try {
                try {
                    mediaCodec = MediaCodec.createEncoderByType(str);
                } catch (IOException | IllegalArgumentException e) {
                    // Either failure from creating the encoder reaches the caller as a
                    // DataLoadException.
                    throw new DataLoadException(e);
                }
                mediaCodecInfo = mediaCodec.getCodecInfo();
                synchronized (codecInfos) {
                    codecInfos.put(str, mediaCodecInfo);
                }
            } finally {
                // The codec exists only to read its info, so it is released whether or not the
                // lookup and caching succeed.
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            }
        }
        // config.mimeType is the same string as str, the cache key.
        return new VideoEncoderCapabilities(mediaCodecInfo, config.mimeType);
    }

    @Override // com.VideoCapabilities
    @NonNull
    public final Range<Integer> getBitrateRange() {
        return this.capabilities2.getBitrateRange();
    }

    @Override // com.VideoCapabilities
    public final int getHeightAlignment() {
        return this.capabilities2.getHeightAlignment();
    }

    @Override // com.VideoCapabilities
    @NonNull
    public final Range<Integer> getSupportedHeights() {
        return this.capabilities2.getSupportedHeights();
    }

    @Override // com.VideoCapabilities
    @NonNull
    public final Range<Integer> getSupportedHeightsFor(int i) {
        try {
            return this.capabilities2.getSupportedHeightsFor(i);
        } catch (Throwable th) {
            // IllegalArgumentException passes through unchanged, and any other throwable from the
            // platform is wrapped in one, so callers need to catch only that type.
            if (th instanceof IllegalArgumentException) {
                throw ((IllegalArgumentException) th);
            }
            throw new IllegalArgumentException(th);
        }
    }

    @Override // com.VideoCapabilities
    @NonNull
    public final Range<Integer> getSupportedWidths() {
        return this.capabilities2.getSupportedWidths();
    }

    @Override // com.VideoCapabilities
    @NonNull
    public final Range<Integer> getSupportedWidthsFor(int i) {
        try {
            return this.capabilities2.getSupportedWidthsFor(i);
        } catch (Throwable th) {
            // Same wrapping as for heights, so only IllegalArgumentException reaches the caller.
            if (th instanceof IllegalArgumentException) {
                throw ((IllegalArgumentException) th);
            }
            throw new IllegalArgumentException(th);
        }
    }

    @Override // com.VideoCapabilities
    public final int getWidthAlignment() {
        return this.capabilities2.getWidthAlignment();
    }

    @Override // com.VideoCapabilities
    public final boolean isSizeAligned() {
        // Always reports true, without consulting the codec.
        return true;
    }

    @Override // com.VideoCapabilities
    public final boolean isSizeSupported(int i, int i2) {
        return this.capabilities2.isSizeSupported(i, i2);
    }
}
