/*
 * Casts the holder's context field to Context, which throws ClassCastException if it holds another
 * type.
 */
package com;

import android.content.Context;

public final class ContextProvider3 implements ContextSource {
    public static Context getContext(ContextHolder holder) {
        return (Context) holder.context;
    }
}
