/*
 * Listener with an int progress callback and a no-argument close callback.
 */
package com;

public interface Callbacks {
    void onProgress(int cancelPressed);

    void onClose();
}
