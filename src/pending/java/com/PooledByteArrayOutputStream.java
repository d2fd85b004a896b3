/*
 * Byte stream whose backing array is borrowed from, and returned to, a shared pool. A write that
 * does not fit borrows a larger array, copies the bytes written so far, and releases the old
 * array. close releases the current array.
 */
package com;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {

  public final ByteArrayPool bufferPool;

  public PooledByteArrayOutputStream(ByteArrayPool bufferPool, int initialSizeHint) {
    this.bufferPool = bufferPool;
    // At least 256 bytes are requested, whatever the hint.
    buf = bufferPool.get(Math.max(initialSizeHint, 256));
  }

  public final void ensureCapacity(int extra) {
    if (count + extra <= buf.length) {
      return;
    }
    // Requests twice the needed size; for example, count 300 plus 50 extra asks for 700.
    byte[] newbuf = bufferPool.get((count + extra) * 2);
    System.arraycopy(buf, 0, newbuf, 0, count);
    bufferPool.release(buf);
    buf = newbuf;
  }

  @Override
  public void close() throws IOException {
    bufferPool.release(buf);
    // buf is cleared after release so this stream no longer touches an array the pool may lend out
    // again.
    buf = null;
    super.close();
  }

  @Override
  public final void finalize() {
    bufferPool.release(buf);
  }

  @Override
  public synchronized void write(byte[] b, int off, int len) {
    ensureCapacity(len);
    super.write(b, off, len);
  }

  @Override
  public synchronized void write(int arg0) {
    ensureCapacity(1);
    super.write(arg0);
  }
}
