/*
 * ContextWrapper subclass with a static check on contexts.
 */
package com;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import androidx.annotation.NonNull;

public final class ThemedContextWrapper extends ContextWrapper {

    public static final Object NO_VALUE = null;

    /**
     * Reads resources only for contexts that are not this wrapper and whose resources are not
     * ExtendedSw2, and returns nothing either way.
     */
    public static void ensureThemedContext(@NonNull Context context) {
        if (!(context instanceof ThemedContextWrapper)) {
            Resources resources = context.getResources();
            if (!(resources instanceof ExtendedSw2)) {
                resources = context.getResources();
                int level = ResourceConfig.level;
            }
        }
    }

    /**
     * The protected constructor wraps no base context.
     */
    protected ThemedContextWrapper() {
        super(null);
    }
}
