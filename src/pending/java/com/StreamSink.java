/*
 * Stream sink operations: request, readiness check, attaching a ContentSink, reading an
 * InputStream, flushing and finishing.
 */
package com;

import java.io.InputStream;

public interface StreamSink {
    void request();
    boolean isReady();
    void attach(ContentSink contentWriter);
    void flush();
    void readFrom(InputStream inputStream);
    void finish();
}
