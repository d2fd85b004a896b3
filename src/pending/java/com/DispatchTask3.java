/*
 * Runnable holding three untyped arguments and a kind fixed at construction; run casts the
 * arguments according to the kind. Kind 0 registers an observer with its executor and immediately
 * posts the current value to it. Kind 1 passes two CallMetadata objects to a Sentry
 * ActivityLifecycleIntegration. Any other kind writes a span context to trace.json, building one
 * from the options' trace and span ids when none is given.
 */
package com;

import androidx.camera.core.impl.Observable;

import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.Map;
import java.util.concurrent.Executor;

public final class DispatchTask3 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask3(Object arg0, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.first = arg0;
        this.second = arg1;
        this.third = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ImageInputHandler.ImageInputCanceler canceler = (ImageInputHandler.ImageInputCanceler) first;
                Observable.Observer observer = (Observable.Observer) second;
                Executor executor = (Executor) third;
                Map map = canceler.observers;
                // These getClass calls work as null checks: they throw before the map is changed
                // if either the observer or the executor is null.
                observer.getClass();
                executor.getClass();
                // Registering the same observer again replaces its executor instead of adding a
                // second entry.
                map.put(observer, executor);
                StateSource.Value cond = canceler.current;
                // The current value is delivered on the observer's own executor, not on the thread
                // running this task.
                executor.execute(new ObserverNotifyTask(2, observer, cond));
                break;
            }
            case 1:
                ((ActivityLifecycleIntegration) first).n((CallMetadata) second, (CallMetadata) third);
                break;
            default: {
                io.sentry.cache.g cache = (io.sentry.cache.g) first;
                io.sentry.SpanContext transaction = (io.sentry.SpanContext) second;
                io.sentry.m options = (io.sentry.m) third;
                // Even when no transaction is given, a file is still written, using a context
                // built from the options' propagation ids with the operation "default".
                if (transaction == null) {
                    TracePropagation context = options.r;
                    io.sentry.SpanContext created = new io.sentry.SpanContext(context.traceId, context.spanId, "default", null);
                    created.i = "auto";
                    cache.m(created, "trace.json");
                } else {
                    cache.m(transaction, "trace.json");
                }
                break;
            }
        }
    }
}
