/*
 * Supplies threads to executors by handing every creation request to
 * FaceDetectorThreads.createThread.
 */
package com.ixrevan.sns.internal.core.domain.facedetector;

import java.util.concurrent.ThreadFactory;

public final class FaceDetectorThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return FaceDetectorThreads.createThread(runnable);
    }
}
