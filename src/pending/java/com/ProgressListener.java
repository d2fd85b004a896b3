/*
 * Receives start, change and finish notifications for progress; EMPTY ignores all three and can be
 * used where no reaction is needed.
 */
package com;

public interface ProgressListener {
    ProgressListener EMPTY = new ProgressListener() {
        @Override
        public final void onChanged(ProgressUpdate progress) {
        }

        @Override
        public final void onStarted() {
        }

        @Override
        public final void onFinished() {
        }
    };

    void onChanged(ProgressUpdate progress);

    void onStarted();

    void onFinished();
}
