/*
 * Static helpers that create an audio-focus request builder for a focus gain and set a
 * static-layout builder's justification mode.
 */
package com;

import android.media.AudioFocusRequest;
import android.text.StaticLayout;

public final class AudioTextCompat {
    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static void applyJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }
}
