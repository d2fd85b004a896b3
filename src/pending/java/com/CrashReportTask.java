/*
 * Task continuation that, given app settings, sends crash reports by taking the controller from
 * the stored CrashHandlerTask and waiting on two sends together.
 */
package com;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.Arrays;

public final class CrashReportTask implements TaskContinuation {
    public final Object settingsProvider;

    public CrashReportTask(VerificationRepository state) {
        this.settingsProvider = state;
    }

    /**
     * The String argument is not stored; only the task is kept.
     */
    public CrashReportTask(CrashHandlerTask task, String str) {
        this.settingsProvider = task;
    }

    @Override
    @NonNull
    public Task continueWithTask(Object obj) throws Exception {
        AppSettings settings = (AppSettings) obj;
        CrashReportController controller = ((CrashHandlerTask) this.settingsProvider).controller;
        // Null settings end the chain quietly with a completed task whose result is null, instead
        // of failing.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return TaskUtils.forResult(null);
        }
        // whenAll completes after both finish: the pending-report send and the reportManager send
        // on the background executor.
        return TaskUtils.whenAll(Arrays.asList(new Task[]{CrashReportController.sendPendingReports(controller), controller.reportManager.send(controller.backgroundWorker.executor, null)}));
    }
}
