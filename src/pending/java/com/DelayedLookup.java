/*
 * Deferred call that, when invoked, asks the stored brush to create a shader for the stored size
 * and returns it.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class DelayedLookup implements Function0 {
    public final ShaderSource brush;
    public final long size;

    public DelayedLookup(ShaderSource brush, long size) {
        this.brush = brush;
        this.size = size;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException unless brush is a CachedShaderBrush.
        return ((CachedShaderBrush) this.brush).createShader(this.size);
    }
}
