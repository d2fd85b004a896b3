/*
 * ProgressCallback that forwards every progress value unchanged to its channel's updateProgress.
 */
package com;

public final class ProgressForwarder implements ProgressCallback {
    public final ProgressChannel<Object> $flowSink;

    public ProgressForwarder(ProgressChannel<Object> progressChannel) {
        this.$flowSink = progressChannel;
    }

    @Override
    public final void onProgress(float progress) {
        this.$flowSink.updateProgress(progress);
    }
}
