/*
 * Runs one of six small tasks, chosen by type, when run is called, casting the two stored
 * arguments to the types that task needs. Types 0 to 4 each have their own case and any other
 * value goes to the default. The arrow cases never fall through, and a wrong argument type fails
 * its cast with ClassCastException.
 */
package com;

import android.os.Handler;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Runs one of several small tasks, selected by {@code type}, on the two stored arguments.
 */
public final class DispatchRunnable4 implements Runnable {
  public final int type;
  public final Object first;
  public final Object second;

  public DispatchRunnable4(int type, Object first, Object second) {
    this.type = type;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0 -> {
        EventSource fetchedCacheData = (EventSource) first;
        LoggedEvent configSettings = (LoggedEvent) second;
        // Nothing happens while EventQueue is in CrashShield's shielded set. Any Throwable thrown
        // below is handed to CrashShield instead of escaping run.
        if (CrashShield.shieldedObjects.contains(EventQueue.class)) {
            return;
        }
        try {
          EventBuffer buffer = EventQueue.buffer;
          // The session lookup and the add happen under the buffer's lock. An event whose source
          // has no session state is dropped.
          synchronized (buffer) {
            SessionEvents sessionEvents = buffer.stateFor(fetchedCacheData);
            if (sessionEvents != null) {
              sessionEvents.add(configSettings);
            }
          }
          String jmName = EventLogger.tag;
          // Flushing is deferred in explicit-only mode or while the buffer holds no more than
          // flushThreshold events. In that case a flush is scheduled 15 seconds out, but only when
          // pendingFlush is null. Otherwise the buffer flushes at once with the EVENT_THRESHOLD
          // trigger.
          boolean deferFlush = EventLogger.settings.getFlushBehavior() == FlushMode.EXPLICIT_ONLY
                  || EventQueue.buffer.size() <= EventQueue.flushThreshold;
            if (deferFlush) {
            if (EventQueue.pendingFlush == null) {
            EventQueue.pendingFlush = EventQueue.scheduler.schedule(EventQueue.flushTask, 15, TimeUnit.SECONDS);
            }
          } else {
            EventQueue.flush(FlushTrigger.EVENT_THRESHOLD);
          }
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, EventQueue.class);
        }
      }
      case 1 -> {
        AudioOutput.Listener listener = (AudioOutput.Listener) first;
        AudioOutput.TrackConfig event = (AudioOutput.TrackConfig) second;
        AudioEventDispatcher navigator = ((CodecAudioRenderer.SinkListener) listener).this$0.eventDispatcher;
        Handler handler = navigator.handler;
        // The event is dropped when the dispatcher has no handler.
        if (handler != null) {
          handler.post(new IndexedRunnable(1, navigator, event));
        }
      }
      case 2 -> {
        androidx.fragment.app.p.c onIcsChanged = (androidx.fragment.app.p.c) first;
        androidx.fragment.app.b.g windowInfoTracker = (androidx.fragment.app.b.g) second;
        if (FragmentManager.J(2)) {
          Objects.toString(onIcsChanged);
        }
        onIcsChanged.c(windowInfoTracker);
      }
      case 3 -> ImageAnalysis.b((SafeCloseImageReaderProxy) first, (SafeCloseImageReaderProxy) second);
      // Hands the second argument, a Runnable, to the first, an Executor.
      case 4 -> ((Executor) first).execute((Runnable) second);
      default -> {
        RendererEventDispatcher dispatcher = (RendererEventDispatcher) first;
        DecoderStats counters = (DecoderStats) second;
        // Waits for any pending counter updates before they are reported
        synchronized (counters) {}
        androidx.media3.exoplayer.e.b listener = dispatcher.listener;
        int sdkInt = DeviceInfo.sdkInt;
        listener.this$0.r.c(counters);
      }
    }
  }
}
