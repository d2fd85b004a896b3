/*
 * A receiver for timestamped arrays of float values, with a separate flush call.
 */
package com;

public interface FloatSink {
    void flush();

    void write(long timestamp, float[] values);
}
