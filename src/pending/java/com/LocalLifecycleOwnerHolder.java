/*
 * Resolves, once at class load, the composition local for the lifecycle owner by calling a static
 * getter on a Compose platform class through reflection. When that is not possible, it falls back
 * to a locally built CachedValue.
 */
package com;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

public final class LocalLifecycleOwnerHolder {
    @NotNull
    public static final androidx.compose.runtime.e<LifecycleHolder> localLifecycleOwner;

    static {
        Object fallback = null;
        Object result;
        try {
            Outcome.Companion companion = Outcome.COMPANION;
            Method method = LifecycleHolder.class.getClassLoader()
                    .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                    .getMethod("getLocalLifecycleOwner", null);
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            while (true) {
                // The getter is skipped if any of its annotations is a Serializer; only when none
                // is does the loop invoke it. A return value that is not an e instance also yields
                // null.
                if (i < length) {
                    if (!(annotations[i] instanceof Serializer)) {
                        i++;
                        continue;
                    }
                } else {
                    Object value = method.invoke(null, null);
                    if (value instanceof androidx.compose.runtime.e) {
                        result = (androidx.compose.runtime.e) value;
                        break;
                    }
                }
                result = null;
                break;
            }
        } catch (Throwable th) {
            Outcome.Companion companion = Outcome.COMPANION;
            result = new Outcome.Failure(th);
        }
        Outcome.Companion companion = Outcome.COMPANION;
        androidx.compose.runtime.e local = (androidx.compose.runtime.e) (!(result instanceof Outcome.Failure) ? result : fallback);
        if (local == null) {
            ComposeDefaults defaults = new ComposeDefaults(4);
            local = new CachedValue<>(defaults);
        }
        localLifecycleOwner = local;
    }
}
