package com;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs a failed lookup of the Firebase installation id; the id itself is read from the task where
 * it is needed.
 */
public final class InstallationIdListener implements OnCompleteListener<String> {

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            AppLogger.error(Log.WARN, "FirebaseIds", task.getException(), () -> "Installation id not available");
        }
    }
}
