/*
 * Holds a process-wide Quirks value. When the class loads, it registers a QuirksObserver with
 * QuirkSettingsHolder through a direct executor, so notifications run on the thread that issues
 * them.
 */
package com;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.QuirkSettingsHolder;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

public final class QuirksHolder {

    /**
     * volatile makes a value written on one thread visible to readers on other threads without
     * locking.
     */
    @NonNull
    public static volatile Quirks quirks;


    static {
        QuirkSettingsHolder.instance().observe(CameraXExecutors.directExecutor(), new QuirksObserver());
    }
}
