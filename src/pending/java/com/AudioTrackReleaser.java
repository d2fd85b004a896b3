/*
 * Flushes and releases an AudioTrack. Then, whether or not that threw, it posts a release notice
 * to the listener on the handler's thread, signals a flag, and decrements the shared count of
 * pending releases. When that count reaches zero, it shuts down the shared release executor.
 */
package com;

import android.media.AudioTrack;
import android.os.Handler;

public final class AudioTrackReleaser implements Runnable {
    public final AudioTrack audioTrack;
    public final AudioOutput.Listener listener;
    public final Handler handler;
    public final AudioOutput.TrackConfig releaseListener;
    public final BlockingFlag releaseCallback;

    public AudioTrackReleaser(AudioTrack audioTrack, AudioRenderer.SinkListener listener,
                              Handler handler, AudioOutput.TrackConfig releaseListener,
                              BlockingFlag releaseCallback) {
        this.audioTrack = audioTrack;
        this.listener = listener;
        this.handler = handler;
        this.releaseListener = releaseListener;
        this.releaseCallback = releaseCallback;
    }

    @Override
    public void run() {
        AudioTrack track = this.audioTrack;
        AudioOutput.Listener listener = this.listener;
        Handler handler = this.handler;
        AudioOutput.TrackConfig releaseListener = this.releaseListener;
        BlockingFlag flag = this.releaseCallback;
        try {
            track.flush();
            track.release();
        } finally {
            // The post is skipped when there is no listener or the handler's looper thread is no
            // longer alive.
            if (listener != null && handler.getLooper().getThread().isAlive()) {
                handler.post(new ListenerNotifier(1, listener, releaseListener));
            }
            // Runs inside finally, so the flag is signalled even when flush or release threw.
            flag.trySignal();
            // The shared release executor is shut down once no release is pending
            synchronized (AudioOutputImpl.releaseLock) {
                // The count and executor are read and changed only under the shared lock. Nulling
                // the field after shutdown leaves no reference to the shut-down executor.
                AudioOutputImpl.pendingReleaseCount--;
                if (AudioOutputImpl.pendingReleaseCount == 0) {
                    AudioOutputImpl.releaseExecutor.shutdown();
                    AudioOutputImpl.releaseExecutor = null;
                }
            }
        }
    }
}
