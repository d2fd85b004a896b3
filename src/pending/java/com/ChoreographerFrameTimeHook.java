/*
 * Opens the private Choreographer field mLastFrameTimeNanos by reflection when the class first
 * loads, and acts as a pre-draw listener that always lets drawing proceed.
 */
package com;

import android.view.Choreographer;
import android.view.ViewTreeObserver;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;

public final class ChoreographerFrameTimeHook implements ViewTreeObserver.OnPreDrawListener {
    @NotNull
    public static final Field frameTimeNanosField;

    static {
        try {
            Field field = Choreographer.class.getDeclaredField("mLastFrameTimeNanos");
            // Reading a private field needs this call; if the lookup or this call throws, the
            // throwable is rethrown unchecked and class initialization fails.
            field.setAccessible(true);
            frameTimeNanosField = field;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public boolean onPreDraw() {
        return true;
    }

    public static final class Marker { }
}
