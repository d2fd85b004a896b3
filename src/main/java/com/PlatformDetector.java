/*
 * Probes the classpath once, when the class loads, for two classes, and reports availability only
 * when the first is present and the second is absent.
 */
package com;

public final class PlatformDetector {
    public static final Class<?> MEMORY_CLASS;
    public static final boolean IS_ROBOLECTRIC;

    static {
        Class<?> memClass = null;
        // Any Throwable from the lookup, including linkage errors, just leaves the reference null.
        try { memClass = Class.forName("libcore.io.Memory"); } catch (Throwable ignored) {}
        MEMORY_CLASS = memClass;

        Class<?> rClass = null;
        try { rClass = Class.forName("org.robolectric.Robolectric"); } catch (Throwable ignored) {}
        IS_ROBOLECTRIC = (rClass != null);
    }
    public static boolean isMemoryAvailable() {
        return MEMORY_CLASS != null && !IS_ROBOLECTRIC;
    }
}
