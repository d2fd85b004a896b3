/*
 * Narrows a camera list to the camera whose id equals cameraId, returning the first match as a
 * one-element list. When nothing matches, an empty list included, it throws
 * IllegalArgumentException.
 */
package com;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A {@link CameraFilter} which filtered the camera id.
 */
public final class CameraIdFilter implements CameraFilter {
    public final String cameraId;

    public CameraIdFilter(String cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public final List filter(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CameraInfo cameraInfo = (CameraInfo) it.next();
            CameraInfoCore core;
            // Wrapped infos expose their core directly; others must carry a CameraInfoImpl
            // implementation, which the precondition check enforces before the cast.
            if (cameraInfo instanceof CameraInfoWrapper) {
                core = ((CameraInfoWrapper) cameraInfo).core;
            } else {
                CameraInfoInternal implementation = ((CameraInfoInternal) cameraInfo).getImplementation();
                CameraPreconditions.checkArgument("CameraInfo doesn't contain Camera2 implementation.", implementation instanceof CameraInfoImpl);
                core = ((CameraInfoImpl) implementation).core;
            }
            CameraInfoWrapper wrapper = core.wrapper;
            // The id comes from the core's wrapper when one is attached, otherwise from the core's
            // characteristics.
            if (this.cameraId.equals(wrapper != null ? wrapper.cameraId : core.characteristics.cameraId)) {
                return Collections.singletonList(cameraInfo);
            }
        }
        throw new IllegalArgumentException(MiscUtils.concat("No camera can be find for id: ", this.cameraId));
    }
}
