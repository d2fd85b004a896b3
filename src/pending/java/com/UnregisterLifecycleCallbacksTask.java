/*
 * Stores an Application and a lifecycle callbacks object. When run, it unregisters those callbacks
 * from that application, so the removal can be passed around and executed later as a Runnable.
 */
package com;

import android.app.Application;

public final class UnregisterLifecycleCallbacksTask implements Runnable {
    public final Application application;
    public final ActivityTracker.LifecycleCallbacks lifecycleCallbacks;

    @Override
    public final void run() {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public UnregisterLifecycleCallbacksTask(Application application, ActivityTracker.LifecycleCallbacks lifecycleCallbacks) {
        this.application = application;
        this.lifecycleCallbacks = lifecycleCallbacks;
    }
}
