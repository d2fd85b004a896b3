package com;

/**
 * What NativeSessionBridge.handle takes; no caller or implementer in the build says more yet.
 */
public interface SessionRequest {
}
