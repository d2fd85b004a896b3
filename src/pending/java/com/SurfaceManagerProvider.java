/*
 * A camera surface manager factory that builds a SurfaceManagerImpl from the given context, object
 * and set.
 */
package com;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class SurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {
    @Override // androidx.camera.core.impl.CameraDeviceSurfaceManager.Provider
    public final CameraDeviceSurfaceManager newInstance(Context context, Object obj, Set set)
            throws InitializationException {
        try {
            return new SurfaceManagerImpl(context, obj, set);
        } catch (CameraUnavailableException e) {
            // The camera exception is kept as the cause, so callers deal only with
            // InitializationException, which this method declares.
            throw new InitializationException(e);
        }
    }
}
