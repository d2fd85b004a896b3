package com;

/**
 * Implementations expose their Recorder through getRecorder.
 */
public interface ProtoMessageInfo {
    Recorder getRecorder();
}
