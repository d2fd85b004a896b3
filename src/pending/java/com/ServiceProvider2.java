/*
 * Gives callers a context, a logger, a task queue, storage and resource utilities through one
 * interface.
 */
package com;

import android.content.Context;

public interface ServiceProvider2 {
    Context getContext();

    DiagnosticLogger getLogger();

    TaskQueue getRouter();

    Storage getStorage();

    ResourceUtils getTracker();
}
