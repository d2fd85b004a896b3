/*
 * Thread factory whose threads are named "fonts-androidx" and set their own Android process
 * priority to 10 before running the given task.
 */
package com;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {

    public static final class FontThread extends Thread {
        public final int priority;

        public FontThread(Runnable runnable) {
            super(runnable, "fonts-androidx");
            this.priority = 10;
        }

        @Override
        public final void run() {
            // The priority is set inside run, so it applies to the new thread and not to the
            // caller that built it.
            android.os.Process.setThreadPriority(this.priority);
            super.run();
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new FontThread(runnable);
    }
}
