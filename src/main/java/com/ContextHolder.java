package com;

import android.content.Context;

/**
 * Holds the application context for the app graph; AppComponent casts it back where a binding
 * needs it.
 */
public final class ContextHolder {
    public final Object context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
