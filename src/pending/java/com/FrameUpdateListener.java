/*
 * Extends BaseNode with a single onFrameUpdate callback taking no arguments.
 */
package com;

public interface FrameUpdateListener extends BaseNode {
    void onFrameUpdate();
}
