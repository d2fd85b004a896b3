/*
 * Holds a system and a fallback library loader plus a set of loaded names, and resolves where the
 * core-module-android native library file lives.
 */
package com;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;

public final class CoreModuleLoader {
    public final SystemLibraryLoader nativeLoader;
    public final FallbackLoaderImpl fallbackLoader;
    public final HashSet<String> loadedLibraries = new HashSet<>();

    public CoreModuleLoader() {
        nativeLoader = new SystemLibraryLoader();
        fallbackLoader = new FallbackLoaderImpl();
    }

    public static void logFormatted(String format, Object... args) {
        String.format(Locale.US, format, args);
    }

    public final File getLibraryFile(Context context) {
        // getDir creates the directory if it is missing, under an app_ prefix; mapLibraryName adds
        // the platform affixes, e.g. libcore-module-android.so.
        File libraryDir = context.getDir("lib", Context.MODE_PRIVATE);
        String mappedName = System.mapLibraryName("core-module-android");
        return new File(libraryDir, mappedName);
    }
}
