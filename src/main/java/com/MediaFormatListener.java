/*
 * Callback receiving an output format as a media3 Format and a platform MediaFormat, with its
 * timestamps.
 */
package com;

import android.media.MediaFormat;

public interface MediaFormatListener {

  void onOutputFormat(
    long timeUs,
    long releaseTimeNs,
    androidx.media3.common.Format format,
    MediaFormat mediaFormat
  );
}
