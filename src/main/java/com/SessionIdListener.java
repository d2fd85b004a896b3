package com;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs a failed lookup of the analytics session id; the id itself is read from the task where it is
 * needed.
 */
public final class SessionIdListener implements OnCompleteListener<Long> {

    @Override
    public void onComplete(Task<Long> task) {
        if (!task.isSuccessful()) {
            AppLogger.error(Log.WARN, "FirebaseIds", task.getException(), () -> "Session id not available");
        }
    }
}
