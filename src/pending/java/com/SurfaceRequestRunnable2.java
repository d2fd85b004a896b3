/*
 * Deferred step that passes a new surface request to the use case's surface provider, but only if
 * the use case is still attached to the camera this task was created for. It creates the request
 * from the surface edge, stores it on the use case, gives it with the timebase to the provider
 * from the config, and then lets the use case send transformation info.
 */
package com;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.processing.SurfaceEdge;

import java.util.Objects;

public final class SurfaceRequestRunnable2 implements Runnable {
    public final SurfaceUseCase useCase;
    public final SurfaceEdge surfaceEdge;
    public final CameraInternal camera;
    public final SurfaceUseCaseConfig config;
    public final Timebase timebase;

    public SurfaceRequestRunnable2(SurfaceUseCase useCase, SurfaceEdge surfaceEdge, CameraInternal camera, SurfaceUseCaseConfig config, Timebase timebase) {
        this.useCase = useCase;
        this.surfaceEdge = surfaceEdge;
        this.camera = camera;
        this.config = config;
        this.timebase = timebase;
    }

    @Override
    public final void run() {
        SurfaceUseCase useCase = this.useCase;
        // This is a reference comparison: if the use case's camera changed or was detached before
        // this ran, nothing happens.
        if (this.camera == useCase.getCamera()) {
            useCase.surfaceRequest = this.surfaceEdge.createSurfaceRequest(this.camera);
            SurfaceProvider surfaceProvider = this.config.retrieveOption(SurfaceUseCaseConfig.OPTION_SURFACE_PROVIDER);
            // The provider option must be set; if it is missing, this throws NullPointerException
            // after the request is stored but before any provider is called.
            Objects.requireNonNull(surfaceProvider);
            surfaceProvider.onSurfaceRequested(useCase.surfaceRequest, this.timebase);
            useCase.sendTransformationInfoIfReady();
        }
    }
}
