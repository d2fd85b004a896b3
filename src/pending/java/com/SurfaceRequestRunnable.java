/*
 * Runnable that hands a camera SurfaceRequest and its Completer to the owner's f object. If the
 * current surface does not match, it requests a surface resized to the request's resolution. If
 * that object's g flag is set, the flag is cleared and the request is invalidated instead of used.
 */
package com;

import android.util.Size;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestRunnable implements Runnable {
    public final androidx.camera.view.d owner;
    public final SurfaceRequest surfaceRequest;
    public final Completer completer;

    public SurfaceRequestRunnable(androidx.camera.view.d owner, SurfaceRequest surfaceRequest, Completer completer) {
        this.owner = owner;
        this.surfaceRequest = surfaceRequest;
        this.completer = completer;
    }

    @Override
    public final void run() {
        androidx.camera.view.d.a callback = this.owner.f;
        // a() is called before the g flag is checked.
        callback.a();
        if (callback.g) {
            callback.g = false;
            this.surfaceRequest.invalidate();
            return;
        }
        // The request, completer and resolution are all stored before b() is called.
        callback.b = this.surfaceRequest;
        callback.d = this.completer;
        Size resolution = this.surfaceRequest.getResolution();
        callback.a = resolution;
        callback.f = false;
        // When b() returns false, the code logs that it is waiting for a new surface and sets the
        // holder's fixed size to the request's width and height.
        if (!callback.b()) {
            Logger.d("SurfaceViewImpl", "Wait for new Surface creation.");
            callback.this$0.e.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
        }
    }
}
