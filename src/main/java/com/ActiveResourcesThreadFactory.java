/*
 * Creates named threads whose runnables are wrapped so they lower their own priority before
 * running.
 */
package com;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public final class ActiveResourcesThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(@NonNull Runnable r) {
        return new Thread(new PriorityRunnable(r), "glide-active-resources");
    }
}
