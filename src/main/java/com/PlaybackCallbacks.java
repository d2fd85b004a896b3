/*
 * Receives playback events: start, pause, resume, cancel, seeks and progress updates.
 */
package com;

public interface PlaybackCallbacks {
    void onCancel();

    void onPause();

    void onProgress(long progress);

    void onResume();

    void onSeekTo(long timestamp);

    void onStart();
}
