/*
 * Runnable whose work depends on a mode fixed at construction: mode 0 reads a CaptureTask.Config
 * value, and any other mode calls DefaultSurfaceProcessor.j.
 */
package com;

import androidx.camera.core.processing.DefaultSurfaceProcessor;

public final class SwitchedRunnable implements Runnable {
    public final int mode;

    public SwitchedRunnable(int i) {
        this.mode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    int value = ((CaptureTask.Config) null).value;
                    break;
                }
            default:
                DefaultSurfaceProcessor.j();
                break;
        }
    }
}
