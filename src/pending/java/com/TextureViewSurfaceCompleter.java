/*
 * Resolver for CallbackToFutureAdapter that hands a Surface to the SurfaceRequest held in the
 * view's h field. attachCompleter logs, then provides the surface with a direct executor and a
 * ResultConsumer wrapping the completer, so the future resolves when CameraX reports the surface
 * result.
 */
package com;

import android.view.Surface;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

public final class TextureViewSurfaceCompleter
implements CallbackToFutureAdapter.Resolver {
    public final androidx.camera.view.e view;
    public final Surface surface;

    public TextureViewSurfaceCompleter(androidx.camera.view.e surfaceTexture, Surface surface) {
        this.view = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completerCallback) {
        Logger.d("TextureViewImpl", "Surface set on Preview.");
        androidx.camera.view.e surfaceTexture = this.view;
        SurfaceRequest surfaceRequest = surfaceTexture.h;
        // The direct executor runs the result callback on whichever thread delivers it, without a
        // hop.
        Executor executor = CameraXExecutors.directExecutor();
        ResultConsumer consumer = new ResultConsumer(0, completerCallback);
        Surface surface = this.surface;
        surfaceRequest.provideSurface(surface, executor, consumer);
        // The returned string only labels the future in its debug description.
        return "provideSurface[request=" + surfaceTexture.h + " surface=" + surface + "]";
    }
}
