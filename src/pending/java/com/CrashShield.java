/*
 * Global switch and weak set for muting objects after a failure. When enabled is true,
 * handleThrowable adds the object to shieldedObjects, and callers such as ResultHandler check that
 * set and skip their work for listed objects. The WeakHashMap backing lets a listed object still
 * be garbage-collected.
 */
package com;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public final class CrashShield {

    public static boolean enabled;

    public static final Set<Object> shieldedObjects = Collections.newSetFromMap(new WeakHashMap<>());

    public static final void handleThrowable(Throwable th, @NotNull Object obj) {
        if (enabled) {
            shieldedObjects.add(obj);
            com.facebook.c instance = com.facebook.c.a_4;
            if (com.facebook.k.c()) {
                ExceptionReporter.analyze(th);
                ((CrashData.Builder) null).build(th, CrashData.Type.CrashShield).save();
            }
        }
    }
}
