package com;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs a failed lookup of the analytics app instance id; the id itself is read from the task where
 * it is needed.
 */
public final class AppInstanceIdListener implements OnCompleteListener<String> {
    public final int kind;

    public AppInstanceIdListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            AppLogger.error(Log.WARN, "FirebaseIds", task.getException(), () -> "App instance id not available");
        }
    }
}
