/*
 * Groups the inputs for camera video timebase handling: a time source, the expected timebase and a
 * quirk object, plus mutable fields for the last timestamp and the timebase in use.
 */
package com;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.compat.quirk.CameraUseInconsistentTimebaseQuirk;

public final class TimebaseHolder {

    public final TimeSource inputPort;
    public final Timebase timebase;
    public final CameraUseInconsistentTimebaseQuirk quirk;
    /**
     * Starts at -1L; currentTimebase starts as null.
     */
    public long lastTimestamp = -1L;
    public Timebase currentTimebase;

    public TimebaseHolder(@NonNull TimeSource port, @NonNull Timebase timebase, CameraUseInconsistentTimebaseQuirk quirk) {
        super();
        this.inputPort = port;
        this.timebase = timebase;
        this.quirk = quirk;
    }
}
