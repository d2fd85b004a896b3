/*
 * Factory that returns a new BoldSpan for every block, ignoring the context and block.
 */
package com;

import androidx.annotation.NonNull;

public final class DefaultFactory implements ComponentFactory {
    @Override
    public final Object create(@NonNull RenderContext renderContext, @NonNull Block parsedBlock) {
        return new BoldSpan();
    }
}
