/*
 * A Converter that builds a new DefaultSurfaceProcessor for the DynamicRange it receives; any
 * other input fails the cast.
 */
package com;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

public final class SurfaceProcessorFactory implements Converter {
    @Override
    public final Object apply(final Object o) {
        return new DefaultSurfaceProcessor((DynamicRange)o);
    }
}
