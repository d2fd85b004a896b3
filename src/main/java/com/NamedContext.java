/*
 * Immutable pairing of an Android Context with a string key, plus a static HashMap shared across
 * the class.
 */
package com;

import android.content.Context;

import java.util.HashMap;

public final class NamedContext {
    public static final HashMap instances = new HashMap<>();
    public final Context context;
    public final String key;

    public NamedContext(Context context, String str) {
        this.context = context;
        this.key = str;
    }

}
