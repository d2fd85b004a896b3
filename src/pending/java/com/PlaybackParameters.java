/*
 * Immutable pair of playback speed and pitch, both required to be positive, with equality based on
 * the two float values. DEFAULT is speed 1 and pitch 1.
 */
package com;

import java.util.Locale;

public final class PlaybackParameters {

  public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);
  public final float speed;
  public final float pitch;
  public final int speedMillis;

  static {
    PlatformUtil.toKeyString(0);
    PlatformUtil.toKeyString(1);
  }

  public PlaybackParameters(float speed, float pitch) {
    Assertions.checkArgument(speed > 0);
    Assertions.checkArgument(pitch > 0);
    this.speed = speed;
    this.pitch = pitch;
    // Speed in thousandths, rounded; for example, 1.5 gives 1500 and 0.0004 gives 0.
    this.speedMillis = Math.round(speed * 1000f);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    PlaybackParameters other = (PlaybackParameters) obj;
    // The constructor admits only positive values, so NaN and signed zeros never occur, and == on
    // the floats agrees with the raw-bit hash.
    return speed == other.speed && pitch == other.pitch;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Float.floatToRawIntBits(speed);
    result = 31 * result + Float.floatToRawIntBits(pitch);
    return result;
  }

  @Override
  public String toString() {
    int sdkInt = PlatformUtil.SDK_INT;
    // Locale.US keeps a dot as the decimal point on any device locale; each value shows two
    // decimals.
    return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
  }
}
