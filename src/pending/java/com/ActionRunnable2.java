/*
 * Runs one of four actions chosen by kind on target: flushing a BatchBuffer, starting a
 * DelayedWork, reporting success to an AsyncLoader.Callback, or initialising a PdfViewerActivity.
 * The target must match the kind, or the cast throws ClassCastException.
 */
package com;

import android.os.Handler;

import com.rajat.pdfviewer.PdfViewerActivity;

import java.util.Objects;

public final class ActionRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Kind 0 expects a BatchBuffer, 1 a DelayedWork, 2 a callback, and any other value a
     * PdfViewerActivity.
     */
    public ActionRunnable2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BatchBuffer batchBuffer = (BatchBuffer) this.target;
                // The lock is held across flush and clear, so no entry can be added between them.
                // The finally clears the batch even when flush throws, so a failed batch is
                // dropped, not retried.
                synchronized (batchBuffer.lock) {
                    if (!batchBuffer.pending.isEmpty()) {
                        try {
                            batchBuffer.flush(batchBuffer.pending);
                        } finally {
                            batchBuffer.pending.clear();
                        }
                    }
                }
                return;
            case 1:
                DelayedWork delayedWork = (DelayedWork) this.target;
                // State 0 means not yet started. Moving it to 1 here sends any later run of the
                // same work to the else branch.
                if (delayedWork.state == 0) {
                    delayedWork.state = 1;
                    Logger2 logger2 = Logger2.getInstance();
                    Objects.toString(delayedWork.workId);
                    logger2.getClass();
                    // If the tracker grants the token, the work is rescheduled on the owner's
                    // DelayScheduler; otherwise runFallback handles it.
                    if (delayedWork.owner.tracker.tryAcquire(delayedWork.token, null)) {
                        DelayScheduler delayScheduler = delayedWork.owner.scheduler;
                        WorkGenerationalId workGenerationalId = delayedWork.workId;
                        synchronized (delayScheduler.lock) {
                            Logger2 logger22 = Logger2.getInstance();
                            Objects.toString(workGenerationalId);
                            logger22.getClass();
                            // Any earlier scheduling for this id is cancelled before the new
                            // runnable and work are stored under it.
                            delayScheduler.cancel(workGenerationalId);
                            DelayScheduler.DelayedRunnable delayedRunnable = new DelayScheduler.DelayedRunnable(delayScheduler, workGenerationalId);
                            delayScheduler.runnables.put(workGenerationalId, delayedRunnable);
                            delayScheduler.works.put(workGenerationalId, delayedWork);
                            // Runs the delayed work after ten minutes.
                            ((Handler) delayScheduler.timer.handler).postDelayed(delayedRunnable, 600000L);
                        }
                    } else {
                        delayedWork.runFallback();
                    }
                } else {
                    Logger2 logger23 = Logger2.getInstance();
                    Objects.toString(delayedWork.workId);
                    logger23.getClass();
                }
                return;
            case 2:
                ((AsyncLoader.Callback) this.target).onSuccess();
                return;
            default:
                PdfViewerActivity activity = (PdfViewerActivity) this.target;
                boolean ignored = PdfViewerActivity.z;
                activity.init();
                return;
        }
    }

    /**
     * Fixes the kind at 2; the request argument is not kept.
     */
    public ActionRunnable2(AsyncLoader.Callback callback, LoadRequest request) {
        this.kind = 2;
        this.target = callback;
    }
}
