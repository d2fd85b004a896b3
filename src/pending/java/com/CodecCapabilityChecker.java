/*
 * Checks whether a codec's advertised video performance points cover a requested size and frame
 * rate, returning 2, 1 or 0. A miss is reported only after a process-wide probe has decided
 * whether performance points can be believed on this device: below API 35, the first H.264 decoder
 * that lists performance points must cover a reference point. The probe's answer is stored in the
 * static cachedResult, so later misses read it instead of querying decoders again.
 */
package com;

import android.media.MediaCodecInfo;

import androidx.media3.common.Format;

import java.util.List;

/** Utility class for checking codec capabilities. */
public final class CodecCapabilityChecker {

  /** Whether performance points are ignored on this device, or null until that has been checked. */
  public static Boolean cachedResult;

  public static final class PerformancePointChecker {

    /**
     * Returns 2 if a supported performance point covers the request, 1 if none does, and 0 if the
     * codec reports no performance points or they are ignored on this device.
     */
    public static int checkSupport(
        MediaCodecInfo.VideoCapabilities videoCapabilities, int width, int height, double frameRate) {
      List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints =
          videoCapabilities.getSupportedPerformancePoints();

      if (supportedPerformancePoints == null || supportedPerformancePoints.isEmpty()) {
        return 0;
      }

      PerformancePointApi.check();
      // The frame rate is truncated to an int, so 29.97 fps is queried as 29.
      MediaCodecInfo.VideoCapabilities.PerformancePoint queried =
          PerformancePoints.of(width, height, (int) frameRate);

      // Starts at 1 and becomes 2 on the first covering point, where the scan stops.
      int codecCapabilityEvaluationResult = 1;
      for (int i = 0; i < supportedPerformancePoints.size(); i++) {
        if (supportedPerformancePoints.get(i).covers(queried)) {
          codecCapabilityEvaluationResult = 2;
          break;
        }
      }

      // Only a miss reaches the device probe; a covered request returns 2 directly.
      if (codecCapabilityEvaluationResult == 1) {
        if (CodecCapabilityChecker.cachedResult == null) {
          boolean ignorePerformancePoints = false;
          // From API 35 on, the flag stays false, so a miss is reported as 1.
          if (ByteConstants.sdkInt < 35) {
            // Ignored unless the first H.264 decoder that reports performance points covers the
            // reference point.
            ignorePerformancePoints = true;
            try {
              Format.Builder builder = new Format.Builder();
              builder.sampleMimeType = MimeTypeUtil.normalize("video/avc");
              Format format = new Format(builder);
              String mimeType = format.sampleMimeType;
              if (mimeType != null) {
                List decoderInfos = CodecLookup.getDecoderInfos(false, false, mimeType);
                String alternativeMimeType = CodecLookup.getAlternativeMimeType(format);
                List alternativeDecoderInfos =
                    alternativeMimeType == null
                        ? ArraySequence.EMPTY
                        : CodecLookup.getDecoderInfos(false, false, alternativeMimeType);
                // Primary-type decoders are added before those of the alternative type, so this
                // order decides which decoder the probe examines.
                ImmutableSequence.Builder listBuilder = new ImmutableSequence.Builder<>();
                listBuilder.addAll(decoderInfos);
                listBuilder.addAll(alternativeDecoderInfos);
                ArraySequence allDecoderInfos = listBuilder.build();
                for (int i = 0; i < allDecoderInfos.count; i++) {
                  if (((DecoderInfo) allDecoderInfos.get(i)).mediaCodecInfo != null
                      && ((DecoderInfo) allDecoderInfos.get(i)).mediaCodecInfo.getVideoCapabilities() != null) {
                    List<MediaCodecInfo.VideoCapabilities.PerformancePoint> decoderPerformancePoints =
                        ((DecoderInfo) allDecoderInfos.get(i)).mediaCodecInfo
                            .getVideoCapabilities().getSupportedPerformancePoints();
                    // Decoders lacking capabilities or performance points are passed over; the
                    // first one that has them alone decides the result.
                    if (decoderPerformancePoints != null && !decoderPerformancePoints.isEmpty()) {
                      PerformancePointApi.check();
                      MediaCodecInfo.VideoCapabilities.PerformancePoint reference =
                          ReferencePerformancePoint.get();
                      boolean covered = false;
                      for (int j = 0; j < decoderPerformancePoints.size(); j++) {
                        if (decoderPerformancePoints.get(j).covers(reference)) {
                          covered = true;
                          break;
                        }
                      }
                      ignorePerformancePoints = !covered;
                      break;
                    }
                  }
                }
              }
            } catch (CodecLookup.DecoderQueryException e) {
              // Performance points stay ignored when the decoders cannot be queried.
            }
          }
          // Nothing in this method clears the field, so the probe result holds for every later
          // miss.
          CodecCapabilityChecker.cachedResult = ignorePerformancePoints;
        }
        // When points are ignored, a miss becomes 0, the same answer as a codec with no points.
        if (CodecCapabilityChecker.cachedResult) {
          return 0;
        }
      }

      return codecCapabilityEvaluationResult;
    }
  }
}
