/*
 * Decides, under the selector's lock, whether an audio Format passes the selector's channel-count
 * check, using the selector's parameters, device type and spatializer helper.
 */
package com;

public final class TrackSupportPredicate implements ObjectPredicate {
  public final TrackSelectorImpl owner;

  public TrackSupportPredicate(TrackSelectorImpl owner) {
    this.owner = owner;
  }

  // Tells whether an audio format's channel count fits what the device can output
  @Override
  public final boolean apply(Object input) {
    TrackSelectorImpl selector = owner;
    androidx.media3.common.Format format = (androidx.media3.common.Format) input;
    synchronized (selector.lock) {
      // The format is accepted at once when the constraint is off, the device is a TV, or the
      // format's A value is at most 2.
      if (!selector.parameters.constrainAudioChannelCount || selector.deviceIsTv || format.A <= 2) {
        return true;
      }
      String mimeType = format.m;
      if (mimeType != null) {
        boolean dolbyAudio;
        switch (mimeType) {
          // For these four Dolby MIME types, the format is also accepted below API 32 or when
          // there is no supported spatializer helper.
          case "audio/eac3-joc", "audio/ac3", "audio/ac4", "audio/eac3" -> dolbyAudio = true;
          default -> dolbyAudio = false;
        }
        if (dolbyAudio) {
          if (DeviceInfo.sdkInt < 32) {
            return true;
          }
          TrackSelectorImpl.SpatializerHelper helper = selector.spatializerHelper;
          if (helper == null || !helper.supported) {
            return true;
          }
        }
      }
      TrackSelectorImpl.SpatializerHelper helper;
      // Otherwise acceptance needs API 32 or later and a supported helper whose spatializer is
      // available, enabled and able to spatialize the format with the current audio attributes.
      return DeviceInfo.sdkInt >= 32
          && (helper = selector.spatializerHelper) != null
          && helper.supported
          && helper.spatializer.isAvailable()
          && selector.spatializerHelper.spatializer.isEnabled()
          && selector.spatializerHelper.canBeSpatialized(format, selector.audioAttributes);
    }
  }
}
