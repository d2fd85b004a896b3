/*
 * Looks up a codec's capabilities for one MIME type at construction and keeps them.
 */
package com;

import android.media.MediaCodecInfo;

import androidx.annotation.NonNull;

import java.util.Objects;

public abstract class CodecCapabilitiesHolder {

   public final MediaCodecInfo.CodecCapabilities capabilities;

   public CodecCapabilitiesHolder(@NonNull MediaCodecInfo codecInfo, @NonNull String mimeType) throws DataLoadException {
      try {
         MediaCodecInfo.CodecCapabilities capabilitiesForType = codecInfo.getCapabilitiesForType(mimeType);
         Objects.requireNonNull(capabilitiesForType);
         this.capabilities = capabilitiesForType;
      } catch (RuntimeException e) {
         DataLoadException exception = new DataLoadException(MiscUtils.concat("Unable to get CodecCapabilities for mime: ", mimeType), e);
         throw exception;
      }
   }
}
