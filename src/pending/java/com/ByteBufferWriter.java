/*
 * Collects bytes for one unit type into a growable buffer. setActive starts collection only when
 * its argument equals boxType, placing the write position after a 3-byte prefix whose third byte
 * is 1. append copies ranges only while started. rewind drops trailing bytes, stops collection and
 * sets paused. reset clears both flags.
 */
package com;

import java.util.Arrays;

public final class ByteBufferWriter {
    public final int boxType;
    public byte[] buffer = new byte[131];
    public int position;
    public boolean started;
    public boolean paused;

    public ByteBufferWriter(int atomType) {
        this.boxType = atomType;
        this.buffer[2] = 1;
    }

    public final void append(int i, int i2, byte[] bytes) {
        if (!this.started) {
            return;
        }
        int i3 = i2 - i;
        byte[] bArr = this.buffer;
        int length = bArr.length;
        int i4 = this.position;
        // Grows to twice the needed size, not the current size. For example, with length 131,
        // position 130 and 10 new bytes, the new length is 280.
        if (length < i4 + i3) {
            this.buffer = Arrays.copyOf(bArr, (i4 + i3) * 2);
        }
        System.arraycopy(bytes, i, this.buffer, this.position, i3);
        this.position += i3;
    }

    public final boolean rewind(int bytesToRewind) {
        if (!this.started) {
            return false;
        }
        this.position -= bytesToRewind;
        this.started = false;
        this.paused = true;
        return true;
    }

    public final void reset() {
        this.started = false;
        this.paused = false;
    }

    public final void setActive(int i) {
        boolean z = true;
        // setActive must not be called while collection is already started.
        CommonUtils.checkState(!this.started);
        if (i != this.boxType) {
            z = false;
        }
        this.started = z;
        if (z) {
            this.position = 3;
            this.paused = false;
        }
    }
}
