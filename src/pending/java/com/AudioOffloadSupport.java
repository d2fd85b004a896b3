/*
 * Asks the platform AudioManager whether an audio format with given attributes can be played with
 * offload, and turns the answer into an OffloadCapability. There are two static variants: a legacy
 * one built on the yes or no query, and a modern one built on the support-level query, which can
 * also report gapless support. The outer class only holds a context and a Boolean field that
 * starts null.
 */
package com;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

public final class AudioOffloadSupport {
  public Boolean offloadSupported;

  public final Context context;

  public AudioOffloadSupport(Context context) {
    this.context = context;
  }

  public static final class LegacyOffloadSupport {
    public static OffloadCapability getOffloadPreference(android.media.AudioFormat
        audioFormat, android.media.AudioAttributes audioAttributes, boolean isGaplessSupported) {
      boolean isOffloadSupported = AudioManager.isOffloadedPlaybackSupported(
          audioFormat, audioAttributes);
      if (!isOffloadSupported) {
        // An unsupported format returns the shared UNSUPPORTED value instead of building a new
        // one.
        return OffloadCapability.UNSUPPORTED;
      }
      OffloadCapability.Builder builder = new OffloadCapability.Builder();
      builder.formatSupported = true;
      // The gapless argument is stored as rapidOffload here, and gaplessSupported is left unset on
      // the builder.
      builder.rapidOffload = isGaplessSupported;
      return builder.build();
    }
  }

  public static final class ModernOffloadSupport {
    public static OffloadCapability getOffloadPreference(AudioFormat audioFormat,
        android.media.AudioAttributes audioAttributes, boolean enableRapidOffloadMode) {
      int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat,
          audioAttributes);
      if (playbackOffloadSupport == 0) {
        // The audio format is not supported for offload.
        return OffloadCapability.UNSUPPORTED;
      }

      OffloadCapability.Builder builder = new OffloadCapability.Builder();
      // Gapless is reported only when SDK_INT is above 32 and the platform returned the
      // gapless-supported level. Any other nonzero level still marks the format as supported.
      boolean isOffloadAvailable = PlatformUtil.SDK_INT > 32
          && playbackOffloadSupport == AudioManager.PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED;
      builder.formatSupported = true;
      builder.gaplessSupported = isOffloadAvailable;
      builder.rapidOffload = enableRapidOffloadMode;
      OffloadCapability audioOffloadPreferences = builder.build();

      return audioOffloadPreferences;
    }
  }
}
