/*
 * A loader that takes a callback whose next supplies InputStreams, and that offers a cancel
 * operation.
 */
package com;

import java.io.InputStream;

public interface StreamLoader {

    interface StreamCallback {
        InputStream next();
    }

    void cancel();

    void load(StreamCallback streamCallback);
}
