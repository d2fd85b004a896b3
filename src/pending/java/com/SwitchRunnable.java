/*
 * Runs one of several jobs chosen by the integer given at construction, casting the stored object
 * to the type that job needs. The jobs are churning a scheduled executor, closing a capture
 * session and saving a string to shared preferences; any other value takes the default branch.
 */
package com;

import android.content.SharedPreferences;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run; any value that matches no case, including a negative one, goes to
     * the default.
     */
    public final int mSwitchingField;
    public final Object mTaskFieldOrNull;

    public SwitchRunnable(int i, Object obj) {
        this.mSwitchingField = i;
        this.mTaskFieldOrNull = obj;
    }

    @Override
    public final void run() {
        switch (this.mSwitchingField) {
            case 0:
                ScheduledExecutorHolder holder = (ScheduledExecutorHolder) this.mTaskFieldOrNull;
                ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = holder.executor;
                // The 40 schedules are set a year ahead; a RejectedExecutionException from
                // schedule or purge ends the job quietly.
                try {
                    // Repeatedly schedule and cancel the task, then purge the cancelled entries.
                    for (int i = 0; i < 40; i++) {
                        scheduledThreadPoolExecutor.schedule(holder.task, 365L, TimeUnit.DAYS).cancel(true);
                    }
                    scheduledThreadPoolExecutor.purge();
                    return;
                } catch (RejectedExecutionException unused) {
                    return;
                }
            case 1:
                CaptureSessionBase session = (CaptureSessionBase) this.mTaskFieldOrNull;
                session.debugLog("Session call super.close()");
                // Fails with this message unless openCaptureSession has already set sessionCompat.
                Checks.checkNotNull(session.sessionCompat, "Need to call openCaptureSession before using this API.");
                CaptureSessionRepository repository = session.repository;
                // The session is listed as closing, under the repository lock, before its
                // underlying session is closed; the follow-up runnable then goes to the session's
                // executor.
                synchronized (repository.lock) {
                    repository.closingSessions.add(session);
                }
                session.sessionCompat.impl.session.close();
                session.executor.execute(new IndexedRunnable(4, session));
                return;
            case 2:
                String str = (String) this.mTaskFieldOrNull;
                // Does nothing when CrashGuard has disabled UserDataStorage. Otherwise it
                // initializes the store on first use, writes the string with apply (which saves to
                // disk asynchronously) and hands any Throwable to CrashGuard.
                if (!CrashGuard.disabledClasses.contains(UserDataStorage.class)) {
                    try {
                        if (!UserDataStorage.initialized.get()) {
                            UserDataStorage.INSTANCE.initStore();
                        }
                        SharedPreferences prefs = UserDataStorage.sharedPreferences;
                        prefs.edit().putString("com.facebook.appevents.UserDataStore.internalUserData", str).apply();
                        return;
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(th, UserDataStorage.class);
                        return;
                    }
                }
                return;
            default:
                ((io.sentry.android.core.internal.util.a) this.mTaskFieldOrNull).d();
                return;
        }
    }
}
