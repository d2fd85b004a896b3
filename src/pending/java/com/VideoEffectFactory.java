/*
 * Builds an androidx.media3.effect.c from a boolean and a Context, and may throw
 * VideoProcessingException.
 */
package com;

import android.content.Context;

public interface VideoEffectFactory extends Marker11 {
    androidx.media3.effect.c createVideoEffect(boolean enabled, Context context) throws VideoProcessingException;
}
