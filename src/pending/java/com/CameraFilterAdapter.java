/*
 * CameraX filter that hands the camera list to CameraFilters.b and returns its result unchanged,
 * holding no state of its own.
 */
package com;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraFilters;

import java.util.List;

public final class CameraFilterAdapter implements CameraFilter {


    @NonNull
    @Override
    public final List<CameraInfo> filter(@NonNull List<CameraInfo> cameraInfos) {
        return CameraFilters.b(cameraInfos);
    }

}
