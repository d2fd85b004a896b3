/*
 * Null-returning wrappers around class lookup, method lookup and method invocation. Each one first
 * returns null if CrashShield has marked this class as crashing. Otherwise it makes the reflection
 * call and returns null on the expected lookup or invocation failures. Any other Throwable is
 * reported to CrashShield and also ends in null, so callers must treat null as failure without
 * learning its cause.
 */
package com;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class ReflectionUtils {

    public static final int DEFAULT_FLAGS = 0;

    static {
        new ReflectionUtils();
    }

    public static final Class<?> forName(@NotNull String str) {
        if (CrashShield.crashingClasses.contains(ReflectionUtils.class)) {
            return null;
        }
        try {
            return Class.forName(str);
        } catch (ClassNotFoundException unused) {
            return null;
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, ReflectionUtils.class);
            return null;
        }
    }

    public static final Method getDeclaredMethodOrNull(@NotNull Class<?> cls, @NotNull String str, @NotNull Class<?>... clsArr) {
        if (CrashShield.crashingClasses.contains(ReflectionUtils.class)) {
            return null;
        }
        try {
            // The varargs array is copied before the lookup, so the caller's own array is not
            // passed on.
            return cls.getDeclaredMethod(str, (Class[]) Arrays.copyOf(clsArr, clsArr.length));
        } catch (NoSuchMethodException unused) {
            return null;
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, ReflectionUtils.class);
            return null;
        }
    }

    public static final Method getMethodOrNull(@NotNull Class<?> cls, @NotNull String str, @NotNull Class<?>... clsArr) {
        if (CrashShield.crashingClasses.contains(ReflectionUtils.class)) {
            return null;
        }
        try {
            return cls.getMethod(str, (Class[]) Arrays.copyOf(clsArr, clsArr.length));
        } catch (NoSuchMethodException unused) {
            return null;
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, ReflectionUtils.class);
            return null;
        }
    }

    public static final Object invokeMethodOrNull(@NotNull Class cls, Object obj, @NotNull Method method, @NotNull Object... objArr) {
        if (CrashShield.crashingClasses.contains(ReflectionUtils.class)) {
            return null;
        }
        try {
            if (obj != null) {
                // A receiver that is not an instance of cls makes cast throw ClassCastException,
                // which the outer handler reports to CrashShield. A null receiver is passed
                // through unchanged, as for a static method.
                obj = cls.cast(obj);
            }
            try {
                return method.invoke(obj, Arrays.copyOf(objArr, objArr.length));
            } catch (IllegalAccessException | InvocationTargetException unused) {
                return null;
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, ReflectionUtils.class);
            return null;
        }
    }

    /**
     * Product kinds, each carrying its lowercase type string.
     */
    public enum ProductType {
        INAPP("inapp"),
        SUBS("subs");

        @NotNull
        public final String skuType;

        ProductType(String str) {
            this.skuType = str;
        }
    }
}
