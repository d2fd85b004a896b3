/*
 * Returns the current process name through an eagerly created singleton that calls the static
 * Application.getProcessName method.
 */
package com;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public final class ProcessNameHelper {
    @NotNull
    public static final ProcessNameHelper INSTANCE = new ProcessNameHelper();

    @NotNull
    public final String getProcessName() {
        return Application.getProcessName();
    }
}
