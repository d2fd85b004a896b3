/*
 * Contract for objects that expose a CameraX video Recorder.
 */
package com;

import androidx.camera.video.Recorder;

public interface ProtoMessageInfo {
    Recorder getRecorder();
}
