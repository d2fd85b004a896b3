/*
 * Buffer record holding a mutable duration in milliseconds; the base is constructed with 1.
 */
package com;

public class TimedRecord extends BufferBase {
    public long durationMillis;

    public TimedRecord() {
        super(1);
    }
}
