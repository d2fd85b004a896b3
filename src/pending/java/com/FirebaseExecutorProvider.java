/*
 * Builds the Firebase Lite executor: a fixed thread pool wrapped together with the registrar's
 * scheduled executor. Each thread gets a StrictMode policy that detects all violations and only
 * logs them.
 */
package com;

import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseExecutorProvider implements Provider {
    @Override
    public final Object get() {
        Holder<ScheduledExecutorService> holder = ExecutorsRegistrar.a;
        // Never fewer than two threads, so a one-core device still gets 2.
        int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        ExecutorService service = Executors.newFixedThreadPool(threads, new NamedThreadFactory("Firebase Lite", 0, policy));
        return new FirebaseExecutor(service, ExecutorsRegistrar.d.get());
    }
}
