/*
 * LiveData subclass whose k stores a value from any thread and posts one dispatch runnable to the
 * main looper's handler.
 */
package com;

import android.os.Looper;

public class MainThreadLiveData<T> extends androidx.lifecycle.LiveData<T> {
    public MainThreadLiveData() {
    }

    public MainThreadLiveData(T t) {
        super(t);
    }

    public final void k(T t) {
        boolean z;
        synchronized (this.a) {
            // Under the lock on a, this records whether f still held the marker LiveData.k before
            // t replaces it.
            z = this.f == androidx.lifecycle.LiveData.k;
            this.f = t;
        }
        // A dispatch is only posted when no value was already pending
        if (z) {
            TaskExecutor executor = TaskExecutor.getInstance();
            Runnable runnable = this.j;
            MainThreadExecutor mainExecutor = executor.delegate;
            // The main-looper handler is created lazily and checked again under the lock, so two
            // racing callers don't each create one.
            if (mainExecutor.mainHandler == null) {
                synchronized (mainExecutor.lock) {
                    if (mainExecutor.mainHandler == null) {
                        mainExecutor.mainHandler = MainThreadExecutor.createHandler(Looper.getMainLooper());
                    }
                }
            }
            mainExecutor.mainHandler.post(runnable);
        }
    }
}
