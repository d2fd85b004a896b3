/*
 * Joins player, media-source, bandwidth-meter and DRM-session callbacks into a single listener
 * type, and adds its own lifecycle, queue and per-decoder callbacks. Many decoder callbacks come
 * in matching pairs, a plain form and a "Second" form with the same parameters, so an implementer
 * must handle both. attachPlayer takes the event Looper along with the player.
 */
package com;

import android.os.Looper;

/** Listener for player, media source, bandwidth and DRM session events. */
public interface MediaEventListener
    extends Player.Observer,
        MediaSourceEventListener,
        BandwidthMeter.EventListener,
        DrmSessionEventListener {

  void release();

  void attachPlayer(androidx.media3.exoplayer.e player, Looper eventLooper);

  void onEventReported(long eventTimeMs, Object event);

  void addReceiver(EventReceiver receiver);

  void onSinkError(Exception error);

  void onDecoderInitialized(long first, long second, String name);

  void onDecoderEnabled(DecoderStats stats);

  void onDroppedFrames(int count, long elapsed);

  void onInputFormatChanged(androidx.media3.common.Format format, ReuseEvaluation evaluation);

  void onFrameProcessingOffset(int count, long offset);

  void updateQueue(PeriodList queue, MediaSource.MediaPeriodId readingPeriod);

  void onCodecError(Exception error);

  void onTrackInitialized(AudioSink.TrackConfig config);

  void onDecoderDisabled(DecoderStats stats);

  /**
   * Takes the same parameters as onDecoderInitialized; the Second variants mirror the first set
   * one for one.
   */
  void onSecondDecoderInitialized(long first, long second, String name);

  void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

  void onSecondDecoderEnabled(DecoderStats stats);

  void onTrackReleased(AudioSink.TrackConfig config);

  void onDecoderReleased(String name);

  void notifySeekStarted();

  void onSecondDecoderReleased(String name);

  void onSecondDecoderDisabled(DecoderStats stats);

  void onSecondCodecError(Exception error);

  void onSecondInputFormatChanged(androidx.media3.common.Format format, ReuseEvaluation evaluation);

  void onPositionAdvancing(long position);
}
