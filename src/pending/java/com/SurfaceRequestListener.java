/*
 * Answers every camera surface request by declaring that no surface will be provided.
 */
package com;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestListener implements SurfaceRequestCallback {
    @Override
    public final void onSurfaceRequested(final SurfaceRequest request) {
        request.willNotProvideSurface();
    }
}
